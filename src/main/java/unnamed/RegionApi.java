package unnamed;

import apiv3.IClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Client over IClient for this backend service; no calls of it are made yet.
 */
public final class RegionApi {
  public final IClient client;

  public RegionApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }
}
