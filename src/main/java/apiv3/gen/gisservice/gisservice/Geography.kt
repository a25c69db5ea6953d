/*
 * Holds one geography record whose nullable properties all default to null; it hands its generated
 * serializer to Model like the other records here.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import apiv3.gen.listing.ListingType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * geoSlugToDistance decodes as a JSON object of string keys to numbers, and listingTypes may hold
 * null entries.
 */
@Serializable
class Geography(
        var defaultZoom: Short? = null,
        var displayName: String? = null,
        var geoSlugToDistance: Map<String, Double>? = null,
        var id: Long? = null,
        var isAssignable: Boolean? = null,
        var isDisplayable: Boolean? = null,
        var isFullyEnabled: Boolean? = null,
        var listingTypes: List<ListingType?>? = null,
        var mapPosition: MapPosition? = null,
        var name: String? = null,
        var shortName: String? = null
): Model<Geography>(Companion.serializer()), JavaIoSerializable {
    /**
     * Companion.serializer(), which the constructor uses, is generated here by the serialization
     * plugin.
     */
    companion object
}
