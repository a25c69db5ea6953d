/*
 * Serializable qualified-lead metadata: a nullable creation time, owner ID and update time, all
 * null until set.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class QualifiedLeadMetadata : Model<QualifiedLeadMetadata>(serializer()), JavaIoSerializable
{
    var createdAt: Long? = null

    // Encoded and decoded under the key ownerId.
    @SerialName("ownerId")
    var ownerID: String? = null

    var updatedAt: Long? = null

}
