/*
 * Holds one school's details within a processed listing as a serializable model whose fields are
 * all nullable, mutable and default to null. Several fields use the custom serializers named on
 * them, and the class passes its plugin-generated serializer to its Model base.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.school.RatingGrade
import apiv3.gen.school.SchoolDistrict
import apiv3.gen.schoolservice.schoolservice.GreatSchoolsType
import apiv3.gen.schoolservice.schoolservice.SchoolBoundarySource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class SchoolInfo(
    var choice: Boolean? = null,
    var displayableSchool: Boolean? = null,
    var distance: String? = null,
    var district: SchoolDistrict? = null,
    var gradesOffered: String? = null,
    var greatSchoolsRating: Int? = null,
    @Serializable(with = GreatSchoolsType.CodeLookup.CodeSerializer::class)
    var greatSchoolsType: GreatSchoolsType? = null,
    @SerialName("greatSchoolsUrl")
    var greatSchoolsURL: String? = null,
    var levels: MutableList<@Serializable(with = SchoolLevel.Lookup.ValueSerializer::class) SchoolLevel?>? = null,
    var name: String? = null,
    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    var overallRating: RatingGrade? = null,
    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    var safetyRating: RatingGrade? = null,
    @Serializable(with = SchoolBoundarySource.CodeLookup.Serializer::class)
    var schoolBoundarySource: SchoolBoundarySource? = null,
    @Serializable(with = StringListSerializer::class)
    var types: MutableList<String>? = null
    ) : Model<SchoolInfo>(serializer()), JavaIoSerializable {

    companion object
}
