/*
 * A serializable model that holds three optional string lists: contact IDs, groups and tags. Each
 * list goes through ListValueSerializer and defaults to null, so any list left out stays null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.ListValueSerializer
import utils.JavaIoSerializable

@Serializable
class ContactsOrFilter(

    /**
     * contactIDs
     */
    @Serializable(with = ListValueSerializer::class)
    var contactIDs: List<String>? = null,

    /**
     * groups
     */
    @Serializable(with = ListValueSerializer::class)
    var groups: List<String>? = null,

    /**
     * tags
     */
    @Serializable(with = ListValueSerializer::class)
    var tags: List<String>? = null
) : Model<ContactsOrFilter>(serializer()), JavaIoSerializable {

    companion object
}
