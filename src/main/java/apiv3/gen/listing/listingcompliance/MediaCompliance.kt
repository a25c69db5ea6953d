/*
 * Wraps one optional set of permission names for hiding media, where null means no set was given.
 */
package apiv3.gen.listing.listingcompliance

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MediaCompliance(var permissionsToHide: Set<String>? = null) : Model<MediaCompliance>(serializer()), JavaIoSerializable
