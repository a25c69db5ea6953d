/*
 * Holds a nullable grade range and two kindergarten flags, all null by default, and hands its
 * generated serializer to the Model base.
 */
package apiv3.gen.school

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GradesOffered : Model<GradesOffered>(serializer()), JavaIoSerializable {
  var gradeEnd: Int? = null
  var gradeStart: Int? = null
  var kindergarten: Boolean? = null
  var preKindergarten: Boolean? = null

  companion object
}
