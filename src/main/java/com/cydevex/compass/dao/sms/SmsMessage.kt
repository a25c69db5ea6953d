package com.cydevex.compass.dao.sms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One message of a conversation kept on the device. status is the server's MessageStatus code, or
 * -2 for a message still being sent and -1 for one whose sending failed. incoming is true for a
 * message from the contact.
 */
@Entity(tableName = "sms_messages")
data class SmsMessage(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "conversation_id") val conversationId: String?,
    @ColumnInfo(name = "sender_id") val senderId: String?,
    @ColumnInfo(name = "attachment_id") val attachmentId: String?,
    val text: String?,
    val status: Int?,
    val read: Boolean?,
    val incoming: Boolean?,
    @ColumnInfo(name = "sent_at") val sentAt: Long?,
    @ColumnInfo(name = "created_at") val createdAt: Long?,
    @ColumnInfo(name = "updated_at") val updatedAt: Long?
)
