/*
 * Wraps IClient with one pair of methods per saved-searches endpoint. The full form checks that
 * the request is non-null, then sends it with the path, the HTTP method and a fresh response
 * object for the client to fill. The short form passes null headers. Each call returns the
 * client's Observable of a ClientResponse unchanged. The service keeps no state besides the
 * client.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.search.savedsearchesapi.AddNamedSearchRequest;
import apiv3.gen.search.savedsearchesapi.AddNamedSearchResponse;
import apiv3.gen.search.savedsearchesapi.ClearBadgesRequest;
import apiv3.gen.search.savedsearchesapi.ClearBadgesResponse;
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesRequest;
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesResponse;
import apiv3.gen.search.savedsearchesapi.ListConsumerDashboardSavedSearchesRequest;
import apiv3.gen.search.savedsearchesapi.ListConsumerDashboardSavedSearchesResponse;
import apiv3.gen.search.savedsearchesapi.ListSavedSearchRequest;
import apiv3.gen.search.savedsearchesapi.ListSavedSearchesResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Saved searches: named searches, their listings, badges and the consumer dashboard. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class SavedSearchesApiService {
  /**
   * Set once in the constructor after a non-null check; every method sends through it.
   */
  public final IClient client;

  public SavedSearchesApiService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  /**
   * This POST and the GET below share the path /saved_searches/named; only the HTTP method tells
   * adding apart from finding.
   */
  public final Observable<ClientResponse<AddNamedSearchResponse>> addNamedSearch(AddNamedSearchRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // A new AddNamedSearchResponse is created for each call, so no response object is shared
    // between calls.
    return client.request("/saved_searches/named", RequestMethod.POST, request, new AddNamedSearchResponse(), headers);
  }

  public final Observable<ClientResponse<AddNamedSearchResponse>> addNamedSearch(AddNamedSearchRequest request) {
    return addNamedSearch(request, null);
  }

  /**
   * Reads with GET but still passes a request object; the client decides how its fields reach the
   * server.
   */
  public final Observable<ClientResponse<FindNamedSavedSearchesResponse>> findNamedSavedSearches(FindNamedSavedSearchesRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/saved_searches/named", RequestMethod.GET, request, new FindNamedSavedSearchesResponse(), headers);
  }

  public final Observable<ClientResponse<FindNamedSavedSearchesResponse>> findNamedSavedSearches(FindNamedSavedSearchesRequest request) {
    return findNamedSavedSearches(request, null);
  }

  /**
   * The listings of the saved search named in the request.
   */
  public final Observable<ClientResponse<ListSavedSearchesResponse>> listSavedSearches(ListSavedSearchRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/saved_searches/listings", RequestMethod.GET, request, new ListSavedSearchesResponse(), headers);
  }

  public final Observable<ClientResponse<ListSavedSearchesResponse>> listSavedSearches(ListSavedSearchRequest request) {
    return listSavedSearches(request, null);
  }

  public final Observable<ClientResponse<ClearBadgesResponse>> clearBadges(ClearBadgesRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Shares its path with the per-listing clear in SavedSearchServiceApi; the two differ only in
    // the request and response types they pass.
    return client.request("/saved_searches/actions/clear_badges", RequestMethod.POST, request, new ClearBadgesResponse(), headers);
  }

  public final Observable<ClientResponse<ClearBadgesResponse>> clearBadges(ClearBadgesRequest request) {
    return clearBadges(request, null);
  }

  /**
   * GET of the consumer dashboard's saved searches. As with the other calls, the headers may be
   * null and are passed on as given.
   */
  public final Observable<ClientResponse<ListConsumerDashboardSavedSearchesResponse>> listConsumerDashboardSavedSearches(ListConsumerDashboardSavedSearchesRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/saved_searches/consumer_dashboard", RequestMethod.GET, request, new ListConsumerDashboardSavedSearchesResponse(), headers);
  }

  public final Observable<ClientResponse<ListConsumerDashboardSavedSearchesResponse>> listConsumerDashboardSavedSearches(ListConsumerDashboardSavedSearchesRequest request) {
    return listConsumerDashboardSavedSearches(request, null);
  }
}
