/*
 * Stand-in routes for the agent's SMS conversations with contacts (ContactsSmsService), the texting
 * numbers assigned to the agent (NotificationPhonenumberService) and the update broker that tells
 * which messages changed (UpdateBrokerService). Part of the backend stand-in (see BackendServer).
 *
 * Data: "smsConversations" (Conversation: id, userId = the agent, conversationParticipants holding
 * the contact's participant: participantType "CONTACT", contactId, phoneNumber), "smsMessages" (Message:
 * id, conversationId, senderId, text, incoming, read, status, createdAt, sentAt), "phoneNumbers"
 * (NotificationPhoneNumber: id, phoneNumber, assigneeId, assigneeType 0 agent / 1 team; a team
 * number belongs to the people whose "teamIds" hold its assigneeId). Each message the app creates
 * or marks read is recorded as a broker update ("smsUpdates", numbered from 1) for the
 * conversation's agent, under the app feature "ContactsSmsService.getConversationMessages". A message
 * without a conversation id names its contact in conversationParticipants, and goes to the agent's
 * conversation with that contact and number, started for it when none is held.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal fun BackendServer.smsRoutes() {
    val feature = "ContactsSmsService.getConversationMessages"

    fun conversation(id: String, me: String): JsonObject {
        val conv = row("smsConversations", id)
        if (conv.str("userId") != me) throw BackendServer.Failure(403, "not your conversation: $id")
        return conv
    }

    fun messagesOf(conversationId: String) =
        table("smsMessages").values.filter { it.str("conversationId") == conversationId }
            .sortedWith(compareBy({ it.long("createdAt") ?: 0L }, { it.str("id") }))

    /** The codes listed under [key], given as numbers or as the names of [names] (in code order). */
    fun codes(body: JsonObject, key: String, names: List<String>): Set<Int>? =
        (body[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }
            ?.mapNotNull { it.toIntOrNull() ?: names.indexOf(it).takeIf { i -> i >= 0 } }?.toSet()

    val conversationOptions = listOf("CONVERSATION_PARTICIPANTS", "CONTACTS", "UNREAD_COUNTS", "LAST_MESSAGE")
    val messageOptions = listOf("READ_FLAG", "CONVERSATION")

    /** The conversation with what [enrich] asks for: 0 participants, 1 their contacts, 2 unread count, 3 last message. */
    fun enriched(conv: JsonObject, enrich: Set<Int>): JsonObject {
        var out = conv.without("conversationParticipants")
        val messages = messagesOf(conv.str("id")!!)
        if (0 in enrich || 1 in enrich) {
            val participants = (conv["conversationParticipants"] as? JsonArray)?.map { p ->
                val part = p.jsonObject
                val contact = part.str("contactId")?.let { table("contacts")[it] }
                if (1 in enrich && contact != null) part.with("contact", contact) else part
            } ?: emptyList()
            out = out.with("conversationParticipants", JsonArray(participants))
        }
        if (2 in enrich) {
            out = out.with("unreadCount", JsonPrimitive(messages.count { it.bool("incoming") == true && it.bool("read") != true }))
        }
        messages.lastOrNull()?.let { last ->
            if (3 in enrich) out = out.with("lastMessage", last)
            out = out.with("lastMessageCreatedAt", last["createdAt"] ?: now())
        }
        return out
    }

    fun recordUpdate(userId: String?, messageIds: List<String>) {
        if (userId == null || messageIds.isEmpty()) return
        val id = (table("smsUpdates").values.maxOfOrNull { it.long("updateId") ?: 0L } ?: 0L) + 1
        put(
            "smsUpdates", obj(
                "id" to JsonPrimitive(id.toString()), "updateId" to JsonPrimitive(id), "userId" to JsonPrimitive(userId),
                "appFeature" to JsonPrimitive(feature), "idsToUpdate" to JsonArray(messageIds.map { JsonPrimitive(it) })
            )
        )
    }

    route("GET", "/contacts_sms/conversations") { c ->
        val me = c.me()
        val enrich = codes(c.body, "enrichOptions", conversationOptions) ?: emptySet()
        val found = table("smsConversations").values.filter { it.str("userId") == me }.map { enriched(it, enrich) }
            .sortedByDescending { it.long("lastMessageCreatedAt") ?: it.long("createdAt") ?: 0L }
        obj("conversations" to JsonArray(page(found, c.body)))
    }

    route("GET", "/contacts_sms/conversations/{conversationId}/messages") { c ->
        conversation(c.params[0], c.me())
        val withRead = 0 in (codes(c.body, "enrichOptions", messageOptions) ?: emptySet())
        // Newest first, so the first page holds the latest messages.
        val all = messagesOf(c.params[0]).reversed().map { if (withRead) it else it.without("read") }
        obj("messages" to JsonArray(page(all, c.body)), "totalResults" to JsonPrimitive(all.size))
    }

    /** The agent's conversation with the contact that a first message names (conversationParticipants), started if none is held. */
    fun startConversation(me: String, input: JsonObject): JsonObject {
        val participant = (input["conversationParticipants"] as? JsonArray)?.map { it.jsonObject }?.firstOrNull { it.str("contactId") != null }
            ?: throw BackendServer.Failure(400, "no conversation given")
        contact(participant.str("contactId")!!, me)
        return table("smsConversations").values.firstOrNull { conv ->
            conv.str("userId") == me && (conv["conversationParticipants"] as? JsonArray)?.any {
                it.jsonObject.str("contactId") == participant.str("contactId") && it.jsonObject.str("phoneNumber") == participant.str("phoneNumber")
            } == true
        } ?: put("smsConversations", obj("id" to JsonPrimitive(newId()), "userId" to JsonPrimitive(me), "createdAt" to now(),
            "conversationParticipants" to JsonArray(listOf(participant))))
    }

    route("POST", "/contacts_sms/messages") { c ->
        val me = c.me()
        val input = c.body["message"] as? JsonObject ?: throw BackendServer.Failure(400, "no message given")
        val from = input.str("fromPhoneNumberId") ?: throw BackendServer.Failure(400, "no sender number given")
        row("phoneNumbers", from)
        val text = input.str("text")?.takeIf { it.isNotBlank() } ?: throw BackendServer.Failure(400, "no text given")
        val conv = input.str("conversationId")?.takeIf { it.isNotEmpty() }?.let { conversation(it, me) } ?: startConversation(me, input)
        val time = now()
        val message = put(
            "smsMessages", obj(
                "id" to JsonPrimitive(newId()), "conversationId" to conv["id"], "senderId" to JsonPrimitive(from),
                "text" to JsonPrimitive(text), "incoming" to JsonPrimitive(false), "read" to JsonPrimitive(true),
                "status" to JsonPrimitive(3), "createdAt" to time, "sentAt" to time, "updatedAt" to time
            )
        )
        recordUpdate(me, listOf(message.str("id")!!))
        obj("message" to message, "conversation" to enriched(conv, setOf(3)))
    }

    route("POST", "/contacts_sms/conversations/{conversationId}/messages/actions/read") { c ->
        val me = c.me()
        conversation(c.params[0], me)
        val filter = c.body["filter"] as? JsonObject ?: JsonObject(emptyMap())
        val ids = filter.strings("messageIds")
        if (filter.bool("allMessages") != true && ids == null) throw BackendServer.Failure(400, "no messages given")
        val changed = messagesOf(c.params[0]).filter { m ->
            m.bool("incoming") == true && m.bool("read") != true && (ids == null || m.str("id") in ids)
        }.map { put("smsMessages", it.with("read", JsonPrimitive(true)).with("updatedAt", now())).str("id")!! }
        recordUpdate(me, changed)
        JsonObject(emptyMap())
    }

    route("POST", "/contacts_sms/messages/by_id") { c ->
        val me = c.me()
        val ids = c.body.strings("messageIds") ?: emptyList()
        val enrich = codes(c.body, "enrichOptions", messageOptions) ?: emptySet()
        val found = ids.mapNotNull { table("smsMessages")[it] }.filter { m ->
            table("smsConversations")[m.str("conversationId")]?.str("userId") == me
        }.map { if (0 in enrich) it else it.without("read") }
        val conversations = if (1 in enrich) {
            found.mapNotNull { it.str("conversationId") }.distinct()
                .associateWith { enriched(conversation(it, me), setOf(0, 1, 2, 3)) }
        } else emptyMap()
        obj("messages" to JsonArray(found), "conversations" to JsonObject(conversations))
    }

    route("GET", "/notification_phone_numbers") { c ->
        val me = c.me()
        val teams = table("people")[me]?.strings("teamIds") ?: emptyList()
        val types = codes(c.body, "assigneeTypes", listOf("AGENT", "TEAM"))
        val found = table("phoneNumbers").values.filter { n ->
            val type = n.int("assigneeType") ?: 0
            (types == null || type in types) &&
                ((type == 0 && n.str("assigneeId") == me) || (type == 1 && n.str("assigneeId") in teams))
        }
        obj("phoneNumbers" to JsonArray(found))
    }

    route("POST", "/update_broker/subscribe") { c ->
        val me = c.me()
        val mine = table("smsUpdates").values.filter { it.str("userId") == me }.sortedBy { it.long("updateId") }
        val subscriptions = (c.body["subscriptions"] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
        val updates = mine.filter { u ->
            subscriptions.any { s ->
                s.str("appFeature") == u.str("appFeature") && (s.long("lastReadValue") ?: 0L) <= (u.long("updateId") ?: 0L)
            }
        }.map { u ->
            obj(
                "updateId" to u["updateId"],
                "items" to JsonArray(
                    listOf(
                        obj(
                            "appFeature" to u["appFeature"], "idsToUpdate" to u["idsToUpdate"],
                            "lastReadValue" to u["updateId"]
                        )
                    )
                )
            )
        }
        obj("updates" to JsonArray(updates), "latestUpdateId" to mine.lastOrNull()?.get("updateId"))
    }
}
