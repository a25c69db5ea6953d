/*
 * Sends the regions request as a GET to /regions through the shared client and returns the
 * response as an observable. The map given with it goes to the client unchanged.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import com.cydevex.corelibrary.models.RegionsRequest;
import com.cydevex.corelibrary.models.RegionsResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import snail.Observable;

/**
 * Client over IClient for the regions the app serves.
 */
public final class RegionApi {
  public final IClient client;

  public RegionApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * The map may be null; RegionService passes null here.
   */
  public final Observable<ClientResponse<RegionsResponse>> getRegions(final RegionsRequest regionsRequest, final Map map) {
    Intrinsics.checkNotNullParameter(regionsRequest, "request");
    return this.client.request("/regions", RequestMethod.GET, regionsRequest, new RegionsResponse(), map);
  }
}
