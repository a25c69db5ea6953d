package unnamed

import android.content.Context
import apiv3.gen.contactinfo.ContactInfo

/**
 * How a contacts section writes out its contacts (ContactInfoAdapter's rows) and the address that
 * goes with them (the contact sheet's e-mail subject), and how it tracks a contact tap.
 */
interface ContactFormatter {
    /** The address as the contact sheet shows it; [flag] is the section's show-only-the-agent's-name option. */
    fun formatAddress(context: Context, prettyAddress: String, flag: Boolean): String

    /** The contact's own address on one line: street, city, state and zip, the missing parts left out. */
    fun getFormattedAddress(contactInfo: ContactInfo): String =
        listOfNotNull(contactInfo.streetAddress, contactInfo.city, listOfNotNull(contactInfo.state, contactInfo.zipCode).joinToString(" ").ifBlank { null })
            .filter { it.isNotBlank() }
            .joinToString(", ")

    fun getName(contactInfo: ContactInfo): String

    fun trackContact(productPath: String, contactType: String, value: String?)

    fun getCompanyName(contactInfo: ContactInfo, context: Context): String

    fun getEmail(contactInfo: ContactInfo): String

    fun getPhone(contactInfo: ContactInfo): String
}
