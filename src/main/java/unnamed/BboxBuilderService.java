package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.bboxbuilder.service.NearbyRequest;
import apiv3.gen.bboxbuilder.service.NearbyResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Builds map bounding boxes: the area around a point that holds enough results for the query. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class BboxBuilderService {
  public final IClient client;

  public BboxBuilderService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<NearbyResponse>> nearby(NearbyRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/bbox_builder/nearby", RequestMethod.POST, request, new NearbyResponse(), headers);
  }

  public final Observable<ClientResponse<NearbyResponse>> nearby(NearbyRequest request) {
    return nearby(request, null);
  }
}
