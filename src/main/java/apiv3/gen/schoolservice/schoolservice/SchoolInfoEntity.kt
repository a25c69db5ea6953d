/*
 * Holds one school's descriptive record (coordinates, district id, grades offered, GreatSchools
 * rating, type and URL, name and website) as mutable, nullable fields. It passes its generated
 * serializer to apiv3.Model and also implements JavaIoSerializable.
 */
package apiv3.gen.schoolservice.schoolservice

import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and a
 * missing key leaves that field null.
 */
@Serializable
class SchoolInfoEntity(/**
 * Coordinates
 */
    var coordinates: GeoLocation? = null,
    var districtGisId: kotlin.Long? = null,
    var gradesOffered: apiv3.gen.schoolservice.schoolservice.GradesOffered? = null,
    var greatSchoolsRating: kotlin.Int? = null,
    var greatSchoolsType: apiv3.gen.schoolservice.schoolservice.GreatSchoolsType? = null,
    /**
 * The GreatSchools.Org URL for the school
 */
    var greatSchoolsUrl: kotlin.String? = null,
    var name: kotlin.String? = null,
    var schoolNameSearch: kotlin.String? = null,
    var type: apiv3.gen.schoolservice.schoolservice.LocationType? = null,
    var websiteUrl: kotlin.String? = null) : apiv3.Model<SchoolInfoEntity>(SchoolInfoEntity.serializer()),
    JavaIoSerializable {

    companion object
}
