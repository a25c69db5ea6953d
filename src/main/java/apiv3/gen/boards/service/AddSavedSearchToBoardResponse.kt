/*
 * Holds a serializable reply with two nullable fields, a saved search and a response status, both
 * null until set or decoded.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.search.savedsearches.SavedSearch
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AddSavedSearchToBoardResponse : Model<AddSavedSearchToBoardResponse>(serializer()), JavaIoSerializable {

    var savedSearch: SavedSearch? = null // json: savedSearch
    var status: ResponseStatus? = null // json: status

}
