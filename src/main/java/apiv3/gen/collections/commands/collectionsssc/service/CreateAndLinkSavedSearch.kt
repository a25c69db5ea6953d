/*
 * Mutable holder for a user id, a name and a search query, all null until set; it passes its
 * generated kotlinx serializer to the Model base.
 */
package apiv3.gen.collections.commands.collectionsssc.service

import apiv3.Model
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateAndLinkSavedSearch : Model<CreateAndLinkSavedSearch>(CreateAndLinkSavedSearch.serializer()), JavaIoSerializable {
    var customersUserId: String? = null
    var name: String? = null

    /**
     * SearchQuerySerializer, not the generated serializer, encodes this field.
     */
    @Serializable(with = SearchQuerySerializer::class)
    var searchQuery: SearchQuery? = null
}
