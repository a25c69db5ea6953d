/*
 * Copies everything from a readable channel into a file channel, forces the written content to
 * storage, and closes both channels even if the copy throws.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public abstract class FileCopier {

  public static final void copy(ReadableByteChannel input, FileChannel output) throws IOException {
    Intrinsics.checkNotNullParameter(input, "input");
    Intrinsics.checkNotNullParameter(output, "output");
    try {
      // On API 23 and below, the copy goes through streams in 4096-byte chunks. Newer systems use
      // transferFrom, starting at file position 0 with no practical length cap.
      if (Build.VERSION.SDK_INT <= 23) {
        InputStream inputStream = Channels.newInputStream(input);
        OutputStream outputStream = Channels.newOutputStream(output);
        byte[] buffer = new byte[4096];
        while (true) {
          int read = inputStream.read(buffer);
          // read returns -1 at end of input; a zero-byte read also ends the copy.
          if (read <= 0) {
            break;
          }
          outputStream.write(buffer, 0, read);
        }
      } else {
        output.transferFrom(input, 0L, Long.MAX_VALUE);
      }
      // false means only the file content must be written out, not its metadata.
      output.force(false);
    } finally {
      input.close();
      output.close();
    }
  }
}
