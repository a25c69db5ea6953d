/*
 * Wraps a single GET endpoint, "/showing_time/bulk_links", on the injected client and returns the
 * client's Observable unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.showingtime.service.GetBulkShowingTimeLinksRequest;
import apiv3.gen.showingtime.service.GetBulkShowingTimeLinksResponse;

import java.util.Map;

import snail.Observable;

public final class BulkShowingTimeLinksApi {
  public final IClient client;

  public BulkShowingTimeLinksApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * Bit 2 of mask stands for the map argument: when it is set, map becomes null before delegating.
   * A mask of 2 sends no map, while 0 forwards it.
   */
  public static Observable getBulkLinks$default(BulkShowingTimeLinksApi bulkShowingTimeLinksApi, GetBulkShowingTimeLinksRequest getBulkShowingTimeLinksRequest, Map map, int mask, Object marker) {
    if ((mask & 2) != 0) {
      map = null;
    }
    return bulkShowingTimeLinksApi.getBulkLinks(getBulkShowingTimeLinksRequest, map);
  }

  public final Observable getBulkLinks(GetBulkShowingTimeLinksRequest request, Map map) {
    Intrinsics.checkNotNullParameter(request, "request");
    // A new response instance is passed on each call, and map, which may be null, goes to the
    // client as is.
    return this.client.request("/showing_time/bulk_links", RequestMethod.GET, request, new GetBulkShowingTimeLinksResponse(), map);
  }
}
