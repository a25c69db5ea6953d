/*
 * Addresses one saved search by appending its id to /saved_searches/, and the HTTP method alone
 * picks the operation: GET reads, PUT edits, DELETE removes. Each full method checks that the id
 * and the request are non-null before building the path. Each short overload passes null headers.
 * Edit and delete both give a SimpleResponse.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.search.savedsearches.EditSavedSearchRequest;
import apiv3.gen.search.savedsearches.GetSavedSearchRequest;
import apiv3.gen.search.savedsearches.GetSavedSearchResponse;
import apiv3.gen.search.savedsearches.RemoveSavedSearchRequest;
import apiv3.gen.search.savedsearches.SimpleResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * One saved search by its id: read, edit (name, query, board link) and delete. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class SavedSearchesService {
  public final IClient client;

  /**
   * A null client is rejected at construction, so the methods do not check it again.
   */
  public SavedSearchesService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetSavedSearchResponse>> getSavedSearch(String savedSearchId, GetSavedSearchRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(savedSearchId, "savedSearchId");
    Intrinsics.checkNotNullParameter(request, "request");
    // The id is concatenated as given, e.g. abc123 gives /saved_searches/abc123.
    return client.request("/saved_searches/" + savedSearchId, RequestMethod.GET, request, new GetSavedSearchResponse(), headers);
  }

  public final Observable<ClientResponse<GetSavedSearchResponse>> getSavedSearch(String savedSearchId, GetSavedSearchRequest request) {
    return getSavedSearch(savedSearchId, request, null);
  }

  public final Observable<ClientResponse<SimpleResponse>> editSavedSearch(String savedSearchId, EditSavedSearchRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(savedSearchId, "savedSearchId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Same path as getSavedSearch; only PUT marks this call as the edit.
    return client.request("/saved_searches/" + savedSearchId, RequestMethod.PUT, request, new SimpleResponse(), headers);
  }

  public final Observable<ClientResponse<SimpleResponse>> editSavedSearch(String savedSearchId, EditSavedSearchRequest request) {
    return editSavedSearch(savedSearchId, request, null);
  }

  public final Observable<ClientResponse<SimpleResponse>> deleteSavedSearch(String savedSearchId, RemoveSavedSearchRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(savedSearchId, "savedSearchId");
    Intrinsics.checkNotNullParameter(request, "request");
    // DELETE still passes a request object as well as the id in the path.
    return client.request("/saved_searches/" + savedSearchId, RequestMethod.DELETE, request, new SimpleResponse(), headers);
  }

  public final Observable<ClientResponse<SimpleResponse>> deleteSavedSearch(String savedSearchId, RemoveSavedSearchRequest request) {
    return deleteSavedSearch(savedSearchId, request, null);
  }
}
