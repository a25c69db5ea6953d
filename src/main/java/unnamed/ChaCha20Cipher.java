/*
 * Builds the sixteen-word ChaCha20 starting state from the key, a block counter and a 96-bit nonce
 * given as three ints.
 */
package unnamed;

import java.security.InvalidKeyException;

public class ChaCha20Cipher extends ChaCha20CipherBase {
    public ChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public int nonceSizeInBytes() {
        return 12;
    }

    @Override
    public int[] createInitialState(int[] nonce, int counter) {
        // Example: a two-int nonce fails this check, and the message reports a 64-bit nonce.
        if (nonce.length != nonceSizeInBytes() / 4) {
            throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", nonce.length * 32));
        }
        int[] state = new int[16];
        ChaCha20State.setSigmaAndKey(state, key);
        // Word 12 holds the counter and words 13 to 15 hold the nonce; the words before them are
        // left to setSigmaAndKey.
        state[12] = counter;
        System.arraycopy(nonce, 0, state, 13, nonce.length);
        return state;
    }
}
