/*
 * Holds one change entry as a nullable change type plus a nullable string value, with both
 * properties private and writable only through the two setters below.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class BulkUpdateContactsChange(
    private var type: BulkUpdateContactsChangeType? = null,
    private var value: String? = null
): Model<BulkUpdateContactsChange>(serializer()),
    JavaIoSerializable {

    public fun setType(type: BulkUpdateContactsChangeType?) {
        this.type = type
    }

    public fun setValue(value: String?) {
        this.value = value
    }

    public companion object {}
}
