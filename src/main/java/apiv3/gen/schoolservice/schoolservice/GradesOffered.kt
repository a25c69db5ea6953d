/*
 * Describes a school's grade span as nullable start and end grade numbers plus kindergarten and
 * pre-kindergarten flags. Every field defaults to null, and the class passes its plugin-generated
 * serializer to Model.
 */
package apiv3.gen.schoolservice.schoolservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GradesOffered(
        @SerialName("gradeEnd")
        var gradeEnd: Int? = null,
        @SerialName("gradeStart")
        var gradeStart: Int? = null,
        @SerialName("kindergarten")
        var kindergarten: Boolean? = null,
        @SerialName("preKindergarten")
        var preKindergarten: Boolean? = null) : Model<GradesOffered>(Companion.serializer()), JavaIoSerializable {

    companion object
}
