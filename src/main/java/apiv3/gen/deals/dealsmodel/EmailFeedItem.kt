/*
 * Serializable data holder for one email feed entry: a contact, deliverable id and two timestamps,
 * each nullable and null by default.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EmailFeedItem(
        var contact: Contact? = null,
        var deliverableId: String? = null,
        var openTimestamp: Long? = null,
        var timestamp: Long? = null): Model<EmailFeedItem>(serializer()), JavaIoSerializable
