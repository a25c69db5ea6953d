package com.cydevex.compass.viewmodels.contacts

import apiv3.gen.contacts.api.contact.LinkedContact
import unnamed.ViewItem

/** A linked contact's row (RelatedContactsAdapter): the link, and the contact's picture or initials. */
class RelatedViewItem(
    title: String?,
    subtitle: String?,
    val linkedContact: LinkedContact,
    val avatarUrl: String?,
    val initials: String
) : ViewItem(title, subtitle)
