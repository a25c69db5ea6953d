/*
 * Serializable model pairing an optional display string with an optional ListingStatus value,
 * handing its serializer to Model.
 */
package apiv3.gen.buildingtranslation.floorplan

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Status(
    var display: String? = null,
    var value: ListingStatus? = null,
) : Model<Status>(serializer()), JavaIoSerializable
