/*
 * Wraps a stream and inserts the fixed EXIF_HEADER bytes, followed by one orientation byte, right
 * after the stream's first two bytes; the wrapped stream then continues where it stopped.
 * bytesRead counts the bytes handed out and chooses which source serves each read. mark and reset
 * throw because bytesRead cannot be moved back.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationInputStream extends FilterInputStream {

    public static final byte[] EXIF_HEADER = new byte[] {
            -1,
            -31,
            0,
            28,
            69,
            120,
            105,
            102,
            0,
            0,
            77,
            77,
            0,
            0,
            0,
            0,
            0,
            8,
            0,
            1,
            1,
            18,
            0,
            2,
            0,
            0,
            0,
            1,
            0
    };
    public static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;
    // Position of the orientation byte: the header starts after the first two bytes of the stream.
    public static final int EXIF_TOTAL_LENGTH = EXIF_HEADER_LENGTH + 2;
    /**
     * Kept as a byte; the constructor accepts only values from -1 to 8.
     */
    public final byte orientation;
    /**
     * Number of bytes returned or skipped so far; it decides whether the next byte comes from the
     * wrapped stream, the header or the orientation.
     */
    public int bytesRead;
    public ExifOrientationInputStream(InputStream inputStream, int orientation) {
        super(inputStream);
        if(orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte)orientation;
    }

    @Override
    public void mark(int markLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        int result;
        // Positions 2 to EXIF_TOTAL_LENGTH - 1 read the header at index bytesRead - 2, so position
        // 2 gives EXIF_HEADER[0], and position EXIF_TOTAL_LENGTH gives the orientation. Masking
        // with 255 keeps header bytes non-negative, so none of them reads as -1.
        if(this.bytesRead >= 2 && this.bytesRead <= EXIF_TOTAL_LENGTH) {
            if(this.bytesRead == EXIF_TOTAL_LENGTH) {
                result = this.orientation;
            } else {
                result = EXIF_HEADER[this.bytesRead - 2] & 255;
            }
        } else {
            result = super.read();
        }

        // End of stream (-1) leaves the count unchanged.
        if(result != -1) {
            ++this.bytesRead;
        }

        return result;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long toSkip) throws IOException {
        // Only bytes the wrapped stream really skipped are added to the count.
        long skipped = super.skip(toSkip);
        if(skipped > 0L) {
            this.bytesRead += skipped;
        }

        return skipped;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int toRead;
        // Each call is served from one region only. Past the orientation byte it reads straight
        // through, and at the orientation byte it returns that single byte. Before position 2 it
        // reads only up to position 2. Otherwise it copies header bytes, at most byteCount of
        // them, up to the orientation position. Example: from 0, one call returns 2 bytes, a call
        // for 100 then copies EXIF_HEADER_LENGTH header bytes, and the next call returns the
        // orientation.
        if(this.bytesRead > EXIF_TOTAL_LENGTH) {
            toRead = super.read(buffer, byteOffset, byteCount);
        } else if(this.bytesRead == EXIF_TOTAL_LENGTH) {
            buffer[byteOffset] = this.orientation;
            toRead = 1;
        } else if(this.bytesRead < 2) {
            toRead = super.read(buffer, byteOffset, 2 - this.bytesRead);
        } else {
            toRead = Math.min(EXIF_TOTAL_LENGTH - this.bytesRead, byteCount);
            System.arraycopy(EXIF_HEADER, this.bytesRead - 2, buffer, byteOffset, toRead);
        }

        // A result of -1 or 0 leaves bytesRead unchanged.
        if(toRead > 0) {
            this.bytesRead += toRead;
        }

        return toRead;
    }

}
