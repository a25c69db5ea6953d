package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.feeds.service.DeleteFeedBadgesRequest;
import apiv3.gen.feeds.service.DeleteFeedBadgesResponse;
import apiv3.gen.feeds.service.GetFeedBadgesRequest;
import apiv3.gen.feeds.service.GetFeedBadgesResponse;
import apiv3.gen.feeds.service.GetFeedRequest;
import apiv3.gen.feeds.service.GetFeedResponse;
import apiv3.gen.feeds.service.UpdateFeedItemsSeenRequest;
import apiv3.gen.feeds.service.UpdateFeedItemsSeenResponse;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * A person's notification feed: its pages, its unseen-badge count, and marking items seen. Each call
 * builds the path, passes the request, and passes a new response instance.
 */
public final class FeedsService {
  public final IClient client;

  public FeedsService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetFeedResponse>> getFeed(GetFeedRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/feeds", RequestMethod.GET, request, new GetFeedResponse(), null);
  }

  public final Observable<ClientResponse<GetFeedBadgesResponse>> getFeedBadges(GetFeedBadgesRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/feeds/badges", RequestMethod.GET, request, new GetFeedBadgesResponse(), null);
  }

  public final Observable<ClientResponse<DeleteFeedBadgesResponse>> deleteFeedBadges(DeleteFeedBadgesRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/feeds/badges", RequestMethod.DELETE, request, new DeleteFeedBadgesResponse(), null);
  }

  public final Observable<ClientResponse<UpdateFeedItemsSeenResponse>> updateFeedItemsSeen(UpdateFeedItemsSeenRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/feeds/items_seen", RequestMethod.PUT, request, new UpdateFeedItemsSeenResponse(), null);
  }
}
