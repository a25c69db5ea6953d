/*
 * Performs the final step of an interceptor chain: it writes the request headers, sends the body
 * when there is one, then reads the response headers and attaches a response body from the chain's
 * exchange. Along the way it handles the Expect: 100-continue handshake, a 100 interim response
 * arriving before the real one, websocket upgrades, and Connection: close from either side. Any
 * throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.net.ProtocolException;

/**
 * Makes the network call to the server and reads its response.
 */
public final class CallServerInterceptor implements Interceptor {
    /**
     * When true, a 101 response gets an empty body instead of a stream opened from the exchange.
     */
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override // unnamed.Interceptor
    public Response intercept(Interceptor.Chain chain) {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            // The cast requires the chain to be an InterceptorChain, and the exchange must be
            // non-null; otherwise this fails before anything is written.
            InterceptorChain interceptor_chain = (InterceptorChain) chain;
            Exchange exchange = interceptor_chain.exchange();
            Intrinsics.checkNotNull(exchange);
            Request request = interceptor_chain.request();
            RequestBody body = request.body();
            // Taken before the headers go out and later stored as sentRequestAtMillis on every
            // response built here.
            long currentTimeMillis = System.currentTimeMillis();
            exchange.writeRequestHeaders(request);
            Response.Builder builder;
            boolean invokeStartEvent;
            if (HttpMethod.permitsRequestBody(request.method()) && body != null) {
                // With Expect: 100-continue, headers are flushed and response headers read before
                // any body is sent; a null builder means the body should still be written, a
                // non-null one means the server already answered.
                if (StringChecks.equalsIgnoreCase("100-continue", request.header("Expect"), true)) {
                    exchange.flushRequest();
                    builder = exchange.readResponseHeaders(true);
                    exchange.responseHeadersStart();
                    invokeStartEvent = false;
                } else {
                    builder = null;
                    invokeStartEvent = true;
                }
                if (builder == null) {
                    // A duplex body is flushed first and its sink left open; any other body is
                    // written in full and its sink closed.
                    if (body.isDuplex()) {
                        exchange.flushRequest();
                        body.writeTo(Sinks.buffer(exchange.createRequestBody(request, true)));
                    } else {
                        BufferedSink buffer = Sinks.buffer(exchange.createRequestBody(request, false));
                        body.writeTo(buffer);
                        buffer.close();
                    }
                } else {
                    // The server answered without the body being sent, so unless the connection is
                    // multiplexed it is barred from taking further exchanges.
                    exchange.noRequestBody();
                    if (!exchange.connection().isMultiplexed()) {
                        exchange.noNewExchangesOnConnection();
                    }
                }
            } else {
                exchange.noRequestBody();
                builder = null;
                invokeStartEvent = true;
            }
            // The request side is finished only when there is no body or it is not duplex; a
            // duplex request stays open here.
            if (body == null || !body.isDuplex()) {
                exchange.finishRequest();
            }
            if (builder == null) {
                builder = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(builder);
                // invokeStartEvent makes responseHeadersStart fire at most once; the 100-continue
                // branch already fired it.
                if (invokeStartEvent) {
                    exchange.responseHeadersStart();
                    invokeStartEvent = false;
                }
            }
            Response response = builder.request(request).handshake(exchange.connection().handshake()).sentRequestAtMillis(currentTimeMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
            int code = response.code();
            // A 100 response here is interim, so headers are read again and the second response
            // replaces it, with its code used for all the checks below.
            if (code == 100) {
                Response.Builder readResponseHeaders = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(readResponseHeaders);
                if (invokeStartEvent) {
                    exchange.responseHeadersStart();
                }
                response = readResponseHeaders.request(request).handshake(exchange.connection().handshake()).sentRequestAtMillis(currentTimeMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
                code = response.code();
            }
            exchange.responseHeadersEnd(response);
            Response result;
            // A 101 upgrade on a websocket call gets an empty body; every other response gets a
            // stream from the exchange.
            if (this.forWebSocket && code == 101) {
                result = response.newBuilder().body(Util.EMPTY_RESPONSE).build();
            } else {
                result = response.newBuilder().body(exchange.openResponseBody(response)).build();
            }
            // If either the request or the response asks to close the connection, no new exchanges
            // may use it.
            if (StringChecks.equalsIgnoreCase("close", result.request().header("Connection"), true) || StringChecks.equalsIgnoreCase("close", Response.header(result, "Connection", null, 2, null), true)) {
                exchange.noNewExchangesOnConnection();
            }
            // 204 and 205 must not carry content: a 204 with Content-Length 10 throws
            // ProtocolException, while a missing body (-1) or a length of 0 passes.
            if (code == 204 || code == 205) {
                ResponseBody body2 = result.body();
                if ((body2 == null ? -1L : body2.contentLength()) > 0L) {
                    ResponseBody body3;
                    throw new ProtocolException(new StringBuilder().append("HTTP ").append(code)
                            .append(" had non-zero Content-Length: ")
                            .append((body3 = result.body()) != null ? Long.valueOf(body3.contentLength()) : null).toString());
                }
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the outer throw is never reached and only satisfies
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions leave without being
        // declared.
        throw (T) thrown;
    }
}
