/*
 * Pairs an optional ListingStatus with an optional text form; the class hands its generated
 * serializer to Model.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueListingStatus(
    var textValue: String? = null,
    var value: ListingStatus? = null
) : Model<ListingValueListingStatus>(serializer()), JavaIoSerializable {}
