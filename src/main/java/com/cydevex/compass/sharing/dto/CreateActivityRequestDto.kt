package com.cydevex.compass.sharing.dto

import apiv3.gen.contacts.api.contact.Contact
import java.io.Serializable

/**
 * What the log-activity screen (CreateActivityActivity) is opened with: the activity being edited
 * (its id, or null for a new one), its kind ("Phone call", "Text message", "In-person", "Email",
 * "Other"), its date as shown and in milliseconds, its notes, the contact, the signed-in user's id
 * and whether an existing activity is edited.
 */
data class CreateActivityRequestDto(
    val activityId: String? = null,
    val interactionType: String? = null,
    val date: String? = null,
    val dateInMillis: Long? = null,
    val notes: String? = null,
    val contact: Contact? = null,
    val currentUser: String? = null,
    val isEdit: Boolean = false,
) : Serializable
