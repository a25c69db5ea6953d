/*
 * Holds one school's descriptive and rating details as mutable, nullable properties that all
 * default to null, so any subset can be filled in; the class hands its generated kotlinx
 * serializer to Model.
 */
package apiv3.gen.translationcommon.schoolinfo

import apiv3.Model
import apiv3.gen.school.RatingGrade
import apiv3.gen.school.SchoolDistrict
import apiv3.gen.schoolservice.schoolservice.GreatSchoolsType
import apiv3.gen.schoolservice.schoolservice.SchoolBoundarySource
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SchoolInfo(
  var choice: Boolean?=null,
  var displayableSchool: Boolean?=null,
  var distance: String?=null,
  var district: SchoolDistrict?=null,
  var gradesOffered: String?=null,
  var greatSchoolsRating: Int?=null,
  var greatSchoolsType: GreatSchoolsType?=null,
  var greatSchoolsUrl: String?=null,
  var levels: List<@Serializable(with = SchoolLevel.SchoolLevelLookup.SchoolLevelSerializer::class) SchoolLevel?>? = null,
  var name: String?=null,
  var overallRating: RatingGrade?=null,
  var safetyRating: RatingGrade?=null,
  var schoolBoundarySource: SchoolBoundarySource?=null,
  var types: List<String>? = null,
) : Model<SchoolInfo>(serializer()), JavaIoSerializable {
  companion object
}
