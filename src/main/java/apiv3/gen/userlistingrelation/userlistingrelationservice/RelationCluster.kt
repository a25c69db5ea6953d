/*
 * Serializable cluster model that groups ProcessedListingRelation entries with their bounds,
 * summary, location and cluster type. Every field is nullable and defaults to null, so keys absent
 * during decoding stay unset.
 */
package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.search.searchcommon.MapClusterType
import apiv3.gen.searchtranslation.searchtranslationapi.ClusterBounds
import apiv3.gen.searchtranslation.searchtranslationapi.ClusterSummary
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RelationCluster : Model<RelationCluster>(RelationCluster.serializer()), JavaIoSerializable {
    var bounds: ClusterBounds? = null
    var clusterSummary: ClusterSummary? = null
    /**
     * This is set separately from listingRelations, and nothing here ties it to that list's size.
     */
    var count: Int? = null
    var id: String? = null
    var listingRelations: List<ProcessedListingRelation>? = null
    var location: GeoLocation? = null
    var mapClusterType: MapClusterType? = null
    var multiBuilding: Boolean? = null

    companion object
}
