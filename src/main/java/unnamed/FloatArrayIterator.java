/*
 * Walks a float array from the first element to the last, keeping the next position in index.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class FloatArrayIterator extends FloatIterator {
    public final float[] array;
    public int index;

    public FloatArrayIterator(float[] array) {
        super();
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public float nextFloat() {
        try {
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException ex) {
            // Steps index back so it stays at array.length after a failed read, and turns the
            // array error into the NoSuchElementException that iterator callers expect.
            index--;
            throw new NoSuchElementException(ex.getMessage());
        }
    }
}
