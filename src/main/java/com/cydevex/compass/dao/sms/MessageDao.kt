package com.cydevex.compass.dao.sms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** The messages kept on the device (table sms_messages). MessageDaoImpl implements the queries. */
@Dao
interface MessageDao {

    /** Stores the message, replacing a stored one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: SmsMessage)

    /** The message with this id, null when none is stored. */
    @Query("SELECT * FROM sms_messages WHERE id = :id")
    suspend fun getMessage(id: String): SmsMessage?

    /** The conversation's messages, oldest first. */
    @Query("SELECT * FROM sms_messages WHERE conversation_id = :conversationId ORDER BY created_at, id")
    fun observeConversationMessages(conversationId: String): Flow<List<SmsMessage>>

    /** The conversation's unread messages from the contact. */
    @Query("SELECT * FROM sms_messages WHERE conversation_id = :conversationId AND incoming = 1 AND read = 0")
    fun observeUnreadMessages(conversationId: String): Flow<List<SmsMessage>>

    @Query("UPDATE sms_messages SET status = :status WHERE id = :id")
    suspend fun updateStatus(id: String, status: Int)

    @Query("DELETE FROM sms_messages WHERE id = :id")
    suspend fun deleteMessage(id: String)
}
