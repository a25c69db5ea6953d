/*
 * Serves the conversation list, its search, the unread-message feed and per-conversation drafts
 * with hand-written SQL. Each read is wrapped by observe in a Room Flow tied to the tables it
 * depends on. Conversation rows are mapped by conversations and message rows by
 * MessageDaoImpl.readMessages. The companion's table names and Cursor helpers are shared with
 * MessageDaoImpl.
 */
package com.cydevex.compass.dao.sms

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Implements SmsDao over Room's runtime (the build runs no annotation processor): the same SQL as
 * the interface's annotations, with parameters. Reads stream as Flows that query again when one of
 * their tables changes; writes run in a transaction off the main thread.
 */
class SmsDaoImpl(private val db: RoomDatabase) : SmsDao {

    override fun observeConversations(userId: String): Flow<List<SmsConversation>> =
        observe(arrayOf(CONVERSATIONS)) {
            // Conversations with a NULL last_message_timestamp come last, since SQLite sorts NULL
            // below any value.
            conversations("SELECT * FROM sms_conversations WHERE user_id = ? ORDER BY last_message_timestamp DESC", userId)
        }

    /**
     * Both tables are observed because the join depends on each: a new message, or a conversation
     * changing its user, changes the result.
     */
    override fun observeUnreadMessages(userId: String): Flow<List<SmsMessage>> =
        observe(arrayOf(MESSAGES, CONVERSATIONS)) {
            // m.* returns exactly the sms_messages columns that readMessages looks up by name.
            db.query(
                SimpleSQLiteQuery(
                    "SELECT m.* FROM sms_messages m JOIN sms_conversations c ON c.id = m.conversation_id " +
                        "WHERE c.user_id = ? AND m.incoming = 1 AND m.read = 0 ORDER BY m.created_at",
                    arrayOf(userId)
                )
            ).use { MessageDaoImpl.readMessages(it) }
        }

    override fun searchConversations(userId: String, query: String): Flow<List<SmsConversation>> =
        observe(arrayOf(CONVERSATIONS)) {
            // query is bound five times, once per LIKE, after userId, so the argument order must
            // follow the placeholders; with query "ann", a first_name "Joanna" matches, since
            // SQLite's LIKE ignores case for ASCII letters.
            conversations(
                "SELECT * FROM sms_conversations WHERE user_id = ? AND (first_name LIKE '%' || ? || '%' " +
                    "OR last_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' " +
                    "OR groups_name LIKE '%' || ? || '%' OR last_message LIKE '%' || ? || '%') " +
                    "ORDER BY last_message_timestamp DESC",
                userId, query, query, query, query, query
            )
        }

    override fun observeConversationDraft(conversationId: String): Flow<String?> =
        observe(arrayOf(DRAFTS)) {
            // No saved row and a NULL body both yield null; only the first row is read.
            db.query(SimpleSQLiteQuery("SELECT body FROM sms_conversation_drafts WHERE conversation_id = ?", arrayOf(conversationId)))
                .use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
        }

    override suspend fun insertConversations(conversations: List<SmsConversation>) {
        // All rows go in one transaction: if any statement throws, none of the batch is kept, and
        // observers are invalidated once at the end rather than per row.
        db.withTransaction {
            val sql = db.openHelper.writableDatabase
            conversations.forEach { c ->
                sql.execSQL(
                    "INSERT OR REPLACE INTO sms_conversations (id, contact_id, phone_number, user_id, first_name, " +
                        "last_message, avatar_url, last_name, last_message_timestamp, unread_count, groups_name) " +
                        "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf<Any?>(
                        c.id, c.contactId, c.phoneNumber, c.userId, c.firstName, c.lastMessage, c.avatarUrl,
                        c.lastName, c.lastMessageTimestamp, c.unreadCount, c.groupsName
                    )
                )
            }
        }
    }

    override suspend fun updateConversationMetadata(conversationId: String, body: String) {
        db.withTransaction {
            db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO sms_conversation_drafts (conversation_id, body) VALUES (?, ?)",
                arrayOf<Any?>(conversationId, body)
            )
        }
    }

    /**
     * contact_id, phone_number and user_id read as "" when NULL because SmsConversation requires
     * them; a NULL id throws at !!.
     */
    private fun conversations(sql: String, vararg args: String): List<SmsConversation> =
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val rows = ArrayList<SmsConversation>(cursor.count)
            while (cursor.moveToNext()) {
                rows += SmsConversation(
                    id = cursor.text("id")!!,
                    contactId = cursor.text("contact_id").orEmpty(),
                    phoneNumber = cursor.text("phone_number").orEmpty(),
                    userId = cursor.text("user_id").orEmpty(),
                    firstName = cursor.text("first_name"),
                    lastMessage = cursor.text("last_message"),
                    avatarUrl = cursor.text("avatar_url"),
                    lastName = cursor.text("last_name"),
                    lastMessageTimestamp = cursor.long("last_message_timestamp"),
                    unreadCount = cursor.long("unread_count")?.toInt(),
                    groupsName = cursor.text("groups_name")
                )
            }
            rows
        }

    /**
     * tables names what Room watches: a change to any of them reruns read and emits its new
     * result.
     */
    private fun <T> observe(tables: Array<String>, read: () -> T): Flow<T> =
        CoroutinesRoom.createFlow(db, false, tables, Callable { read() })

    companion object {
        // These names must equal the table names in the SQL, or the Flows observing them never
        // rerun.
        const val CONVERSATIONS = "sms_conversations"
        const val MESSAGES = "sms_messages"
        const val DRAFTS = "sms_conversation_drafts"

        // The isNull check keeps SQL NULL apart from whatever getString or getLong would return
        // for it; a column missing from the result throws IllegalArgumentException.
        internal fun Cursor.text(column: String): String? =
            getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

        internal fun Cursor.long(column: String): Long? =
            getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

        // 0 maps to false, any other number to true, NULL to null.
        internal fun Cursor.flag(column: String): Boolean? = long(column)?.let { it != 0L }
    }
}
