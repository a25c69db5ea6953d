/*
 * Holds an HTTP connection together with its optional input and output streams and exposes them
 * read-only. Closing only disconnects the connection; the streams are not closed here.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public abstract class HttpStreamResource implements Closeable {
    public final HttpURLConnection connection;
    public final InputStream inputStream;
    public final OutputStream outputStream;

    /**
     * Only the connection is checked for null; either stream may be null.
     */
    public HttpStreamResource(HttpURLConnection connection, InputStream inputStream, OutputStream outputStream) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.connection = connection;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    public final HttpURLConnection getConnection() {
        return this.connection;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Subclasses can extend this, since close is not final.
        this.connection.disconnect();
    }

    public final InputStream getInputStream() {
        return this.inputStream;
    }

    public final OutputStream getOutputStream() {
        return this.outputStream;
    }
}
