/*
 * After mark(n), this stream lets at most n more bytes be read or skipped, and it reports end of
 * stream once they are used up. reset returns the wrapped stream to its mark and removes the
 * limit.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {

    /**
     * Integer.MIN_VALUE means no mark is active and reads are unlimited; any other value is the
     * number of bytes still allowed.
     */
    public int markLimit = -2147483648;

    /**
     * Returns n capped at the remaining limit, or -1 once the limit is used up. Example: after
     * mark(10) and four single-byte reads, a request for 100 is cut to 6.
     */
    public final long clampToLimit(long n) {
        int i = this.markLimit;
        if (i == 0) return -1;
        return (i == -2147483648 || n <= ((long)i)) ? n: (long) i;
    }

    public final void consumeLimit(long n) {
        int i = this.markLimit;
        // A count of -1 (end of stream) is not subtracted, so the limit only drops by bytes
        // actually consumed.
        if (i != -2147483648 && n != -1) {
            this.markLimit = (int) (((long) i) - n);
        }
    }

    public int available() throws IOException {
        int i = this.markLimit;
        return i == -2147483648 ? super.available() : Math.min(i, super.available());
    }

    public synchronized void mark(int n) {
        super.mark(n);
        this.markLimit = n;
    }

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public int read() throws IOException {
        if (clampToLimit(1) == -1) return -1;
        else {
            int n = super.read();
            consumeLimit(1);
            return n;
        }
    }

    public synchronized void reset() throws IOException {
        super.reset();
        this.markLimit = -2147483648;
    }

    public long skip(long n) throws IOException {
        long max = clampToLimit(n);
        if (max == -1) return 0;
        long skip = super.skip(max);
        consumeLimit(skip);
        return skip;
    }

    public int read(byte[] bl, int n, int n2) throws IOException {
        int max = (int) clampToLimit(n2);
        if (max == -1) return -1;

        int read = super.read(bl, n, max);
        consumeLimit(read);
        return read;
    }

}
