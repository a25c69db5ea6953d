/*
 * Contract for one request and response exchange on a RealConnection: writing request headers and
 * body, flushing and finishing the request, reading response headers, opening the response body
 * and cancelling.
 */
package unnamed;

import okhttp3.internal.connection.RealConnection;

public interface RequestExchange {

    public abstract RealConnection getConnection();

    public abstract void writeRequestHeaders(Request request);

    public abstract void flushRequest();

    public abstract void finishRequest();

    public abstract Response.Builder readResponseHeaders(boolean expectContinue);

    public abstract BodySource openResponseBody(Response response);

    public abstract long getContentLength(Response response);

    public abstract BodySink createRequestBody(Request request, long contentLength);

    public abstract void cancel();

}
