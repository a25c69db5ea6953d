/*
 * Shared no-op ResponseInterceptor that returns the incoming response unchanged and never touches
 * the chain.
 */
package unnamed;

public class PassThroughInterceptor implements ResponseInterceptor {

    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    public static ResponseInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public ChainResponse intercept(ChainResponse incomingResponse, ChainLink chain) {
        return incomingResponse;
    }

}
