/*
 * Serializable request holding a collection id, a user id and a summary query; every field is
 * nullable and defaults to null, so callers set only what they need.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsSummaryQuery
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public open class GetCollectionListingsSummaryRequest(public open var collectionId: String? = null, public open
        var query: CollectionListingsSummaryQuery? = null, public open var userId: String? = null) :
        Model<GetCollectionListingsSummaryRequest>(serializer()), JavaIoSerializable {

    public companion object
}
