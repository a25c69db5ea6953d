/*
 * Contract for segment-wise encryption: newEncryptor returns a buffer, and each segment is
 * encrypted or decrypted into a buffer the caller supplies, with isLast marking the final segment.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface StreamingCipher {

    ByteBuffer newEncryptor();

    void encryptSegment(
            ByteBuffer lastPlaintextSegment, ByteBuffer nonce, boolean isLast, ByteBuffer ciphertext)
            throws GeneralSecurityException;

    void decryptSegment(ByteBuffer lastCiphertextSegment, boolean isLast, ByteBuffer plaintext)
            throws GeneralSecurityException;
}
