/*
 * Singleton whose static dispatch checks the event with md3.h, then posts it to
 * AppEventBus.DEFAULT.
 */
package unnamed;

public final class EventDispatcher
{
    public static final EventDispatcher INSTANCE;
    
    static {
        INSTANCE = new EventDispatcher();
    }
    
    public static final void dispatch(final CacheKey cacheKey) {
        md3.h(cacheKey, "event");
        AppEventBus.DEFAULT.post(cacheKey);
    }
}
