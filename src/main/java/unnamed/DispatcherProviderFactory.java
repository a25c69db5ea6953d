/*
 * Provider that builds a CoroutineDispatcher from a DispatcherModule. Each get call takes a fresh
 * scope argument from the lazy scopeProvider and passes it to the module.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProviderFactory implements DispatcherProvider {
    public final DispatcherModule module;
    public final Lazy2 scopeProvider;

    public DispatcherProviderFactory(DispatcherModule dispatcherModule, Lazy2 lazy2) {
        this.module = dispatcherModule;
        this.scopeProvider = lazy2;
    }

    public static DispatcherProviderFactory create(DispatcherModule dispatcherModule, Lazy2 lazy2) {
        return new DispatcherProviderFactory(dispatcherModule, lazy2);
    }

    public static CoroutineDispatcher provideDispatcher(DispatcherModule dispatcherModule, ScopeArg scopeArg) {
        // The module's result goes through ProviderUtils.checkNotNull before it is cast to
        // CoroutineDispatcher.
        return (CoroutineDispatcher) ProviderUtils.checkNotNull(dispatcherModule.dispatcher(scopeArg));
    }

    @Override
    public CoroutineDispatcher get() {
        return provideDispatcher(module, (ScopeArg) scopeProvider.get());
    }
}
