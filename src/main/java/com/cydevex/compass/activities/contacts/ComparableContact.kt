package com.cydevex.compass.activities.contacts

import apiv3.gen.contacts.api.contact.Contact

/**
 * What a contact form can change of a contact, taken as plain values so that two snapshots compare
 * equal exactly when the form would save the same thing (the wire models compare by identity). An
 * absent list and an empty one count the same.
 */
data class ComparableContact(
    val firstName: String?,
    val lastName: String?,
    val company: String?,
    val title: String?,
    val daysToFollowup: Int?,
    val emailAddresses: List<List<Any?>>,
    val phoneNumbers: List<List<Any?>>,
    val socialMediaProfiles: List<List<Any?>>,
    val addresses: List<List<Any?>>,
    val websites: List<List<Any?>>,
    val recurringEvents: List<List<Any?>>,
    val source: Any?,
    val preferredContactMethod: Any?,
    val tags: List<String>,
    val groups: List<String?>,
    val avatarURL: String?,
) {
    constructor(contact: Contact) : this(
        contact.firstName,
        contact.lastName,
        contact.company,
        contact.title,
        contact.daysToFollowup,
        contact.emailAddresses.orEmpty().map { listOf(it.address, it.label, it.verificationFlag) },
        contact.phoneNumbers.orEmpty().map { listOf(it.number, it.label, it.verificationFlag) },
        contact.socialMediaProfiles.orEmpty().map { listOf(it.url, it.label) },
        contact.addresses.orEmpty().map { listOf(it.street, it.unit, it.city, it.state, it.zipCode, it.label) },
        contact.websites.orEmpty().map { listOf(it.address, it.label) },
        contact.recurringEvents.orEmpty().map { listOf(it.eventType, it.dueDate, it.title) },
        contact.source,
        contact.preferredContactMethod,
        contact.tags.orEmpty(),
        contact.groups.orEmpty().map { it.name },
        contact.avatarURL,
    )
}
