package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.asset.service.CreateAssetRequest;
import apiv3.gen.asset.service.CreateAssetResponse;

import kotlin.jvm.internal.Intrinsics;

import snail.Observable;

/**
 * Client over IClient for the uploads service: an asset (such as a contact's avatar picture) sent
 * as data, answered with the stored asset.
 */
public final class UploadsApi {
  public final IClient client;

  public UploadsApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public Observable<ClientResponse<CreateAssetResponse>> createAsset(CreateAssetRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/assets", RequestMethod.POST, request, new CreateAssetResponse(), null);
  }
}
