/*
 * Provider that builds a new SettingsRepository on every get call, fetching the rest client from
 * clientProvider at that moment. create and the constructor do the same thing.
 * provideSettingsRepository is the static step that does the actual construction.
 */
package unnamed;

import zendesk.android.settings.internal.SettingsRepository;
import zendesk.android.settings.internal.SettingsRestClient;

public final class SettingsRepositoryFactory implements DispatcherProvider {

  public final Lazy2 clientProvider;

  public static SettingsRepositoryFactory create(Lazy2 clientProvider) {
    SettingsRepositoryFactory settingsRepositoryFactory = new SettingsRepositoryFactory(clientProvider);
    return settingsRepositoryFactory;
  }

  public SettingsRepositoryFactory(Lazy2 clientProvider) {
    super();
    this.clientProvider = clientProvider;
  }

  @Override
  public SettingsRepository get() {
    // The provider must yield a SettingsRestClient; any other type throws ClassCastException here.
    return SettingsRepositoryFactory.provideSettingsRepository((SettingsRestClient)this.clientProvider.get());
  }

  public static SettingsRepository provideSettingsRepository(SettingsRestClient settingsRestClient) {
    SettingsRepository settingsRepository = new SettingsRepository(settingsRestClient);
    return settingsRepository;
  }
}
