package unnamed

import apiv3.gen.contacts.api.contact.Contact as ApiContact

/** The contact's phone numbers and e-mail addresses as the contact sheet (ContactView) lists them. */
fun ApiContact.sheetContact(): Contact {
    val contact = this
    return object : Contact {
        override fun phoneNumbers(): List<String>? = contact.phoneNumbers?.mapNotNull { it.number }

        override fun emailAddresses(): List<String>? = contact.emailAddresses?.mapNotNull { it.address }
    }
}
