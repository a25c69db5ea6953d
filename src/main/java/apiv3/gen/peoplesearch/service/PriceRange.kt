/*
 * Holds optional lower and upper listing price bounds as Doubles, each null when absent.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Listings price range
 */
@Serializable
data class PriceRange (

    var listingPriceLowerBound: Double? = null,

    var listingPriceUpperBound: Double? = null

) : Model<PriceRange>(PriceRange.Companion.serializer()), JavaIoSerializable {
    companion object
}
