/*
 * Carries the conversation's id, avatar and name so it can be passed as a single Serializable
 * intent extra.
 */
package com.cydevex.compass.fragments.collaboration

import java.io.Serializable

data class ConversationDao(
    val conversationId: String? = null,
    val avatarUrl: String? = null,
    val avatarInitials: String? = null,
    val userName: String? = null,
) : Serializable
