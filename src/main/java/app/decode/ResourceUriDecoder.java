/*
 * Turns android.resource Uris into Bitmaps: ResourceDrawableDecoder loads the Drawable at the
 * requested size, and BitmapDrawableConverter.convert then builds the Bitmap resource with the
 * bitmap pool.
 */
package app.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

public class ResourceUriDecoder implements ResourceDecoder<Uri, Bitmap> {
  private final ResourceDrawableDecoder drawableDecoder;
  private final BitmapPool bitmapPool;

  public ResourceUriDecoder(ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
    this.drawableDecoder = drawableDecoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(Uri source, Options options) {
    // Only the scheme is compared, and a Uri with another scheme or with none gives false.
    return "android.resource".equals(source.getScheme());
  }

  @Override
  public Resource<Bitmap> decode(
      Uri source,
      int width,
      int height,
      Options options) {
    Resource<Drawable> drawableResource = drawableDecoder.decode(source, width, height, options);
    // A null from the drawable decoder ends this decode with null rather than an exception.
    if (drawableResource == null) {
      return null;
    }
    Drawable drawable = drawableResource.get();
    return BitmapDrawableConverter.convert(bitmapPool, drawable, width, height);
  }
}
