/*
 * Builds event dispatchers from a provided coroutine dispatcher; get asks the provider again and
 * constructs a new dispatcher on every call, so callers share no instance through this factory.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import zendesk.android.events.internal.ZendeskEventDispatcher;

public final class ZendeskEventDispatcherFactory implements DispatcherProvider {
    public final Provider dispatcherProvider;

    public ZendeskEventDispatcherFactory(Provider provider) {
        this.dispatcherProvider = provider;
    }

    public static ZendeskEventDispatcherFactory create(Provider provider) {
        return new ZendeskEventDispatcherFactory(provider);
    }

    public static ZendeskEventDispatcher createDispatcher(CoroutineDispatcher coroutineDispatcher) {
        return new ZendeskEventDispatcher(coroutineDispatcher);
    }

    @Override
    public ZendeskEventDispatcher get() {
        // The provider's value is cast to CoroutineDispatcher, so a provider yielding another type
        // fails here with ClassCastException.
        return createDispatcher((CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
