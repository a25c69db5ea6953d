/*
 * Mutable record of one change to a qualified lead, read and written by kotlinx.serialization
 * through the generated serializer passed to Model; changeType is carried as its enum's integer
 * code.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so fields absent from the input decode as null.
 */
@Serializable
class QualifiedLeadChangeset(
    var changePersonId: String? = null,
    @Serializable(with = QualifiedLeadChangesetChangeType.CodeLookup.Serializer::class)
    var changeType: QualifiedLeadChangesetChangeType? = null,
    var changedColumns: MutableList<String>? = null,
    var changedValues: MutableList<String?>? = null,
    var createdAt: Long? = null,
    var currentEngagementCount: Long? = null,
    @Serializable(with = QualifiedLeadStatus.Lookup.Serializer::class)
    var newStatus: QualifiedLeadStatus? = null,
    @Serializable(with = QualifiedLeadStatus.Lookup.Serializer::class)
    var prevStatus: QualifiedLeadStatus? = null
) : Model<QualifiedLeadChangeset>(serializer()), JavaIoSerializable {
    companion object {
    }
}
