package app.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/** Draws a drawable into a pooled bitmap of the requested size. */
final class BitmapDrawableConverter {
  private BitmapDrawableConverter() {}

  /** SIZE_ORIGINAL takes the drawable's own size; a drawable without a size gives null. */
  static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
    int targetWidth = width == Target.SIZE_ORIGINAL ? drawable.getIntrinsicWidth() : width;
    int targetHeight = height == Target.SIZE_ORIGINAL ? drawable.getIntrinsicHeight() : height;
    if (targetWidth <= 0 || targetHeight <= 0) {
      return null;
    }
    Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, targetWidth, targetHeight);
    drawable.draw(canvas);
    canvas.setBitmap(null);
    return BitmapResource.obtain(bitmap, bitmapPool);
  }
}
