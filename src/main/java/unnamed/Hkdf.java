/*
 * Derives size bytes of key material with the HKDF extract-then-expand scheme over the named MAC.
 * The extract step MACs ikm keyed by the salt into a pseudorandom key, and the expand step chains
 * MAC blocks over info and a counter.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class Hkdf {
    public static byte[] expand(String macAlgorithm, byte[] ikm, byte[] salt, byte[] info, int size) throws GeneralSecurityException {
        final Mac mac = (Mac) CryptoEngines.MAC.getInstance(macAlgorithm);
        // The counter is one byte starting at 1, so at most 255 blocks exist; a 32-byte MAC allows
        // up to 8160 bytes.
        if (size > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("size too large");
        }
        if (salt != null && salt.length != 0) {
            mac.init(new SecretKeySpec(salt, macAlgorithm));
        }
        else {
            // Without a salt, an all-zero key of the MAC's length is used
            mac.init(new SecretKeySpec(new byte[mac.getMacLength()], macAlgorithm));
        }
        final byte[] prk = mac.doFinal(ikm);
        final byte[] output = new byte[size];
        mac.init(new SecretKeySpec(prk, macAlgorithm));
        int offset = 0;
        int counter = 1;
        // The first block chains from this empty array, each later one from the previous block,
        // then info, then the counter byte.
        byte[] block = new byte[0];
        while (true) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            // With a 32-byte MAC and size 40, block 1 fills bytes 0 to 31, block 2 makes 32 + 32
            // >= 40, and the final copy takes 8 bytes. An exact fit also stops here and copies the
            // whole last block.
            if (block.length + offset >= size) {
                break;
            }
            System.arraycopy(block, 0, output, offset, block.length);
            offset += block.length;
            ++counter;
        }
        System.arraycopy(block, 0, output, offset, size - offset);
        return output;
    }
}
