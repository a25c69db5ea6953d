/*
 * Turns four feed operations into requests on one shared IClient and returns the client's
 * Observable untouched, so subscribing, threading and error handling all belong to the caller.
 * Every operation comes as a pair: the form with a headers map does the work, and the short form
 * forwards null for the headers.
 */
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

import java.util.Map;

import snail.Observable;

/**
 * The user's feeds (the notifications feed): a page of items, marking items seen, and the unseen
 * badge count. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class FeedsService {
  /**
   * Every call goes through this one client; it is final and public, so it stays fixed for the
   * service's lifetime.
   */
  public final IClient client;

  public FeedsService(IClient client) {
    this.client = client;
  }

  /**
   * The headers map reaches the client as given.
   */
  public final Observable<ClientResponse<GetFeedResponse>> getFeed(GetFeedRequest request, Map headers) {
    return client.request("/feeds/feed", RequestMethod.POST, request, new GetFeedResponse(), headers);
  }

  /**
   * Same request, with no extra headers.
   */
  public final Observable<ClientResponse<GetFeedResponse>> getFeed(GetFeedRequest request) {
    return getFeed(request, null);
  }

  /**
   * Marking items seen uses PUT on its own path, separate from the feed read.
   */
  public final Observable<ClientResponse<UpdateFeedItemsSeenResponse>> updateFeedItemsSeen(UpdateFeedItemsSeenRequest request, Map headers) {
    return client.request("/feeds/items/seen", RequestMethod.PUT, request, new UpdateFeedItemsSeenResponse(), headers);
  }

  public final Observable<ClientResponse<UpdateFeedItemsSeenResponse>> updateFeedItemsSeen(UpdateFeedItemsSeenRequest request) {
    return updateFeedItemsSeen(request, null);
  }

  /**
   * Reading and clearing badges share /feeds/badges, and only POST versus DELETE tells them apart,
   * so changing the verb silently swaps the operation.
   */
  public final Observable<ClientResponse<GetFeedBadgesResponse>> getFeedBadges(GetFeedBadgesRequest request, Map headers) {
    return client.request("/feeds/badges", RequestMethod.POST, request, new GetFeedBadgesResponse(), headers);
  }

  public final Observable<ClientResponse<GetFeedBadgesResponse>> getFeedBadges(GetFeedBadgesRequest request) {
    return getFeedBadges(request, null);
  }

  public final Observable<ClientResponse<DeleteFeedBadgesResponse>> deleteFeedBadges(DeleteFeedBadgesRequest request, Map headers) {
    return client.request("/feeds/badges", RequestMethod.DELETE, request, new DeleteFeedBadgesResponse(), headers);
  }

  public final Observable<ClientResponse<DeleteFeedBadgesResponse>> deleteFeedBadges(DeleteFeedBadgesRequest request) {
    return deleteFeedBadges(request, null);
  }
}
