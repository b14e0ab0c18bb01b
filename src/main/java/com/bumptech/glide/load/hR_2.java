package com.bumptech.glide.load;

import imaging.RecyclableInputStream;

import store.ModelStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import util.BufferUtils;

/**
 * A utility class to deal with processing headers using lists of {@link
 * ImageHeaderParser}s.
 */
public final class hR_2 {

  // Read limit used when marking a stream before it is handed to the parsers.
  public static final int hR = 5 * 1024 * 1024;

  /**
   * Parsers are asked in list order and the first answer other than -1 wins. An empty list or no
   * answer gives -1.
   */
  public static int DbKbDD(@NonNull List<ImageHeaderParser> parsers,
      b1zK_2 callback) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = callback.hR(parser);

      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType K7(@NonNull List<ImageHeaderParser> parsers,
      K7_2 callback) throws IOException {
    // Same order rule as DbKbDD, with UNKNOWN as the no-answer value.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = callback.hR(parser);

      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Returns the type of the image in the file descriptor, returning {@link
   * com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} if no image type could be
   * determined.
   *
   * <p>Traversal will stop as soon as a parser decodes a non-{@link
   * com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} type.
   *
   * <p>The file descriptor is never closed and must be closed by the caller.
   *
   * @param parsers The ordered list of {@link ImageHeaderParser} to be used to parse the image
   *     type on.
   */
  @NonNull
  @RequiresApi(21)
  public static ImageHeaderParser.ImageType K_KbK(@NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ModelStore modelStore) throws IOException {
    return K7(parsers, new K7_2() {
        @Override
        public ImageHeaderParser.ImageType hR(ImageHeaderParser parser) throws IOException {
          RecyclableInputStream fis = null;
          try {
            // Each parser reads through a new stream over the descriptor, rewound before it is
            // opened.
            fis = new RecyclableInputStream(
                new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), modelStore);
            return parser.getType(fis);
          } finally {
            if (fis != null) {
              fis.release();
            }
            // Runs even when the parser throws, so the next parser and the caller get the
            // descriptor rewound again. The descriptor itself stays open.
            rewinder.rewindAndGet();
          }
        }
    });
  }


  public static int _K_R_1D(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer buffer, @NonNull final ModelStore modelStore)
      throws IOException {
    // A null buffer returns -1 without asking any parser.
    if (buffer == null) {
      return -1;
    }
    return DbKbDD(parsers, new b1zK_2() {
      @Override
      public int hR(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(buffer, modelStore);
        } finally {
          // Rewinds after every parser, including one that throws, so the next parser does not
          // start where the previous one stopped reading.
          BufferUtils.rewind(buffer);
        }
      }
    });
  }


  @NonNull
  public static ImageHeaderParser.ImageType b1zK(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return K7(parsers, new K7_2() {
      @Override
      public ImageHeaderParser.ImageType hR(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(buffer);
        } finally {
          // Same rewind rule as for orientation, so parsers later in the list still see the
          // header.
          BufferUtils.rewind(buffer);
        }
      }
    });
  }


  /**
   * Returns the orientation for the image in the file descriptor, returning -1 if no
   * orientation could be determined.
   *
   * <p>Traversal will stop as soon as a parser decodes an orientation.
   *
   * <p>The file descriptor is never closed and must be closed by the caller.
   *
   * @param parsers The ordered list of {@link ImageHeaderParser} to be used to parse the orientation
   *     on.
   */
  @RequiresApi(21)
  public static int hR(@NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ModelStore modelStore) throws IOException {
    return DbKbDD(parsers, new b1zK_2() {
      @Override
      public int hR(ImageHeaderParser parser) throws IOException {
        RecyclableInputStream fis = null;
        try {
          fis = new RecyclableInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), modelStore);
          return parser.getOrientation(fis, modelStore);
        } finally {
          if (fis != null) {
            fis.release();
          }
          // Rewound in finally so a failing parser does not leave the descriptor offset where it
          // stopped reading.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Returns the orientation for the image in the stream, returning -1 if no orientation
   * could be determined.
   *
   * <p>Traversal will stop as soon as a parser decodes an orientation.
   *
   * <p>The stream is never closed and must be closed by the caller.
   *
   * @param parsers The ordered list of {@link ImageHeaderParser} to be used to parse the orientation
   *     on.
   */
  public static int zK71(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is, @NonNull final ModelStore modelStore)
      throws IOException {
    if (is == null) {
      return -1;
    }

    // Streams without mark support are wrapped so that they can be reset after each parser.
    final InputStream toRestore = !is.markSupported() ? new RecyclableInputStream(is, modelStore) : is;
    // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream contract, reset
    // may fail if a parser reads more than that.
    toRestore.mark(hR);
    return DbKbDD(parsers, new b1zK_2() {
      @Override
      public int hR(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(toRestore, modelStore);
        } finally {
          // Reset in finally so every parser, and the caller afterwards, starts from the marked
          // position.
          toRestore.reset();
        }
      }
    });
  }

  /**
   * Returns the type of the image in the stream, returning {@link
   * com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} if no image type could be
   * determined.
   *
   * <p>Traversal will stop as soon as a parser decodes a non-{@link
   * com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} type.
   *
   * <p>The stream will never be closed and must be closed by the caller.
   *
   * @param parsers The ordered list of {@link ImageHeaderParser} to be used to parse the image
   *     type on.
   */
  @NonNull
  public static ImageHeaderParser.ImageType z_(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is, @NonNull final ModelStore modelStore) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Streams without mark support are wrapped so that they can be reset after each parser.
    final InputStream toRestore = !is.markSupported() ? new RecyclableInputStream(is, modelStore) : is;
    // Same mark limit as the orientation path; a parser that reads past it can make the reset
    // after it fail.
    toRestore.mark(hR);
    return K7(parsers, new K7_2() {
      @Override
      public ImageHeaderParser.ImageType hR(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(toRestore);
        } finally {
          toRestore.reset();
        }
      }
    });
  }

  /**
   * Orientation callback for DbKbDD, where -1 means no answer and traversal goes on.
   */
  public interface b1zK_2 {
    int hR(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Type callback for K7, where UNKNOWN means no answer and traversal goes on.
   */
  public interface K7_2 {
    ImageHeaderParser.ImageType hR(ImageHeaderParser parser) throws IOException;
  }
}
