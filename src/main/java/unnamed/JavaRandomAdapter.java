/*
 * Adapts a java.util.Random, supplied by the subclass through getDelegate, to
 * kotlin.random.Random. Each override forwards to the delegate, and getDelegate is called on every
 * call.
 */
package unnamed;

import kotlin.random.Random;

public abstract class JavaRandomAdapter extends Random {
    public abstract java.util.Random getDelegate();

    @Override // kotlin.random.Random
    public int nextBits(int bitCount) {
        // Derives the requested number of bits from a single 32-bit delegate nextInt call by way
        // of RandomKt.takeUpperBits.
        return RandomKt.takeUpperBits(getDelegate().nextInt(), bitCount);
    }

    @Override // kotlin.random.Random
    public boolean nextBoolean() {
        return getDelegate().nextBoolean();
    }

    @Override // kotlin.random.Random
    public byte[] nextBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // Fills the caller's array in place and returns that same array instead of a new one.
        getDelegate().nextBytes(array);
        return array;
    }

    @Override // kotlin.random.Random
    public double nextDouble() {
        return getDelegate().nextDouble();
    }

    @Override // kotlin.random.Random
    public float nextFloat() {
        return getDelegate().nextFloat();
    }

    @Override // kotlin.random.Random
    public int nextInt() {
        return getDelegate().nextInt();
    }

    @Override // kotlin.random.Random
    public int nextInt(int bound) {
        // The delegate's own rules apply to bound, including its rejection of a non-positive
        // bound.
        return getDelegate().nextInt(bound);
    }

    @Override // kotlin.random.Random
    public long nextLong() {
        return getDelegate().nextLong();
    }
}
