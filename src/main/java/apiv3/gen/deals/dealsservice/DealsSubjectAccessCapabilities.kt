/*
 * Pairs a subject identifier with that subject's deal access capabilities.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealsSubjectAccessCapabilities(
    var accessCapabilities: DealsAccessCapabilities? = null,
    @SerialName("subjectId")
    var subjectID: String? = null,
) : Model<DealsSubjectAccessCapabilities>(serializer()), JavaIoSerializable
