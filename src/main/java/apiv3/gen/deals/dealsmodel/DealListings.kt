/*
 * Wraps an optional DealListing list and hands its generated serializer to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealListings(
    var data: List<DealListing>? = null
) : Model<DealListings>(serializer()), JavaIoSerializable
