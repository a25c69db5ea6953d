/*
 * Wraps IClient for four feed calls: reading the feed, and creating, updating and deleting one
 * activity. Each method checks its arguments for null, builds the path, and returns the Observable
 * from client.request. Every call here passes null headers, and no overload lets a caller supply
 * them.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.feed.service.CreateActivityRequest;
import apiv3.gen.feed.service.CreateActivityResponse;
import apiv3.gen.feed.service.DeleteActivityRequest;
import apiv3.gen.feed.service.DeleteActivityResponse;
import apiv3.gen.feed.service.GetFeedRequest;
import apiv3.gen.feed.service.GetFeedResponse;
import apiv3.gen.feed.service.UpdateActivityRequest;
import apiv3.gen.feed.service.UpdateActivityResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * The activity feed: the activities logged on a contact, read as a feed and written one by one.
 * Each call builds the path, passes the request, and passes a new response instance.
 */
public final class ActivityApi {
  /**
   * Set once in the constructor after a null check and shared by all four calls.
   */
  public final IClient client;

  public ActivityApi(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetFeedResponse>> fetchFeed(GetFeedRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The cast gives the null headers argument the Map type that the request call takes.
    return client.request("/feed", RequestMethod.GET, request, new GetFeedResponse(), (Map) null);
  }

  public final Observable<ClientResponse<CreateActivityResponse>> createActivity(CreateActivityRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Creation posts to the activities collection; update and delete add the activity id to that
    // path.
    return client.request("/feed/activities", RequestMethod.POST, request, new CreateActivityResponse(), (Map) null);
  }

  public final Observable<ClientResponse<UpdateActivityResponse>> updateActivity(String activityId, UpdateActivityRequest request) {
    Intrinsics.checkNotNullParameter(activityId, "activityId");
    Intrinsics.checkNotNullParameter(request, "request");
    // With id a1, the path is /feed/activities/a1; update and delete use that same path and differ
    // only in HTTP method and request and response types.
    return client.request("/feed/activities/" + activityId, RequestMethod.PUT, request, new UpdateActivityResponse(), (Map) null);
  }

  public final Observable<ClientResponse<DeleteActivityResponse>> deleteActivity(String activityId, DeleteActivityRequest request) {
    Intrinsics.checkNotNullParameter(activityId, "activityId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Both arguments are checked first, so a null id fails before it could appear as the text null
    // in the path.
    return client.request("/feed/activities/" + activityId, RequestMethod.DELETE, request, new DeleteActivityResponse(), (Map) null);
  }
}
