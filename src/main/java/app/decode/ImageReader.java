/*
 * Reads an image's orientation, format type and decoded Bitmap from one of three sources: a
 * ByteBuffer, a ParcelFileDescriptor or an InputStream. Each nested reader keeps the header parser
 * list and array pool it was built with, and either passes them to ImageHeaderParserUtils or hands
 * the source to BitmapFactory. Every read first moves the source back to its start, so header
 * probes and the full decode can run one after another on the same data. close should follow the
 * last read, and only the stream reader frees anything there.
 */
package app.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

/**
 * Callers may call getOrientation, getImageType and decodeBitmap several times and in any order,
 * because each implementation rewinds its source before reading.
 */
interface ImageReader {
  int getOrientation() throws IOException;

  Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

  ImageHeaderParser.ImageType getImageType() throws IOException;

  void close();

  final class ByteBufferImageReader implements ImageReader {
    private final ArrayPool byteArrayPool;
    private final List<ImageHeaderParser> parsers;
    private final ByteBuffer byteBuffer;

    /**
     * The reader keeps the caller's buffer, and each read resets its position to zero, so any
     * position the caller had set is lost.
     */
    ByteBufferImageReader(ByteBuffer buffer, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
      this.byteBuffer = buffer;
      this.parsers = parsers;
      this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int getOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(parsers, ByteBufferUtil.rewind(byteBuffer), byteArrayPool);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
      return BitmapFactory.decodeStream(getInputStream(), null, options);
    }

    /**
     * toStream wraps the rewound buffer as an InputStream for BitmapFactory.decodeStream, and each
     * call starts a new stream at position zero.
     */
    private InputStream getInputStream() {
      return ByteBufferUtil.toStream(ByteBufferUtil.rewind(byteBuffer));
    }

    @Override
    public void close() {
      // Do nothing.
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(parsers, ByteBufferUtil.rewind(byteBuffer));
    }
  }

  final class FileDescriptorImageReader implements ImageReader {
    private final ArrayPool byteArrayPool;
    private final List<ImageHeaderParser> parsers;
    private final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder;

    FileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor,
                              List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
      this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
      this.parsers = Preconditions.checkNotNull(parsers);
      // rewindAndGet seeks the descriptor back to offset zero, which lets the header parsers and
      // the decode each start from the first byte of the file.
      parcelFileDescriptorRewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    @Override
    public int getOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(
          parsers, parcelFileDescriptorRewinder, byteArrayPool);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      // BitmapFactory reads straight from the descriptor, so this rewind is what puts the decode
      // at the file start after earlier header probes.
      FileDescriptor fileDescriptor =
          parcelFileDescriptorRewinder.rewindAndGet()
              .getFileDescriptor();
      return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }

    @Override
    public void close() {
      // Do nothing.
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(
          parsers, parcelFileDescriptorRewinder, byteArrayPool);
    }
  }

  final class StreamImageReader implements ImageReader {
    private final ArrayPool byteArrayPool;
    private final List<ImageHeaderParser> parsers;
    private final InputStreamRewinder dataRewinder;

    StreamImageReader(InputStream inputStream, List<ImageHeaderParser> parsers, ArrayPool coreArrayPool) {
      this.byteArrayPool = Preconditions.checkNotNull(coreArrayPool);
      this.parsers = Preconditions.checkNotNull(parsers);
      // InputStreamRewinder buffers what is read, using arrays from the pool, so rewindAndGet can
      // reset a non-seekable stream to its start for every read.
      dataRewinder = new InputStreamRewinder(inputStream, coreArrayPool);
    }

    @Override
    public int getOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(parsers, dataRewinder.rewindAndGet(),
          byteArrayPool);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeStream(dataRewinder.rewindAndGet(), null, options);
    }

    @Override
    public void close() {
      // cleanup returns the rewinder's buffer to the array pool, so no read may follow close.
      dataRewinder.cleanup();
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(parsers, dataRewinder.rewindAndGet(),
          byteArrayPool);
    }
  }
}
