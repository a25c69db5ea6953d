/*
 * Serializable model with one optional flag, hidePublicRecords, that stays null when not set.
 */
package apiv3.gen.listing.listingcompliance

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PublicRecordCompliance(var hidePublicRecords: Boolean? = null): Model<PublicRecordCompliance>(serializer()), JavaIoSerializable {
}
