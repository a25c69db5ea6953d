/*
 * Describes one listing folder change through an optional listing id and an optional removeListing
 * flag.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The property listingIDToAdd is read and written under the key listingIdToAdd.
 */
@Serializable
class ListingFolderUpdate(
    @SerialName("listingIdToAdd")
    var listingIDToAdd: String? = null,
    var removeListing: Boolean? = null
) : Model<ListingFolderUpdate>(serializer()), JavaIoSerializable
