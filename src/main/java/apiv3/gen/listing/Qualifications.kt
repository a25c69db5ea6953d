/*
 * Holds qualification criteria as nullable fields, each null until set, and passes its generated
 * serializer to the Model base.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable class Qualifications : Model<Qualifications>(Qualifications.serializer()), JavaIoSerializable {
    var creditScore: Int? = null
    var guarantorAllowed: Boolean? = null
    var salary: Int? = null
    var sharesAllowed: Boolean? = null
    var wallsAllowed: Boolean? = null
}
