package unnamed

import apiv3.gen.contactinfo.ContactInfo

/** The contact's name, else its company; null when neither is known. */
fun ContactInfo.contactDisplayName(): String? =
    contactName?.takeIf { it.isNotBlank() } ?: company?.takeIf { it.isNotBlank() }
