/*
 * Sends GET requests for four collection-listing queries through the injected IClient, and each
 * returns the client's Observable of a typed ClientResponse. Every query method pairs a fixed
 * endpoint path with a fresh, empty response object of the matching type. It hands both to
 * client.request, together with the request and optional extra headers. The static $default
 * variants follow Kotlin's default-argument bridge convention: bit 2 of mask marks the headers as
 * omitted, which turns them into null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingByListingIdRequest;
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingByListingIdResponse;
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedRequest;
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedResponse;
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsSummaryRequest;
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsSummaryResponse;
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionSearchResultsRequest;
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionSearchResultsResponse;

import java.util.Map;

import snail.Observable;

public final class CollectionListingsApi {
    public final IClient client;

    /**
     * Rejects a null client with Kotlin's parameter check, so the query methods use it without a
     * null test.
     */
    public CollectionListingsApi(IClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    /**
     * For example, mask 2 calls getListingByListingId(request, null) whatever additionalHeaders
     * holds, while mask 0 passes the headers through.
     */
    public static Observable getListingByListingId$default(CollectionListingsApi api,
            GetCollectionListingByListingIdRequest request, Map additionalHeaders, int mask, Object marker) {
        return api.getListingByListingId(request, (mask & 2) != 0 ? null : additionalHeaders);
    }

    /**
     * Same mask rule: with bit 2 set, the supplied headers are dropped.
     */
    public static Observable getListingsPaginated$default(CollectionListingsApi api,
            GetCollectionListingsPaginatedRequest request, Map additionalHeaders, int mask, Object marker) {
        return api.getListingsPaginated(request, (mask & 2) != 0 ? null : additionalHeaders);
    }

    public static Observable getListingsSummary$default(CollectionListingsApi api,
            GetCollectionListingsSummaryRequest request, Map additionalHeaders, int mask, Object marker) {
        return api.getListingsSummary(request, (mask & 2) != 0 ? null : additionalHeaders);
    }

    public static Observable getSearchResults$default(CollectionListingsApi api,
            GetCollectionSearchResultsRequest request, Map additionalHeaders, int mask, Object marker) {
        return api.getSearchResults(request, (mask & 2) != 0 ? null : additionalHeaders);
    }

    /**
     * Throws on a null request; additionalHeaders may be null. The request goes to the client with
     * the GET method and this path.
     */
    public final Observable<ClientResponse<GetCollectionListingByListingIdResponse>> getListingByListingId(GetCollectionListingByListingIdRequest request, Map additionalHeaders) {
        Intrinsics.checkNotNullParameter(request, "request");

        RequestMethod method = RequestMethod.GET;
        String endpoint = "/collections/listings/by_listing_id";
        // A new response object on each call, so two calls never share one.
        GetCollectionListingByListingIdResponse response = new GetCollectionListingByListingIdResponse();

        return this.client.request(endpoint, method, request, response, additionalHeaders);
    }

    public final Observable<ClientResponse<GetCollectionListingsPaginatedResponse>> getListingsPaginated(GetCollectionListingsPaginatedRequest request, Map additionalHeaders) {
        Intrinsics.checkNotNullParameter(request, "request");

        RequestMethod method = RequestMethod.GET;
        String endpoint = "/collections/listings/paginated";
        GetCollectionListingsPaginatedResponse response = new GetCollectionListingsPaginatedResponse();

        return this.client.request(endpoint, method, request, response, additionalHeaders);
    }

    public final Observable<ClientResponse<GetCollectionListingsSummaryResponse>> getListingsSummary(GetCollectionListingsSummaryRequest request, Map additionalHeaders) {
        Intrinsics.checkNotNullParameter(request, "request");

        RequestMethod method = RequestMethod.GET;
        String endpoint = "/collections/listings/summary";
        GetCollectionListingsSummaryResponse response = new GetCollectionListingsSummaryResponse();

        return this.client.request(endpoint, method, request, response, additionalHeaders);
    }

    public final Observable<ClientResponse<GetCollectionSearchResultsResponse>> getSearchResults(GetCollectionSearchResultsRequest request, Map additionalHeaders) {
        Intrinsics.checkNotNullParameter(request, "request");

        RequestMethod method = RequestMethod.GET;
        String endpoint = "/collections/listings/search_results";
        GetCollectionSearchResultsResponse response = new GetCollectionSearchResultsResponse();

        return this.client.request(endpoint, method, request, response, additionalHeaders);
    }
}
