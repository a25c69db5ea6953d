/*
 * Holds the reply to a link request: a saved search and a response status, both nullable and null
 * by default, serialized through the same Model base.
 */
package apiv3.gen.collections.commands.collectionsssc.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.search.savedsearches.SavedSearch
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LinkSavedSearchToCollectionResponse(
    var savedSearch: SavedSearch? = null,
    var status: ResponseStatus? = null,
) : Model<LinkSavedSearchToCollectionResponse>(serializer()), JavaIoSerializable {
    companion object
}
