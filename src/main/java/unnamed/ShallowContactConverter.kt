package unnamed

import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.shallowcontact.ShallowContact

/** Turns the short form of a contact (as linked contacts carry it) into a Contact for display. */
object ShallowContactConverter {
    /** Copies the fields both forms share; phone numbers have another type in Contact and stay out. */
    fun convert(shallow: ShallowContact): Contact = Contact().apply {
        id = shallow.id
        firstName = shallow.firstName
        lastName = shallow.lastName
        avatarURL = shallow.avatarURL
        emailAddresses = shallow.emailAddresses
        archivedAt = shallow.archivedAt
        createdAt = shallow.createdAt
        updatedAt = shallow.updatedAt
        lastActive = shallow.lastActive
        lastContacted = shallow.lastContacted
    }
}
