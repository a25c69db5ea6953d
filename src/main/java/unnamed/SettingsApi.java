package unnamed;

import apiv3.IClient;
import kotlin.jvm.internal.Intrinsics;

/**
 * Client over IClient for the settings service; no calls of it are made yet. (SettingsApi.kt, a
 * copy of a support-chat library's settings interface of the same name that nothing uses, stays out
 * of the build.)
 */
public final class SettingsApi {
  public final IClient client;

  public SettingsApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }
}
