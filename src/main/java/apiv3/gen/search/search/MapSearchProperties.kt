/*
 * Holds the optional settings for a map search, such as the bounding box, clustering options, zoom
 * range, container pixel size and solds layer. Every property is nullable and defaults to null, so
 * a caller can set only the fields it needs. The class passes its generated serializer to Model
 * and also implements JavaIoSerializable.
 */
package apiv3.gen.search.search

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.search.searchcommon.SoldsLayerConfig
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * This annotation makes the kotlinx.serialization plugin generate
 * MapSearchProperties.serializer(), which the constructor hands to Model, so every property type
 * here must itself be serializable.
 */
@Serializable
class MapSearchProperties(
    var addDebugClusteringInfo: Boolean? = null,
    var boundingBox: GeoBoundingBox? = null,
    var bubblePinMixedMode: BubblePinMixedMode? = null,
    var clusteringType: ClusteringType? = null,
    var continuousZoomLevel: Boolean? = null,
    var enableClusterSummary: Boolean? = null,
    var expandBoundingBox: Boolean? = null,
    var lazyLoading: Boolean? = null,
    var mapContainerPixels: Dimensions? = null,
    var maxZoomLevel: Double? = null,
    var minAvgClusterSize: Int? = null,
    var minDistanceBetweenClustersInPixels: Int? = null,
    var minMaxClusterSize: Int? = null,
    var minResultsForAggregateClustering: Int? = null,
    var minZoomLevel: Double? = null,
    var returnBoundingBoxOnly: Boolean? = null,
    var returnListings: Boolean? = null,
    var showSoldsLayer: Boolean? = null,
    var soldsLayerConfig: SoldsLayerConfig? = null
) : Model<MapSearchProperties>(MapSearchProperties.serializer()), JavaIoSerializable
