/*
 * Yields a CoroutineDispatcher by asking the module for one with the ScopeArg that the injected
 * provider returns, passing the result through p65.d before casting it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherProvider implements n62 {
    public final DispatcherModule module;
    public final ub5 provider;

    public CoroutineDispatcherProvider(DispatcherModule dispatcherModule, ub5 provider) {
        this.module = dispatcherModule;
        this.provider = provider;
    }

    /**
     * Same as calling the constructor directly.
     */
    public static CoroutineDispatcherProvider create(DispatcherModule dispatcherModule, ub5 provider) {
        return new CoroutineDispatcherProvider(dispatcherModule, provider);
    }

    public static CoroutineDispatcher provideDispatcher(DispatcherModule dispatcherModule, ScopeArg scopeArg) {
        return (CoroutineDispatcher) p65.d(dispatcherModule.provideDispatcher(scopeArg));
    }

    /**
     * Calls provider.get() again on each request, so no dispatcher or ScopeArg is cached here.
     */
    @Override
    public CoroutineDispatcher get() {
        return provideDispatcher(this.module, (ScopeArg) this.provider.get());
    }
}
