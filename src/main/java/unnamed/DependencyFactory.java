/*
 * Builds a new DependencyClient each time get is called. It pulls one value from each of nine
 * ValueProviders, casts it to the type the client's constructor expects, and passes the values in
 * a fixed order. create is a static wrapper around the constructor, and newInstance builds a
 * client directly from values already at hand.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyFactory implements InstanceFactory {

  /**
   * Providers are kept, not their values; each get asks every provider again, so whether two
   * clients share an object is up to the provider.
   */
  public final ValueProvider contextProvider;
  public final ValueProvider fileProvider;
  public final ValueProvider apiProvider;
  public final ValueProvider personProvider;

  public final ValueProvider executorProvider;
  public final ValueProvider tokenProvider;
  public final ValueProvider primaryCacheProvider;
  public final ValueProvider secondaryCacheProvider;

  public final ValueProvider callbackProvider;

  public DependencyFactory(ValueProvider contextProvider, ValueProvider fileProvider, ValueProvider apiProvider, ValueProvider personProvider,
      ValueProvider executorProvider, ValueProvider tokenProvider, ValueProvider primaryCacheProvider,
      ValueProvider secondaryCacheProvider, ValueProvider callbackProvider) {
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
    this.apiProvider = apiProvider;
    this.personProvider = personProvider;
    this.executorProvider = executorProvider;
    this.tokenProvider = tokenProvider;
    this.primaryCacheProvider = primaryCacheProvider;
    this.secondaryCacheProvider = secondaryCacheProvider;
    this.callbackProvider = callbackProvider;
  }

  public static DependencyFactory create(ValueProvider contextProvider, ValueProvider fileProvider, ValueProvider apiProvider,
      ValueProvider personProvider, ValueProvider executorProvider, ValueProvider tokenProvider,
      ValueProvider primaryCacheProvider, ValueProvider secondaryCacheProvider, ValueProvider callbackProvider) {
    return new DependencyFactory(contextProvider, fileProvider, apiProvider, personProvider, executorProvider, tokenProvider, primaryCacheProvider,
        secondaryCacheProvider, callbackProvider);
  }

  /**
   * primaryCache and secondaryCache share the TimestampProvider type, so swapping them still
   * compiles but changes which one the client receives in each role.
   */
  public static DependencyClient newInstance(Context context, FileStore fileLoaderMaybe, ApiService api, PersonRepository personRepository, Executor executor,
      TokenStore nullableSub, TimestampProvider primaryCache, TimestampProvider secondaryCache, CompletionCallback callback) {
    return new DependencyClient(context, fileLoaderMaybe, api, personRepository, executor, nullableSub, primaryCache, secondaryCache, callback);
  }

  @Override
  public DependencyClient get() {
    // Providers are queried in argument order, context first and callback last; a value of the
    // wrong type throws ClassCastException here, while null passes each cast.
    return newInstance((Context) contextProvider.get(), (FileStore) fileProvider.get(), (ApiService) apiProvider.get(),
        (PersonRepository) personProvider.get(), (Executor) executorProvider.get(), (TokenStore) tokenProvider.get(),
        (TimestampProvider) primaryCacheProvider.get(), (TimestampProvider) secondaryCacheProvider.get(), (CompletionCallback) callbackProvider.get());
  }
}
