/*
 * Holds a document's metadata as nullable, mutable fields that kotlinx.serialization maps to and
 * from the same names. The exceptions are fields marked @SerialName, which use an "Id" spelling on
 * the wire. The Model base class receives this class's generated serializer. The appID field goes
 * through AppIdSerializer, so an unknown app code decodes to null.
 */
package apiv3.gen.docstore.ttypes

import apiv3.Model
import apiv3.gen.deals.dealssummary.DealSummary
import apiv3.gen.permissions.acl.ttypes.ACLEntry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DocumentMetadata : Model<DocumentMetadata>(DocumentMetadata.serializer()), JavaIoSerializable {
    @JvmField
    var _id: String? = null
    @JvmField
    var acl: Set<ACLEntry>? = null
    /**
     * Written as the enum's int code; for example, 8 decodes to DESIGN_STUDIO_DOCUMENT.
     */
    @JvmField
    @SerialName("appId")
    @Serializable(with = AppId.Lookup.AppIdSerializer::class)
    var appID: AppId? = null
    @JvmField
    var createdAt: Long? = null
    @JvmField
    @SerialName("createdByUserId")
    var createdByUserID: String? = null
    @JvmField
    var customers: Set<Customer>? = null
    @JvmField
    var dealSummaries: List<DealSummary>? = null
    @JvmField
    var dealSummary: DealSummary? = null
    @JvmField
    var deletedAt: Long? = null
    @JvmField
    @SerialName("deletedByUserId")
    var deletedByUserID: String? = null
    @JvmField
    var detail: String? = null
    @JvmField
    var indexedText: Set<String>? = null
    @JvmField
    var isPublic: Boolean? = null
    @JvmField
    var tags: Set<Tag>? = null
    @JvmField
    var title: String? = null
    @JvmField
    var updatedAt: Long? = null
    @JvmField
    @SerialName("updatedByUserId")
    var updatedByUserID: String? = null
}
