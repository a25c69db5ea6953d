/*
 * Holds the filters for a viewport school query as a kotlinx-serializable class whose constructor
 * parameters all default to null, so callers set only the filters they need. Each property keeps
 * its JSON key through SerialName, and each greatSchoolsTypes element goes through
 * GreatSchoolsType's code serializer, so the types travel as integer codes.
 */
package apiv3.gen.schoolservice.schoolservice

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetSchoolsByViewportRequest(
        @SerialName("greatSchoolsTypes")
        var greatSchoolsTypes: MutableList<@Serializable(with = GreatSchoolsType.CodeLookup.CodeSerializer::class) GreatSchoolsType?>? = null,
        @SerialName("includeBoundaries")
        var includeBoundaries: Boolean? = null,
        @SerialName("includeOverlappingZoneSchools")
        var includeOverlappingZoneSchools: Boolean? = null,
        @SerialName("includeUnratedSchools")
        var includeUnratedSchools: Boolean? = null,
        @SerialName("minGreatSchoolRating")
        var minGreatSchoolRating: Int? = null,
        @SerialName("schoolLevel")
        var schoolLevel: SchoolLevel? = null,
        @SerialName("viewport")
        var viewport: GeoBoundingBox? = null) : Model<GetSchoolsByViewportRequest>(Companion.serializer()), JavaIoSerializable {

    /**
     * Declared empty so that the plugin-generated Companion.serializer() can be passed to the
     * Model base constructor.
     */
    companion object
}
