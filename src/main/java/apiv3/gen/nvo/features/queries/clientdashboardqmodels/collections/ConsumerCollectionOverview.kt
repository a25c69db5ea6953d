/*
 * Holds one collection's summary as a kotlinx-serializable model: its id, name, owner,
 * collaborators and mosaic listings, all nullable.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ConsumerCollectionOverview : Model<ConsumerCollectionOverview>(serializer()), JavaIoSerializable {
        var collaborators: List<CollectionUser>? = null
        var collectionId: String? = null
        var mosaicListings: List<MosaicListing>? = null
        var name: String? = null
        var owner: CollectionOwner? = null

        companion object
}
