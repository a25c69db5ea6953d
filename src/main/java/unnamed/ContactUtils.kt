package unnamed

import apiv3.gen.contacts.api.contact.Contact

/** How a contact is named and pictured in lists. */
object ContactUtils {
    /**
     * First and last name joined; without them the contact's name, then its company, then its
     * first email address; an empty string when it has none of these.
     */
    fun displayName(contact: Contact): String {
        val fullName = listOfNotNull(contact.firstName, contact.lastName)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        return fullName.ifEmpty {
            contact.name?.trim().takeUnless { it.isNullOrEmpty() }
                ?: contact.company?.trim().takeUnless { it.isNullOrEmpty() }
                ?: contact.emailAddresses?.firstOrNull()?.address?.trim().orEmpty()
        }
    }

    /** The first letters of the first two words of the display name, upper case. */
    fun initials(contact: Contact): String = unnamed.initials(displayName(contact))
}
