/*
 * Stores and reads SmsMessage rows through Room's runtime with hand-written SQL. Writes go through
 * write, and reads through messages, which binds string arguments and maps rows with readMessages.
 * The two observing methods return Flows tied to sms_messages, so insertMessage, updateStatus or
 * deleteMessage refresh any open conversation list.
 */
package com.cydevex.compass.dao.sms

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.cydevex.compass.dao.sms.SmsDaoImpl.Companion.MESSAGES
import com.cydevex.compass.dao.sms.SmsDaoImpl.Companion.flag
import com.cydevex.compass.dao.sms.SmsDaoImpl.Companion.long
import com.cydevex.compass.dao.sms.SmsDaoImpl.Companion.text
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Implements MessageDao over Room's runtime (the build runs no annotation processor): the same SQL
 * as the interface's annotations, with parameters. Booleans are stored as 0 / 1.
 */
class MessageDaoImpl(private val db: RoomDatabase) : MessageDao {

    /**
     * A null read or incoming stays SQL NULL rather than 0, so such a row matches neither incoming
     * = 1 nor read = 0 in the unread query.
     */
    override suspend fun insertMessage(message: SmsMessage) = write(
        "INSERT OR REPLACE INTO sms_messages (id, conversation_id, sender_id, attachment_id, text, status, read, " +
            "incoming, sent_at, created_at, updated_at) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        message.id, message.conversationId, message.senderId, message.attachmentId, message.text, message.status,
        message.read?.let { if (it) 1 else 0 }, message.incoming?.let { if (it) 1 else 0 }, message.sentAt,
        message.createdAt, message.updatedAt
    )

    /**
     * Runs off the calling thread outside an explicit transaction; an unknown id returns no row,
     * which firstOrNull turns into null.
     */
    override suspend fun getMessage(id: String): SmsMessage? =
        CoroutinesRoom.execute(db, false, null, Callable {
            messages("SELECT * FROM sms_messages WHERE id = ?", id).firstOrNull()
        })

    override fun observeConversationMessages(conversationId: String): Flow<List<SmsMessage>> =
        CoroutinesRoom.createFlow(db, false, arrayOf(MESSAGES), Callable {
            // Messages with equal created_at fall back to id order, so the order stays stable
            // between reruns; rows with a NULL created_at sort first.
            messages("SELECT * FROM sms_messages WHERE conversation_id = ? ORDER BY created_at, id", conversationId)
        })

    override fun observeUnreadMessages(conversationId: String): Flow<List<SmsMessage>> =
        CoroutinesRoom.createFlow(db, false, arrayOf(MESSAGES), Callable {
            messages("SELECT * FROM sms_messages WHERE conversation_id = ? AND incoming = 1 AND read = 0", conversationId)
        })

    override suspend fun updateStatus(id: String, status: Int) =
        write("UPDATE sms_messages SET status = ? WHERE id = ?", status, id)

    override suspend fun deleteMessage(id: String) = write("DELETE FROM sms_messages WHERE id = ?", id)

    /**
     * Ending Room's transaction invalidates the tables it wrote, which is what makes the observing
     * Flows query again.
     */
    private suspend fun write(sql: String, vararg args: Any?) {
        db.withTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }
    }

    private fun messages(sql: String, vararg args: String): List<SmsMessage> =
        db.query(SimpleSQLiteQuery(sql, args)).use { readMessages(it) }

    companion object {
        /**
         * Columns are looked up by name, so the query must return every one of them or
         * getColumnIndexOrThrow throws; a NULL id throws at !!, and status is narrowed from Long
         * with toInt.
         */
        internal fun readMessages(cursor: Cursor): List<SmsMessage> {
            val rows = ArrayList<SmsMessage>(cursor.count)
            while (cursor.moveToNext()) {
                rows += SmsMessage(
                    id = cursor.text("id")!!,
                    conversationId = cursor.text("conversation_id"),
                    senderId = cursor.text("sender_id"),
                    attachmentId = cursor.text("attachment_id"),
                    text = cursor.text("text"),
                    status = cursor.long("status")?.toInt(),
                    read = cursor.flag("read"),
                    incoming = cursor.flag("incoming"),
                    sentAt = cursor.long("sent_at"),
                    createdAt = cursor.long("created_at"),
                    updatedAt = cursor.long("updated_at")
                )
            }
            return rows
        }
    }
}
