package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

public class XChaCha20Engine extends ChaChaEngine {

    public XChaCha20Engine(final byte[] _key, final int _encryptionOrDecryption) throws InvalidKeyException {
        super(_key, _encryptionOrDecryption);
    }

    @Override
    public int getNonceLength() {
        return 24;
    }

    @Override
    public int[] createInitialState(final int[] internal, final int external) {
        // The nonce must be 6 words (24 bytes). A 4-word nonce is reported as "128-bit".
        if (internal.length != getNonceLength() / 4) {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", 32 * internal.length));
        }

        final int[] engineState = new int[16];

        // Initialize with the subkey derived from the key and the first 128 bits of the nonce.
        ChaChaCore.initialize(engineState, deriveSubkey(key, internal));

        // Word 12 is the counter.
        engineState[12] = external;

        // Word 13 is zero; words 14-15 are the last 64 bits of the nonce.
        engineState[13] = 0;
        engineState[14] = internal[4];
        engineState[15] = internal[5];
        return engineState;
    }

    /**
     * The subkey is the permuted state's words 0 to 3 and 12 to 15. No input words are added back
     * after the permutation.
     */
    public static int[] deriveSubkey(final int[] key, final int[] nonce) {
        final int[] state = new int[16];

        // The first 4 nonce words are used here; the remaining 2 go into the engine state
        ChaChaCore.initialize(state, key);
        state[12] = nonce[0];
        state[13] = nonce[1];
        state[14] = nonce[2];
        state[15] = nonce[3];

        ChaChaCore.permute(state);

        // Moving words 12 to 15 into slots 4 to 7 lets copyOf take all 8 output words as one run.
        state[4] = state[12];
        state[5] = state[13];
        state[6] = state[14];
        state[7] = state[15];

        // return the first 8 words
        return Arrays.copyOf(state, 8);
    }
}
