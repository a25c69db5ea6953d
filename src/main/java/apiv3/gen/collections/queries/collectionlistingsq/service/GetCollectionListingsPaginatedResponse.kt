/*
 * Returns one page of collection listings, a response status and a total listing count that is
 * held apart from the page's list size.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListing
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * serializer() resolves to the plugin-generated serializer on the companion below and is passed to
 * Model at construction.
 */
@Serializable
class GetCollectionListingsPaginatedResponse : Model<GetCollectionListingsPaginatedResponse>(serializer()),
    JavaIoSerializable {
    var currentPageListings: List<CollectionListing>? = null
    var status: ResponseStatus? = null
    var totalListings: Int? = null

    companion object
}
