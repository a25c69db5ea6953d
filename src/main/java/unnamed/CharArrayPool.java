/*
 * A shared pool that hands out char buffers: acquire asks takeArray for 128, and release returns a
 * buffer.
 */
package unnamed;

public final class CharArrayPool extends ArrayPoolBase {
    public static final CharArrayPool INSTANCE = new CharArrayPool();

    public final char[] acquire() {
        return super.takeArray(128);
    }

    public final void release(char[] array) {
        Intrinsics.h(array, "array");
        releaseArray(array);
    }
}
