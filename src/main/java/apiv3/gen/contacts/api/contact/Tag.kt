/*
 * Serializable tag record whose nullable fields default to null; its generated serializer is
 * handed to the Model base.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Also Java-serializable, with a count, an id, a name and two Long fields.
 */
@Serializable
class Tag(
    var contactCount: Int? = null,
    var createdAt: Long? = null,
    var id: String? = null,
    var name: String? = null,
    var updatedAt: Long? = null,
): Model<Tag>(serializer()), JavaIoSerializable
