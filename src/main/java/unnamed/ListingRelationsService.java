/*
 * Client for three listing-relation endpoints. Each method sends its request as a POST through the
 * shared client to a fixed path, together with an optional string map, and returns an observable
 * of the typed client response. A new response object is passed with each call, giving the client
 * the response type to use. The $default bridges let callers omit the map, which is then sent as
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.userlistingrelation.userlistingrelationservice.ListSearchRelationsResponse;
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsRequest;
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsResponse;
import apiv3.gen.userlistingrelation.userlistingrelationservice.MapSearchRelationsResponse;
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest;

import java.util.Map;

import snail.Observable;

public final class ListingRelationsService {

    public final IClient client;

    public ListingRelationsService(IClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    /**
     * Kotlin default-argument bridge: bit value 2 in mask marks map as omitted, so it becomes null.
     * marker is not read.
     */
    public static Observable searchListRelations$default(ListingRelationsService listingRelationsService, SearchRelationsRequest searchRelationsRequest, Map map, int mask, Object marker) {
        if ((mask & 2) != 0) {
            map = null;
        }
        return listingRelationsService.searchListRelations(searchRelationsRequest, map);
    }

    /**
     * Same bridge as searchListRelations$default, here for loadListingsRelations.
     */
    public static Observable loadListingsRelations$default(ListingRelationsService listingRelationsService, LoadListingsRelationsRequest loadListingsRelationsRequest, Map map, int mask, Object marker) {
        if ((mask & 2) != 0) {
            map = null;
        }
        return listingRelationsService.loadListingsRelations(loadListingsRelationsRequest, map);
    }

    /**
     * Same bridge again, for searchMapRelations. The request itself is never replaced, whatever
     * bits mask has.
     */
    public static Observable searchMapRelations$default(ListingRelationsService listingRelationsService, SearchRelationsRequest searchRelationsRequest, Map map, int mask, Object marker) {
        if ((mask & 2) != 0) {
            map = null;
        }
        return listingRelationsService.searchMapRelations(searchRelationsRequest, map);
    }

    /**
     * Only the request is checked for null; the map may be null and is passed to the client
     * unchanged.
     */
    public final Observable<ClientResponse<ListSearchRelationsResponse>> searchListRelations(SearchRelationsRequest searchRelationsRequest, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(searchRelationsRequest, "request");
        // The list and map searches share a request type and differ only in path and response
        // type.
        return this.client.request("/listings/search/list/relations", RequestMethod.POST, searchRelationsRequest, new ListSearchRelationsResponse(), map);
    }

    public final Observable<ClientResponse<LoadListingsRelationsResponse>> loadListingsRelations(LoadListingsRelationsRequest loadListingsRelationsRequest, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(loadListingsRelationsRequest, "request");
        // Loading relations uses its own request type and path, separate from the two search
        // endpoints.
        return this.client.request("/listings/load/relations", RequestMethod.POST, loadListingsRelationsRequest, new LoadListingsRelationsResponse(), map);
    }

    public final Observable<ClientResponse<MapSearchRelationsResponse>> searchMapRelations(SearchRelationsRequest searchRelationsRequest, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(searchRelationsRequest, "request");
        return this.client.request("/listings/search/map/relations", RequestMethod.POST, searchRelationsRequest, new MapSearchRelationsResponse(), map);
    }
}
