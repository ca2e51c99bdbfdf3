/*
 * Decodes an InputStream into a Bitmap through the Downsampler, stacking three wrappers on the
 * source. A RecyclableBufferedInputStream provides mark and reset, an
 * ExceptionPassthroughInputStream records IOExceptions raised while reading, and a
 * MarkEnforcingInputStream is what the decoder reads. BitmapDecodeCallback ties the decode back to
 * these wrappers, and decode releases what it obtained once the Downsampler returns or throws.
 */
package app.decode;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  private final Downsampler downsampler;
  private final ArrayPool byteArrayPool;

  public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
    this.downsampler = downsampler;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean handles(InputStream source, Options options) {
    return downsampler.handles(source);
  }

  static class BitmapDecodeCallback implements Downsampler.DecodeCallbacks {
    private final RecyclableBufferedInputStream bufferedStream;

    private final ExceptionPassthroughInputStream exceptionStream;

    BitmapDecodeCallback(RecyclableBufferedInputStream stream, ExceptionPassthroughInputStream exceptionStream) {
      this.bufferedStream = stream;
      this.exceptionStream = exceptionStream;
    }

    @Override
    public void onObtainBounds() {
      // Once the bounds have been read, this fixes the buffered stream's mark limit so the buffer
      // kept for reset stops growing.
      bufferedStream.fixMarkLimit();
    }

    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) {
      try {
        // BitmapFactory can finish without throwing even though a read failed underneath, so the
        // recorded IOException is checked here. A Bitmap from such a broken read goes back to the
        // pool before the error is rethrown.
        IOException e = exceptionStream.getException();
        if (e != null) {
          if (downsampled != null) {
            bitmapPool.put(downsampled);
          }
          throw e;
        }
      } catch (Throwable thrown) {
        // This override declares no checked exception, so the IOException passes through
        // sneakyThrow unchanged instead of being wrapped.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  @Override
  public Resource<Bitmap> decode(
      InputStream source, int width, int height, Options options)
      throws IOException {
    final RecyclableBufferedInputStream bufferedStream;
    final boolean ownsBufferedStream;
    // A source that is already a RecyclableBufferedInputStream is reused and left to its owner,
    // and only a wrapper made here is released below.
    if (source instanceof RecyclableBufferedInputStream) {
      bufferedStream = (RecyclableBufferedInputStream) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
      ownsBufferedStream = true;
    }

    ExceptionPassthroughInputStream exceptionStream = ExceptionPassthroughInputStream.obtain(bufferedStream);
    MarkEnforcingInputStream invalidatingStream = new MarkEnforcingInputStream(exceptionStream);
    BitmapDecodeCallback callbacks = new BitmapDecodeCallback(bufferedStream, exceptionStream);
    try {
      return downsampler.decode(invalidatingStream, width, height, options, callbacks);
    } finally {
      // finally runs on success and on failure, so the obtained exception stream is always
      // released and an owned buffer always goes back to the pool.
      exceptionStream.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }

  }
}
