/*
 * Carries optional summary figures for a set of listings: a count, mean days on market, and mean
 * list, sold and price-change values, each defaulting to null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable class ListingsAggregate(
val count: Int? = null,
val meanDaysOnMarket: Int? = null,
val meanListPrice: Double? = null,
val meanPriceChangePercentage: Double? = null,
val meanSoldPrice: Double? = null
) : Model<ListingsAggregate>(ListingsAggregate.serializer()), JavaIoSerializable {
    companion object {

    }
}
