/*
 * Gathers the criteria for a trend-chart query: location lists, state, listing status, property
 * types, min/max bounds on price in USD, bedrooms, bathrooms and square footage, and a time range.
 */
package apiv3.gen.trendchart.trendchartservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so any subset of criteria can be set. timeRange is encoded with
 * TimeRange's own serializer rather than the default one for its type.
 */
@Serializable
data class QueryParams (
 var cities: kotlin.collections.List<kotlin.String>? = null,
 var counties: kotlin.collections.List<kotlin.String>? = null,
 var listingStatus: kotlin.String? = null,
 var maxBathroom: kotlin.Double? = null,
 var maxBedroom: kotlin.Double? = null,
 var maxPriceUsd: kotlin.Double? = null,
 var maxSquareFootage: kotlin.Double? = null,
 var minBathroom: kotlin.Double? = null,
 var minBedroom: kotlin.Double? = null,
 var minPriceUsd: kotlin.Double? = null,
 var minSquareFootage: kotlin.Double? = null,
 var neighborhoods: kotlin.collections.List<kotlin.String>? = null,
 var propertyTypes: kotlin.collections.List<kotlin.String>? = null,
 var state: kotlin.String? = null,
 @Serializable(with = TimeRange.CodeMap.TimeRangeSerializer::class)
 var timeRange: TimeRange? = null,
 var zipCodes: kotlin.collections.List<kotlin.String>? = null
)  :  Model<QueryParams>(serializer()), JavaIoSerializable {
 companion object {
 }
}
