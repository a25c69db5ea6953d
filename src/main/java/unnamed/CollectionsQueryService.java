/*
 * Reads collection data from the backend through IClient: a user's collections, one collection,
 * its users and its suggested collaborators. Each query is a GET whose parameters travel in the
 * request object, not in the path. Each query has a form that takes extra headers and one that
 * calls it with null headers, and both return the client's Observable of the typed response. A
 * fresh, empty response object of the matching type goes with each call.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest;
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse;
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionSuggestedCollaboratorsRequest;
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionSuggestedCollaboratorsResponse;
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersRequest;
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse;
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest;
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Queries on collections: a user's collections, one collection, its users and suggested collaborators. Each call builds the path, passes the request, and passes a new response instance;
 * the header map may be null.
 */
public final class CollectionsQueryService {
  public final IClient client;

  public CollectionsQueryService(IClient client) {
    Intrinsics.checkNotNullParameter(client, "client");
    // The client is the only state and every query shares it; a null client fails here, at
    // construction.
    this.client = client;
  }

  public final Observable<ClientResponse<GetCollectionsForUserResponse>> getCollectionsForUser(GetCollectionsForUserRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // This is the same path that collection creation POSTs to; the GET method is what makes it
    // list a user's collections.
    return client.request("/collections", RequestMethod.GET, request, new GetCollectionsForUserResponse(), headers);
  }

  public final Observable<ClientResponse<GetCollectionsForUserResponse>> getCollectionsForUser(GetCollectionsForUserRequest request) {
    return getCollectionsForUser(request, null);
  }

  /**
   * The collection id travels in the request.
   */
  public final Observable<ClientResponse<GetCollectionResponse>> getCollection(GetCollectionRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/collections/collection", RequestMethod.GET, request, new GetCollectionResponse(), headers);
  }

  public final Observable<ClientResponse<GetCollectionResponse>> getCollection(GetCollectionRequest request) {
    return getCollection(request, null);
  }

  public final Observable<ClientResponse<GetCollectionUsersResponse>> getCollectionUsers(GetCollectionUsersRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // The collection id is not in this path, so which collection's users come back depends only on
    // the request.
    return client.request("/collections/users", RequestMethod.GET, request, new GetCollectionUsersResponse(), headers);
  }

  public final Observable<ClientResponse<GetCollectionUsersResponse>> getCollectionUsers(GetCollectionUsersRequest request) {
    return getCollectionUsers(request, null);
  }

  public final Observable<ClientResponse<GetCollectionSuggestedCollaboratorsResponse>> getSuggestedCollaborators(GetCollectionSuggestedCollaboratorsRequest request, Map headers) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Suggested collaborators come from their own path, separate from the collection's current
    // users.
    return client.request("/collections/suggested_collaborators", RequestMethod.GET, request, new GetCollectionSuggestedCollaboratorsResponse(), headers);
  }

  public final Observable<ClientResponse<GetCollectionSuggestedCollaboratorsResponse>> getSuggestedCollaborators(GetCollectionSuggestedCollaboratorsRequest request) {
    // The short overloads add no headers: they pass null on, so only the request decides what is
    // asked.
    return getSuggestedCollaborators(request, null);
  }
}
