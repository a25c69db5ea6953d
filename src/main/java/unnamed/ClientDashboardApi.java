/*
 * Wraps an IClient as a set of dashboard queries, each sent as a GET to a fixed /nvo/dashboard
 * path. Every endpoint comes as a pair: an instance method and a static $default companion. The
 * instance method checks the request for null, then passes the path, method, request, a new
 * response object and the optional headers to the shared client. The $default companion takes a
 * bit mask and drops the headers when bit 2 is set. Consumer endpoints sit under /consumer and
 * client endpoints under /client. Each call returns the client's Observable directly, and this
 * class keeps no other state.
 */
package unnamed;

import apiv3.ClientResponse;
import kotlin.jvm.internal.Intrinsics;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings.GetClientCollectionListingDetailsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings.GetClientCollectionListingDetailsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings.GetConsumerCollectionListingDetailsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings.GetConsumerCollectionListingDetailsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetConsumerCollectionsOverviewRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetConsumerCollectionsOverviewResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsFacetsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsFacetsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsFacetsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsFacetsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsFacetsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsFacetsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsFacetsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsFacetsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches.GetMatchesCollectionsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches.GetMatchesCollectionsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsFacetsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsFacetsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsFacetsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsFacetsResponse;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsRequest;
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsResponse;

import java.util.Map;

import snail.Observable;

public final class ClientDashboardApi {
  /**
   * Every query method uses this client; it is set once in the constructor and never replaced.
   */
  public final IClient client;
  public ClientDashboardApi(IClient client) {
    // Rejects a null client at construction, so the methods below can call client.request without
    // checking it themselves.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * Calls {@link #getConsumerFavoriteListings} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetConsumerFavoriteListingsResponse>> getConsumerFavoriteListings$default(
      ClientDashboardApi api, GetConsumerFavoriteListingsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Only bit 2 of mask matters. Mask 2 or 3 gives 2 after the AND and sends null headers, while
    // mask 0 or 1 gives 0 and forwards headers as passed.
    return api.getConsumerFavoriteListings(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get consumer's favorite listings.
   */
  public final Observable<ClientResponse<GetConsumerFavoriteListingsResponse>> getConsumerFavoriteListings(
      GetConsumerFavoriteListingsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Throws before any request is sent if request is null. Headers may be null and are passed to
    // the client as they are. A new response object is made on every call.
    return client.request("/nvo/dashboard/consumer/favorites", RequestMethod.GET, request, new GetConsumerFavoriteListingsResponse(), headers);
  }

  /**
   * Calls {@link #getConsumerFavoriteListingsFacets} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetConsumerFavoriteListingsFacetsResponse>> getConsumerFavoriteListingsFacets$default(
      ClientDashboardApi api, GetConsumerFavoriteListingsFacetsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Same mask rule as the other helpers: with mask 6, 6 & 2 is 2, so the caller's headers are
    // ignored and null is sent.
    return api.getConsumerFavoriteListingsFacets(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get facets for consumer's favorite listings.
   */
  public final Observable<ClientResponse<GetConsumerFavoriteListingsFacetsResponse>> getConsumerFavoriteListingsFacets(
      GetConsumerFavoriteListingsFacetsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The facets path is the favorites path with /facets appended, and it takes its own request
    // and response types.
    return client.request("/nvo/dashboard/consumer/favorites/facets", RequestMethod.GET, request, new GetConsumerFavoriteListingsFacetsResponse(), headers);
  }

  /**
   * Calls {@link #getConsumerCommentListings} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetConsumerCommentListingsResponse>> getConsumerCommentListings$default(
      ClientDashboardApi api, GetConsumerCommentListingsRequest request, Map<String, String> headers, int mask, Object marker) {
    // With mask 0 the headers map passes through unchanged, whether it is null, empty or filled.
    return api.getConsumerCommentListings(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get consumer's comments listings.
   */
  public final Observable<ClientResponse<GetConsumerCommentListingsResponse>> getConsumerCommentListings(
      GetConsumerCommentListingsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // A null request fails the check here, so the client is never called for it.
    return client.request("/nvo/dashboard/consumer/comments", RequestMethod.GET, request, new GetConsumerCommentListingsResponse(), headers);
  }

  /**
   * Calls {@link #getConsumerCommentListingsFacets} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetConsumerCommentListingsFacetsResponse>> getConsumerCommentListingsFacets$default(
      ClientDashboardApi api, GetConsumerCommentListingsFacetsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Bits other than 2 are ignored: mask 1 keeps the headers and mask 2 replaces them with null.
    return api.getConsumerCommentListingsFacets(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get consumer's comments listings facets.
   */
  public final Observable<ClientResponse<GetConsumerCommentListingsFacetsResponse>> getConsumerCommentListingsFacets(
      GetConsumerCommentListingsFacetsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Comment facets use the /consumer/comments base path with /facets added, and GET like every
    // other query in this class.
    return client.request("/nvo/dashboard/consumer/comments/facets", RequestMethod.GET, request, new GetConsumerCommentListingsFacetsResponse(), headers);
  }

  /**
   * Calls {@link #getConsumerNotInterestedListings} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetConsumerNotInterestedListingsResponse>> getConsumerNotInterestedListings$default(
      ClientDashboardApi api, GetConsumerNotInterestedListingsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Passes the request on unchecked; the null check happens in the target method, after the
    // headers have been chosen from bit 2.
    return api.getConsumerNotInterestedListings(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get consumer's "Not Interested" listings.
   */
  public final Observable<ClientResponse<GetConsumerNotInterestedListingsResponse>> getConsumerNotInterestedListings(
      GetConsumerNotInterestedListingsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The path segment is spelled not_interested, with an underscore; the request is checked
    // first, then one GET is issued.
    return client.request("/nvo/dashboard/consumer/not_interested", RequestMethod.GET, request, new GetConsumerNotInterestedListingsResponse(), headers);
  }

  /**
   * Calls {@link #getConsumerNotInterestedListingsFacets} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetConsumerNotInterestedListingsFacetsResponse>> getConsumerNotInterestedListingsFacets$default(
      ClientDashboardApi api, GetConsumerNotInterestedListingsFacetsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Mask 4 gives 4 & 2 = 0, so the caller's headers are kept for this facets call.
    return api.getConsumerNotInterestedListingsFacets(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get facets for consumer not interested listings.
   */
  public final Observable<ClientResponse<GetConsumerNotInterestedListingsFacetsResponse>> getConsumerNotInterestedListingsFacets(
      GetConsumerNotInterestedListingsFacetsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Returns the client's Observable for the not-interested facets path; each call builds its own
    // empty response object.
    return client.request("/nvo/dashboard/consumer/not_interested/facets", RequestMethod.GET, request, new GetConsumerNotInterestedListingsFacetsResponse(), headers);
  }

  /**
   * Calls {@link #getConsumerCollectionListingDetails} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetConsumerCollectionListingDetailsResponse>> getConsumerCollectionListingDetails$default(
      ClientDashboardApi api, GetConsumerCollectionListingDetailsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Same rule again: when bit 2 is set, null replaces the headers before delegating.
    return api.getConsumerCollectionListingDetails(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get consumer's collection listing details.
   */
  public final Observable<ClientResponse<GetConsumerCollectionListingDetailsResponse>> getConsumerCollectionListingDetails(
      GetConsumerCollectionListingDetailsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Uses the singular collection_listing segment, unlike the plural collections_overview
    // endpoint below.
    return client.request("/nvo/dashboard/consumer/collection_listing", RequestMethod.GET, request, new GetConsumerCollectionListingDetailsResponse(), headers);
  }

  /**
   * Calls {@link #getConsumerCollectionsOverview} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetConsumerCollectionsOverviewResponse>> getConsumerCollectionsOverview$default(
      ClientDashboardApi api, GetConsumerCollectionsOverviewRequest request, Map<String, String> headers, int mask, Object marker) {
    // Keeps or drops headers by bit 2 of mask and returns whatever the instance method returns.
    return api.getConsumerCollectionsOverview(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get consumer's collections.
   */
  public final Observable<ClientResponse<GetConsumerCollectionsOverviewResponse>> getConsumerCollectionsOverview(
      GetConsumerCollectionsOverviewRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // A null request throws here; otherwise the overview query goes out as a GET with the given
    // headers.
    return client.request("/nvo/dashboard/consumer/collections_overview", RequestMethod.GET, request, new GetConsumerCollectionsOverviewResponse(), headers);
  }

  /**
   * Calls {@link #getClientFavoriteListings} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetClientFavoriteListingsResponse>> getClientFavoriteListings$default(
      ClientDashboardApi api, GetClientFavoriteListingsRequest request, Map<String, String> headers, int mask, Object marker) {
    // First of the client-side helpers, which follow the same mask rule as the consumer ones: mask
    // 2 sends null headers.
    return api.getClientFavoriteListings(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get client's favorite listings.
   */
  public final Observable<ClientResponse<GetClientFavoriteListingsResponse>> getClientFavoriteListings(
      GetClientFavoriteListingsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Same shape as the consumer favorites query, but under /nvo/dashboard/client and with
    // client-specific request and response types.
    return client.request("/nvo/dashboard/client/favorites", RequestMethod.GET, request, new GetClientFavoriteListingsResponse(), headers);
  }

  /**
   * Calls {@link #getClientFavoriteListingsFacets} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetClientFavoriteListingsFacetsResponse>> getClientFavoriteListingsFacets$default(
      ClientDashboardApi api, GetClientFavoriteListingsFacetsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Mask 0 forwards headers and mask 2 discards them; no other bit changes the call.
    return api.getClientFavoriteListingsFacets(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get facets for client's favorite listings.
   */
  public final Observable<ClientResponse<GetClientFavoriteListingsFacetsResponse>> getClientFavoriteListingsFacets(
      GetClientFavoriteListingsFacetsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Client favorites facets: the client favorites path with /facets added, checked for a null
    // request first.
    return client.request("/nvo/dashboard/client/favorites/facets", RequestMethod.GET, request, new GetClientFavoriteListingsFacetsResponse(), headers);
  }

  /**
   * Calls {@link #getClientCommentListings} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetClientCommentListingsResponse>> getClientCommentListings$default(
      ClientDashboardApi api, GetClientCommentListingsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Delegates to the client comments query, sending null headers only when bit 2 is set.
    return api.getClientCommentListings(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get client's comments listings.
   */
  public final Observable<ClientResponse<GetClientCommentListingsResponse>> getClientCommentListings(
      GetClientCommentListingsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // A null request throws before the client sees it; the headers are optional.
    return client.request("/nvo/dashboard/client/comments", RequestMethod.GET, request, new GetClientCommentListingsResponse(), headers);
  }

  /**
   * Calls {@link #getClientCommentListingsFacets} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetClientCommentListingsFacetsResponse>> getClientCommentListingsFacets$default(
      ClientDashboardApi api, GetClientCommentListingsFacetsRequest request, Map<String, String> headers, int mask, Object marker) {
    // With mask 3, 3 & 2 = 2, so null headers reach the facets query.
    return api.getClientCommentListingsFacets(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get facets for client's comments listings.
   */
  public final Observable<ClientResponse<GetClientCommentListingsFacetsResponse>> getClientCommentListingsFacets(
      GetClientCommentListingsFacetsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Client comment facets, one GET, with a fresh response object per call.
    return client.request("/nvo/dashboard/client/comments/facets", RequestMethod.GET, request, new GetClientCommentListingsFacetsResponse(), headers);
  }

  /**
   * Calls {@link #getClientCollectionListingDetails} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetClientCollectionListingDetailsResponse>> getClientCollectionListingDetails$default(
      ClientDashboardApi api, GetClientCollectionListingDetailsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Chooses the headers by bit 2 and passes the request through unchanged.
    return api.getClientCollectionListingDetails(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get client's collection listing details.
   */
  public final Observable<ClientResponse<GetClientCollectionListingDetailsResponse>> getClientCollectionListingDetails(
      GetClientCollectionListingDetailsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The client variant of the collection listing details query, under the /client prefix.
    return client.request("/nvo/dashboard/client/collection_listing", RequestMethod.GET, request, new GetClientCollectionListingDetailsResponse(), headers);
  }

  /**
   * Calls {@link #getClientCollectionsOverview} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetClientCollectionsOverviewResponse>> getClientCollectionsOverview$default(
      ClientDashboardApi api, GetClientCollectionsOverviewRequest request, Map<String, String> headers, int mask, Object marker) {
    // Mask 1 gives 1 & 2 = 0, so the caller's headers are kept.
    return api.getClientCollectionsOverview(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get collections.
   */
  public final Observable<ClientResponse<GetClientCollectionsOverviewResponse>> getClientCollectionsOverview(
      GetClientCollectionsOverviewRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Unlike the client javadoc's wording suggests, this still goes to the /client
    // collections_overview path with a client request type.
    return client.request("/nvo/dashboard/client/collections_overview", RequestMethod.GET, request, new GetClientCollectionsOverviewResponse(), headers);
  }

  /**
   * Calls {@link #getMatchesCollections} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetMatchesCollectionsResponse>> getMatchesCollections$default(
      ClientDashboardApi api, GetMatchesCollectionsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Same header rule as every other $default helper in this class.
    return api.getMatchesCollections(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get matches collections.
   */
  public final Observable<ClientResponse<GetMatchesCollectionsResponse>> getMatchesCollections(
      GetMatchesCollectionsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The only query here with no consumer counterpart; it lives under
    // /client/matches_collections.
    return client.request("/nvo/dashboard/client/matches_collections", RequestMethod.GET, request, new GetMatchesCollectionsResponse(), headers);
  }

  /**
   * Calls {@link #getClientNotInterestedListings} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetClientNotInterestedListingsResponse>> getClientNotInterestedListings$default(
      ClientDashboardApi api, GetClientNotInterestedListingsRequest request, Map<String, String> headers, int mask, Object marker) {
    // When bit 2 is set, null headers are sent regardless of the map passed in.
    return api.getClientNotInterestedListings(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get client's "Not Interested" listings.
   */
  public final Observable<ClientResponse<GetClientNotInterestedListingsResponse>> getClientNotInterestedListings(
      GetClientNotInterestedListingsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Client not-interested listings: the request is checked for null, then a GET goes to the
    // underscore path.
    return client.request("/nvo/dashboard/client/not_interested", RequestMethod.GET, request, new GetClientNotInterestedListingsResponse(), headers);
  }

  /**
   * Calls {@link #getClientNotInterestedListingsFacets} with {@code null} headers when {@code mask} has the 2 bit set.
   */
  public static Observable<ClientResponse<GetClientNotInterestedListingsFacetsResponse>> getClientNotInterestedListingsFacets$default(
      ClientDashboardApi api, GetClientNotInterestedListingsFacetsRequest request, Map<String, String> headers, int mask, Object marker) {
    // Last of the helpers; mask 2 gives null headers and mask 0 keeps them.
    return api.getClientNotInterestedListingsFacets(request, (mask & 2) != 0 ? null : headers);
  }

  /**
   * Get facets for client's "Not Interested" listings.
   */
  public final Observable<ClientResponse<GetClientNotInterestedListingsFacetsResponse>> getClientNotInterestedListingsFacets(
      GetClientNotInterestedListingsFacetsRequest request, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The facets path is the client not-interested path with /facets added; like every method
    // here, it returns the client's Observable without subscribing.
    return client.request("/nvo/dashboard/client/not_interested/facets", RequestMethod.GET, request, new GetClientNotInterestedListingsFacetsResponse(), headers);
  }
}
