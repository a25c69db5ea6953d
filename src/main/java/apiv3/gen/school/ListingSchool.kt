/*
 * Holds the school details attached to a listing as a kotlinx-serializable data class, handing its
 * generated serializer() to the Model base and also implementing JavaIoSerializable.
 */
package apiv3.gen.school

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each property is a nullable var defaulting to null, so a payload missing any key still decodes;
 * ncesID and universalID use the keys ncesId and universalId.
 */
@Serializable
data class ListingSchool(
    var coedStatus: CoedStatus? = null,
    var contactInfo: ContactInfo? = null,
    var distance: String? = null,
    var educationPractice: EducationPractice? = null,
    var gradesOffered: GradesOffered? = null,
    var greatSchoolsRating: Int? = null,
    var greatSchoolsType: GreatSchoolsType? = null,
    var isCharter: Boolean? = null,
    var isMagnet: Boolean? = null,
    var isReligious: Boolean? = null,
    var name: String? = null,
    @SerialName("ncesId")
    var ncesID: String? = null,
    var onlineEducation: Boolean? = null,
    var ratings: Ratings? = null,
    var religionEducation: ReligionEducation? = null,
    var schoolDistrict: SchoolDistrict? = null,
    var schoolLocation: SchoolLocation? = null,
    var schoolType: SchoolType? = null,
    @SerialName("universalId")
    var universalID: String? = null,
) : Model<ListingSchool>(serializer()), JavaIoSerializable
