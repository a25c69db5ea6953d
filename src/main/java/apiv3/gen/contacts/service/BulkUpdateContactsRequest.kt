/*
 * Carries a bulk contact update: which field to change, the list of changes, the target contact
 * ids, and caller details such as person, user, roles and experiments. The changes, contactIds and
 * field properties are private and set only through their setters, while the rest are public
 * properties.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * 一括更新リクエスト
 */
@Serializable
public class BulkUpdateContactsRequest(
    private var changes: List<BulkUpdateContactsChange>? = null,
    @Serializable(with = StringListSerializer::class)
    private var contactIds: List<String>? = null,
    @Serializable(with = StringListSerializer::class)
    public var experiments: List<String>? = null,
    private var field: BulkUpdateContactsField? = null,
    public var personId: String? = null,
    public var roles: List<Role>? = null,
    public var userId: String? = null
): Model<BulkUpdateContactsRequest>(serializer()),
    JavaIoSerializable {

    /**
     * Replaces the whole list rather than appending to it.
     */
    public fun setChanges(changes: List<BulkUpdateContactsChange>?) {
        this.changes = changes
    }

    public fun setContactIds(contactIds: List<String>?) {
        this.contactIds = contactIds
    }

    public fun setField(field: BulkUpdateContactsField?) {
        this.field = field
    }

    public companion object {}
}
