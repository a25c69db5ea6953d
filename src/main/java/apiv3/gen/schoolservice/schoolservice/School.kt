/*
 * Holds one school's record as a mutable, JSON-serializable value in which every property is
 * nullable and defaults to null, so a payload missing any key still decodes. The generated
 * serializer is handed to the Model base class, and SerialName maps wire keys such as
 * boundaryGeoJson and websiteUrl onto differently cased property names. The school type and
 * boundary-source fields decode through custom serializers nested in their types' CodeLookup
 * objects, not the default enum handling.
 */
package apiv3.gen.schoolservice.schoolservice

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Represents a School and its attributes.
 */

@Serializable
class School (
    @SerialName("address")
    var address: String? = null,
    @SerialName("boundaryGeoJson")
    var boundaryGeoJSON: String? = null,
    var boundingBox: GeoBoundingBox? = null,
    @SerialName("boundingBoxGeoJson")
    var boundingBoxGeoJSON: String? = null,
    var choice: Boolean? = null,
    var containsGeometry: Boolean? = null,
    var county: String? = null,
    var displayableSchool: Boolean? = null,
    var distanceInMiles: Double? = null,
    @SerialName("geoId")
    var geoID: Long? = null,
    var gradesOffered: GradesOffered? = null,
    var greatSchoolsRating: Int? = null,
    @Serializable(with = GreatSchoolsType.CodeLookup.CodeSerializer::class)
    var greatSchoolsType: GreatSchoolsType? = null,
    @SerialName("greatSchoolsUrl")
    var greatSchoolsURL: String? = null,
    @SerialName("id")
    var id: Long? = null,
    var inCoverage: Boolean? = null,
    @SerialName("locationId")
    var locationID: Long? = null,
    @SerialName("name")
    var name: String? = null,
    var postalCityName: String? = null,
    @Serializable(with = SchoolBoundarySource.CodeLookup.Serializer::class)
    var schoolBoundarySource: SchoolBoundarySource? = null,
    var schoolDistrict: SchoolDistrict? = null,
    var schoolLevel: SchoolLevel? = null,
    var schoolLocation: SchoolLocation? = null,
    @SerialName("seoId")
    var seoID: String? = null,
    var shapeArea: Double? = null,
    @SerialName("simplifiedShapeGeoJson")
    var simplifiedShapeGeoJSON: String? = null,
    var state: String? = null,
    @SerialName("universalId")
    var universalID: String? = null,
    @SerialName("websiteUrl")
    var websiteURL: String? = null,
    var zip: String? = null
) : Model<School>(serializer()), JavaIoSerializable {



    // The serialization plugin puts the generated serializer() on this companion, which is what
    // the Model constructor call above resolves to.
    companion object
}
