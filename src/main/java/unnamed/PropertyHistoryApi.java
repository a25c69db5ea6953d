package unnamed;

import apiv3.IClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Client over IClient for this backend service; no calls of it are made yet.
 */
public final class PropertyHistoryApi {
  public final IClient client;

  public PropertyHistoryApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }
}
