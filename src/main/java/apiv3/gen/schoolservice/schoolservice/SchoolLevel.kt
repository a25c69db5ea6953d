/*
 * Records which school levels apply; each flag is nullable, so an unset level stays distinct from
 * false.
 */
package apiv3.gen.schoolservice.schoolservice

import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SchoolLevel(
    var elementary: kotlin.Boolean? = null,
    var high: kotlin.Boolean? = null,
    var middle: kotlin.Boolean? = null) : apiv3.Model<SchoolLevel>(SchoolLevel.serializer()), JavaIoSerializable {

    companion object
}
