package app.decode;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

import load.DecodeOptions;
import load.ResourceDecoder;
import pool.ArrayPool;
import pool.BitmapPool;
import resource.Resource2;
import util.ExceptionPassthroughStream;
import util.RewindableStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  private final Downsampler downsampler;
  private final ArrayPool byteArrayPool;

  public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
    this.downsampler = downsampler;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean handles(InputStream source, DecodeOptions options) {
    return downsampler.handles(source);
  }

  static class BitmapDecodeCallback implements Downsampler.DecodeCallbacks {
    private final RecyclableStream bufferedStream;

    private final ExceptionPassthroughStream exceptionStream;

    BitmapDecodeCallback(RecyclableStream stream, ExceptionPassthroughStream exceptionStream) {
      this.bufferedStream = stream;
      this.exceptionStream = exceptionStream;
    }

    @Override
    public void release() {
      bufferedStream.release();
    }

    /**
     * On a recorded IOException any decoded bitmap goes back to the pool, and the exception is
     * rethrown unchecked because this method declares none.
     */
    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) {
      try {
        IOException e = exceptionStream.getException();
        if (e != null) {
          if (downsampled != null) {
            bitmapPool.put(downsampled);
          }
          throw e;
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  @Override
  public Resource2<Bitmap> decode(
      InputStream source, int width, int height, DecodeOptions options)
      throws IOException {
    final RecyclableStream bufferedStream;
    final boolean ownsBufferedStream;
    // A RecyclableStream passed in stays with its owner; only a stream wrapped here is recycled in
    // the finally block.
    if (source instanceof RecyclableStream) {
      bufferedStream = (RecyclableStream) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableStream(source, byteArrayPool);
      ownsBufferedStream = true;
    }

    // The exception stream records IOExceptions from the buffered stream, so a read failure during
    // decoding is rethrown afterwards instead of being lost.
    ExceptionPassthroughStream exceptionStream = ExceptionPassthroughStream.wrap(bufferedStream);
    RewindableStream invalidatingStream = new RewindableStream(exceptionStream);
    BitmapDecodeCallback callbacks = new BitmapDecodeCallback(bufferedStream, exceptionStream);
    try {
      return downsampler.decode(invalidatingStream, width, height, options, callbacks);
    } finally {
      // Runs whether decode returns or throws, so the wrapper and any owned stream are always
      // released.
      exceptionStream.release();
      if (ownsBufferedStream) {
        bufferedStream.recycle();
      }
    }

  }
}
