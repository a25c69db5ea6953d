/*
 * Serializable location model built on Model with its generated serializer.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LocationIdentifier() : Model<LocationIdentifier>(Companion.serializer()),  JavaIoSerializable {
    var geoSlug: String? = null
    var hidden: Boolean? = null
    var id: Long? = null
    var name: String? = null

    @SerialName("seoId")
    var seoID: String? = null

    /**
     * Travels as LocationType's integer code, e.g. 6 decodes to SCHOOL_DISTRICT and an unlisted
     * code to null.
     */
    @Serializable(with = LocationType.CodeLookup.ValueSerializer::class)
    var type: LocationType? = null

    companion object;
}
