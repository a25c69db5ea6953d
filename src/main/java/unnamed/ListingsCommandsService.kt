/*
 * Sends the listing commands of collections through the shared IClient, one method per command.
 * Every method hands client.request a path, an HTTP method, the caller's request, a new empty
 * response object of the expected type, and the optional headers. It returns the client's
 * Observable unchanged. The class holds no state besides the client. Favourite and unfavourite use
 * two different paths. Marking and unmarking as not interested share one path and differ only by
 * POST versus DELETE.
 */
package unnamed

import apiv3.ClientResponse
import apiv3.IClient
import apiv3.RequestMethod
import apiv3.gen.collections.commands.listingscommands.service.FavoriteListingsCommandRequest
import apiv3.gen.collections.commands.listingscommands.service.FavoriteListingsCommandResponse
import apiv3.gen.collections.commands.listingscommands.service.MarkListingsNotInterestedRequest
import apiv3.gen.collections.commands.listingscommands.service.MarkListingsNotInterestedResponse
import apiv3.gen.collections.commands.listingscommands.service.TrashListingsRequest
import apiv3.gen.collections.commands.listingscommands.service.TrashListingsResponse
import apiv3.gen.collections.commands.listingscommands.service.UnFavoriteListingsCommandRequest
import apiv3.gen.collections.commands.listingscommands.service.UnFavoriteListingsCommandResponse
import apiv3.gen.collections.commands.listingscommands.service.UnMarkListingsNotInterestedRequest
import apiv3.gen.collections.commands.listingscommands.service.UnMarkListingsNotInterestedResponse
import snail.Observable

/**
 * Commands on the listings of collections: favourite, unfavourite, mark and unmark as not
 * interested (each request maps collection ids to listing ids), and trash (listings of one
 * collection). Each call builds the path, passes the request and a new response instance; the
 * header map may be null.
 */
class ListingsCommandsService(val client: IClient) {

    /**
     * A new response instance is made on every call, so two calls never share one; headers default
     * to null when left out.
     */
    fun favoriteListings(
        request: FavoriteListingsCommandRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<FavoriteListingsCommandResponse>> =
        client.request("/collections/listings/favorite", RequestMethod.POST, request, FavoriteListingsCommandResponse(), headers)

    /**
     * Undoing a favourite is a POST to its own path, not a DELETE on the favourite path.
     */
    fun unFavoriteListings(
        request: UnFavoriteListingsCommandRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<UnFavoriteListingsCommandResponse>> =
        client.request("/collections/listings/unfavorite", RequestMethod.POST, request, UnFavoriteListingsCommandResponse(), headers)

    fun markListingsNotInterested(
        request: MarkListingsNotInterestedRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<MarkListingsNotInterestedResponse>> =
        client.request("/collections/listings/not_interested", RequestMethod.POST, request, MarkListingsNotInterestedResponse(), headers)

    /**
     * Same path as markListingsNotInterested; only the DELETE method makes this the undo.
     */
    fun unMarkListingsNotInterested(
        request: UnMarkListingsNotInterestedRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<UnMarkListingsNotInterestedResponse>> =
        client.request("/collections/listings/not_interested", RequestMethod.DELETE, request, UnMarkListingsNotInterestedResponse(), headers)

    /**
     * The collection id is put into the path as given, with no encoding: "abc" gives
     * /collections/abc/listings/trash.
     */
    fun trashListings(
        collectionId: String,
        request: TrashListingsRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<TrashListingsResponse>> =
        client.request("/collections/$collectionId/listings/trash", RequestMethod.POST, request, TrashListingsResponse(), headers)
}
