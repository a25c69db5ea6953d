/*
 * Assembles the application's object graph from one Android Context. The constructor fills
 * thirteen Lazy2 provider fields, and the two getters hand out the session store and view-model
 * factory from them. Callers get an instance through builder(): they set the context, then call
 * build(). The dispatcher, repository, session and cache providers are each built once and passed
 * into several later factories, so those consumers share the same provider objects.
 */
package unnamed;

import android.content.Context;

public final class AppComponent2 extends AppComponent {

    public Lazy2 dispatcherProvider;

    public Lazy2 contextProvider;

    public Lazy2 networkComponent;

    public Lazy2 repositoryProvider;

    public Lazy2 apiProvider;

    public Lazy2 preferencesProvider;

    public Lazy2 sessionProvider;

    public Lazy2 storageProvider;

    public Lazy2 cacheProvider;

    public Lazy2 useCaseProvider;

    public Lazy2 viewModelProvider;

    public Lazy2 navigatorProvider;

    public Lazy2 viewModelFactoryProvider;

    public AppComponent2(Context context) {
        initProviders(context);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. The order matters because each call reads provider fields
     * assigned on earlier lines; moving a line above a provider it takes would pass null. Wall and
     * uptime clock factories are created anew for each consumer rather than kept in a field.
     */
    public final void initProviders(Context context) {
        dispatcherProvider = SingletonProvider.wrap(DispatcherFactory.create());
        contextProvider = InstanceFactory.create(context);
        networkComponent = NetworkComponentFactory.create(contextProvider, WallClockFactory.create(), UptimeClockFactory.create());
        repositoryProvider = SingletonProvider.wrap(RepositoryFactory.create(contextProvider, networkComponent));
        apiProvider = ApiFactory.create(contextProvider, ApiNameFactory.create(), ApiVersionFactory.create());
        preferencesProvider = SingletonProvider.wrap(PreferencesNameFactory.create(contextProvider));
        sessionProvider = SingletonProvider.wrap(SessionProviderFactory.create(WallClockFactory.create(), UptimeClockFactory.create(), SessionConfigFactory.create(), apiProvider, preferencesProvider));
        storageProvider = StorageFactory.create(WallClockFactory.create());
        cacheProvider = CacheFactory.create(contextProvider, sessionProvider, storageProvider, UptimeClockFactory.create());
        // sessionProvider fills two parameters here, three in the view-model call and two in the
        // navigator call; each of those parameters gets the same provider object.
        useCaseProvider = UseCaseFactory.create(dispatcherProvider, repositoryProvider, cacheProvider, sessionProvider, sessionProvider);
        viewModelProvider = ViewModelProviderFactory.create(contextProvider, repositoryProvider, sessionProvider, cacheProvider, dispatcherProvider, sessionProvider, WallClockFactory.create(), UptimeClockFactory.create(), sessionProvider);
        navigatorProvider = NavigatorFactory.create(dispatcherProvider, sessionProvider, cacheProvider, sessionProvider);
        viewModelFactoryProvider = SingletonProvider.wrap(ViewModelFactoryCreator.create(WallClockFactory.create(), UptimeClockFactory.create(), useCaseProvider, viewModelProvider, navigatorProvider));
    }

    @Override
    public SessionStore getSession() {
        return (SessionStore)sessionProvider.get();
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
        return (ViewModelFactory)viewModelFactoryProvider.get();
    }

    public static final class Builder implements AppComponent.Builder {
        public Context applicationContext;

        public Builder() {
        }

        @Override
        public Builder setApplicationContext(Context context) {
            // Rejects null when the context is set, not later at build time, and returns this
            // builder for chaining.
            this.applicationContext = (Context)Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public AppComponent build() {
            // The stored context goes through Preconditions.checkBuilderRequirement before the
            // component and all its providers are constructed.
            Preconditions.checkBuilderRequirement(this.applicationContext, Context.class);
            return new AppComponent2(this.applicationContext);
        }
    }
}
