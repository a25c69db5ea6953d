/*
 * Holds a name and a saved-search id, both null until set, and passes its generated kotlinx
 * serializer to the Model base.
 */
package apiv3.gen.collections.commands.collectionsssc.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LinkExistingSavedSearch : Model<LinkExistingSavedSearch>(LinkExistingSavedSearch.serializer()), JavaIoSerializable {
    var name: String? = null
    var savedSearchId: String? = null
}
