/*
 * Carries a map search result made of relation clusters, with a bounding box, optional debug
 * clustering info, a status and separate count fields.
 */
package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.search.searchcommon.DebugMapClusteringInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The three Int counts are nullable, so a count that was never set stays null instead of reading
 * as zero, and each count stays separate from the cluster list.
 */
@Serializable
class MapSearchRelationsResponse(
    var boundingBox:GeoBoundingBox?=null,
    var debugClusteringInfo:DebugMapClusteringInfo?=null,
    var relationClusters:List<RelationCluster>?=null,
    var status:ResponseStatus?=null,
    var totalNumResults:Int?=null,
    var totalResultsNotShownToLoggedOutUser:Int?=null,
    var unmappedListingCount:Int?=null,
):Model<MapSearchRelationsResponse>(MapSearchRelationsResponse.serializer()),JavaIoSerializable
