/*
 * Holds a region's display name, id and listing types, plus optional map constants and listing
 * status labels, serialized under the key names in the companion object. The no-argument
 * constructor leaves the three lateinit fields unset, so they must be filled by the secondary
 * constructor, deserialization or direct assignment before any read, which otherwise throws.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import apiv3.gen.gisservice.gisservice.Geography
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class Region() : Model<Region>(Region.serializer()), JavaIoSerializable {
    @SerialName(value = displayNameKey)
    lateinit var displayName: String

    @SerialName(value = idKey)
    lateinit var id: String

    @SerialName(value = listingTypesKey)
    lateinit var listingTypes: List<ListingType?>

    @SerialName(value = mapConstantsKey)
    var mapConstants: MapConstants? = null

    @SerialName(value = listingStatusNamesKey)
    var listingStatusNames: Map<ListingStatus, String>? = null

    /**
     * Leaves listingStatusNames null; a null geography gives empty strings and an empty list.
     */
    constructor(geography: Geography?, mapConstants: MapConstants?) : this() {
        displayName = geography?.displayName ?: ""
        id = geography?.name ?: ""
        this.mapConstants = mapConstants
        listingTypes = geography?.listingTypes ?: emptyList()
    }

    companion object {
        private const val displayNameKey = "displayName"
        private const val idKey = "id"
        private const val listingTypesKey = "listingTypes"
        private const val mapConstantsKey = "mapConstants"
        private const val listingStatusNamesKey = "listingStatusNames"
    }
}
