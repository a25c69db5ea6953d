package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.clientdashboard.service.RecentlyViewedListingCardsRequest;
import apiv3.gen.clientdashboard.service.RecentlyViewedListingCardsResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * The listings a user viewed lately, as listing cards (view type, user, offset and limit in the
 * request). Builds the path, passes the request, and passes a new response instance; the header map
 * may be null.
 */
public final class ClientDashboardService {
  public final IClient client;

  public ClientDashboardService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<RecentlyViewedListingCardsResponse>> getRecentlyViewedListingCards(RecentlyViewedListingCardsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/client_dashboard/recently_viewed_listing_cards", RequestMethod.GET, request, new RecentlyViewedListingCardsResponse(), headers);
  }

  public final Observable<ClientResponse<RecentlyViewedListingCardsResponse>> getRecentlyViewedListingCards(RecentlyViewedListingCardsRequest request) {
    return getRecentlyViewedListingCards(request, null);
  }
}
