package com.cydevex.compass.dao.sms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A conversation of the signed-in agent (userId) with one contact, as the conversation list shows
 * it: the contact's names, number, avatar and groups, the last message and the unread count.
 * Without a contact, firstName holds the participant's phone number.
 */
@Entity(tableName = "sms_conversations")
data class SmsConversation(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "contact_id") val contactId: String,
    @ColumnInfo(name = "phone_number") val phoneNumber: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "last_message") val lastMessage: String?,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String?,
    @ColumnInfo(name = "last_name") val lastName: String?,
    @ColumnInfo(name = "last_message_timestamp") val lastMessageTimestamp: Long?,
    @ColumnInfo(name = "unread_count") val unreadCount: Int?,
    @ColumnInfo(name = "groups_name") val groupsName: String?
) {
    /** First and last name, space-separated, the blank ones left out. */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** First letters of the first and last name, upper case ("Bo Lee" -> "BL"). */
    val initials: String
        get() = listOfNotNull(firstName, lastName).mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")
}
