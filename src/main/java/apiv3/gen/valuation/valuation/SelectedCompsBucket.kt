/*
 * Stores one bucket of selected comps as a checked flag, listing-at-time ID strings and full
 * Listing objects, each nullable.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SelectedCompsBucket(
    var isChecked: Boolean? = null,
    var listingAtTimeIds: List<String>? = null,
    var listings: List<apiv3.gen.listing.Listing>? = null,
) : Model<SelectedCompsBucket>(SelectedCompsBucket.serializer()), JavaIoSerializable
