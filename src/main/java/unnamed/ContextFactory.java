/*
 * Provider that makes a new ContextHolder on each get, wrapping the Context read from the supplied
 * Lazy2 at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements DispatcherProvider {
    public final Lazy2 provider;

    public ContextFactory(Lazy2 lazy2) {
        this.provider = lazy2;
    }

    public static ContextFactory create(Lazy2 lazy2) {
        return new ContextFactory(lazy2);
    }

    public static ContextHolder createWithContext(Context context) {
        return new ContextHolder(context);
    }

    @Override
    public ContextHolder get() {
        // The cast assumes the provider yields a Context; anything else throws ClassCastException.
        return createWithContext((Context) this.provider.get());
    }
}
