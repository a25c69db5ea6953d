package com.cydevex.compass.dao.sms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The agent's conversations kept on the device (table sms_conversations) and the draft typed in
 * each (table sms_conversation_drafts). SmsDaoImpl implements the queries.
 */
@Dao
interface SmsDao {

    /** The user's conversations, the latest message first. */
    @Query("SELECT * FROM sms_conversations WHERE user_id = :userId ORDER BY last_message_timestamp DESC")
    fun observeConversations(userId: String): Flow<List<SmsConversation>>

    /** The unread messages from contacts in the user's conversations, oldest first. */
    @Query(
        "SELECT m.* FROM sms_messages m JOIN sms_conversations c ON c.id = m.conversation_id " +
            "WHERE c.user_id = :userId AND m.incoming = 1 AND m.read = 0 ORDER BY m.created_at"
    )
    fun observeUnreadMessages(userId: String): Flow<List<SmsMessage>>

    /**
     * The user's conversations whose contact name, number, groups or last message contain
     * [query] (case-insensitive), the latest message first.
     */
    @Query(
        "SELECT * FROM sms_conversations WHERE user_id = :userId AND (first_name LIKE '%' || :query || '%' " +
            "OR last_name LIKE '%' || :query || '%' OR phone_number LIKE '%' || :query || '%' " +
            "OR groups_name LIKE '%' || :query || '%' OR last_message LIKE '%' || :query || '%') " +
            "ORDER BY last_message_timestamp DESC"
    )
    fun searchConversations(userId: String, query: String): Flow<List<SmsConversation>>

    /** The draft saved for the conversation, null when none was saved. */
    @Query("SELECT body FROM sms_conversation_drafts WHERE conversation_id = :conversationId")
    fun observeConversationDraft(conversationId: String): Flow<String?>

    /** Stores the conversations, replacing the stored ones with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversations(conversations: List<SmsConversation>)

    /** Saves [body] as the conversation's draft (an empty body clears it). */
    @Query("INSERT OR REPLACE INTO sms_conversation_drafts (conversation_id, body) VALUES (:conversationId, :body)")
    suspend fun updateConversationMetadata(conversationId: String, body: String)
}
