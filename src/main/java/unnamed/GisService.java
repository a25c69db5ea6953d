package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.gisservice.gisservice.GetLocationsRequest;
import apiv3.gen.gisservice.gisservice.GetLocationsResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Geographic locations (neighbourhoods, cities, school districts...) by their ids, with the
 * shapes and details the request asks for. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class GisService {
  public final IClient client;

  public GisService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetLocationsResponse>> getLocations(GetLocationsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/gis/locations", RequestMethod.GET, request, new GetLocationsResponse(), headers);
  }

  public final Observable<ClientResponse<GetLocationsResponse>> getLocations(GetLocationsRequest request) {
    return getLocations(request, null);
  }
}
