/*
 * Holds an optional time window of start and end timestamps and the timestamp field it applies to.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class CollateralsTimeRangeFilter : Model<CollateralsTimeRangeFilter>(serializer()), JavaIoSerializable {
    var endTimestamp: Long? = null
    var startTimestamp: Long? = null
    /**
     * Encoded as the enum's integer code through its Lookup serializer.
     */
    @Serializable(with = CollateralsTimeRangeFilterableFields.Lookup.Serializer::class)
    var timeRangeField: CollateralsTimeRangeFilterableFields? = null

}
