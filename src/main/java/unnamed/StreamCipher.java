/*
 * Wraps streams to encrypt output or decrypt input with a byte-array secret; only the output side
 * declares checked exceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public interface StreamCipher {
    public OutputStream wrapEncrypting(OutputStream baos, byte[] secret)
            throws IOException, GeneralSecurityException;

    public InputStream wrapDecrypting(InputStream is, byte[] secret);
}
