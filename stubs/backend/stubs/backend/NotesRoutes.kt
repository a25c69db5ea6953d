/*
 * Stand-in routes for the notes aggregator (FolderNotesAggregatorApi): a contact's notes and a
 * deal's notes, each in the aggregator's FolderNote form. Part of the backend stand-in (see
 * BackendServer).
 *
 * A contact's notes are the "notes" rows on it (contactId / contactIds): rows the test gives in the
 * FolderNote form, or rows made by POST /contacts/notes (a Note: contactId, body, authorId). A
 * deal's notes are the "notes" rows on it (dealId / folderId) and the deal's note tasks (TaskV2 of
 * type NOTE, by name or by its code 9, whose primaryResources name the deal), which the app creates, edits and deletes
 * through /tasks. The note's source (noteSource: noteId and 1 for a deal, 2 for a contact) is
 * what the app edits or deletes it by; a note never edited was last updated when it was made.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.notesRoutes() {
    /** The note's author as NoteAuthor, from the people rows. */
    fun author(personId: String?): JsonObject? = personId?.let { id ->
        table("people")[id].let { p -> obj("id" to JsonPrimitive(id), "firstName" to p?.get("firstName"), "lastName" to p?.get("lastName")) }
    }

    /** A "notes" row in the FolderNote form; a row already in it is kept as it is. */
    fun contactNote(n: JsonObject): JsonObject {
        if (n["noteSource"] != null) return n
        val contact = n.str("contactId")?.let { table("contacts")[it] }
        return obj(
            "body" to n["body"], "author" to author(n.str("authorId")),
            "contact" to contact?.let { obj("id" to it["id"], "firstName" to it["firstName"], "lastName" to it["lastName"]) },
            "createdAt" to n["createdAt"], "updatedAt" to (n["updatedAt"] ?: n["createdAt"]),
            "noteSource" to obj("noteId" to n["id"], "source" to JsonPrimitive(2))
        )
    }

    /** A deal's note task in the FolderNote form. */
    fun dealNote(t: JsonObject, dealId: String): JsonObject = obj(
        "body" to t["description"], "author" to author(t.str("ownerId")),
        "deal" to obj("id" to JsonPrimitive(dealId), "name" to table("deals")[dealId]?.get("name")),
        "createdAt" to t["createdAt"], "updatedAt" to (t["updatedAt"] ?: t["createdAt"]),
        "noteSource" to obj("noteId" to t["id"], "source" to JsonPrimitive(1))
    )

    fun onDeal(t: JsonObject, dealId: String) = (t["primaryResources"] as? JsonArray).orEmpty()
        .any { (it as? JsonObject)?.str("resourceId") == dealId }

    route("GET", "/folder_notes_aggregator/contact/{contactId}") { c ->
        contact(c.params[0], c.me())
        val notes = table("notes").values.filter { n -> n.str("contactId") == c.params[0] || n.strings("contactIds")?.contains(c.params[0]) == true }
        obj("notes" to JsonArray(notes.map(::contactNote)), "total" to JsonPrimitive(notes.size))
    }
    route("GET", "/folder_notes_aggregator/folder/{dealId}") { c ->
        val dealId = c.params[0]
        val given = table("notes").values.filter { n -> n.str("dealId") == dealId || n.str("folderId") == dealId }.map(::contactNote)
        val tasks = table("tasks").values.filter { t -> t.str("type") in setOf("NOTE", "9") && t.bool("isDeleted") != true && onDeal(t, dealId) }
        val notes = given + tasks.map { dealNote(it, dealId) }
        obj("notes" to JsonArray(notes), "total" to JsonPrimitive(notes.size))
    }
}
