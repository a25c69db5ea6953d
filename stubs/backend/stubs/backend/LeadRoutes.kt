/*
 * Stand-in routes for qualified leads (LeadsApi): a contact's lead, creating one, and updating it
 * alone (the lead info screen) or together with its contact (the edit lead form). Part of the
 * backend stand-in (see BackendServer).
 *
 * A lead is a row of "qualifiedLeads" (QualifiedLead) whose "contactId" names its contact; only the
 * contact's owner reaches it. Updates lay the sent fields over the stored ones (a request with
 * "isFull" replaces them).
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.leadRoutes() {

    fun owned(id: String, me: String): JsonObject {
        val lead = row("qualifiedLeads", id)
        contact(lead.str("contactId") ?: throw BackendServer.Failure(404, "no such qualifiedLead: $id"), me)
        return lead
    }

    fun update(id: String, me: String, body: JsonObject): JsonObject {
        val old = owned(id, me)
        val sent = (body["qualifiedLead"] as? JsonObject ?: throw BackendServer.Failure(400, "no qualifiedLead given")).without("id", "contactId")
        val base = if (body.bool("isFull") == true) old.without(*old.keys.filter { it != "id" && it != "contactId" }.toTypedArray()) else old
        return put("qualifiedLeads", base.merge(sent))
    }

    route("POST", "/qualified_leads") { c ->
        val sent = c.body["qualifiedLead"] as? JsonObject ?: throw BackendServer.Failure(400, "no qualifiedLead given")
        val contactId = sent.str("contactId") ?: throw BackendServer.Failure(400, "no contactId given")
        contact(contactId, c.me())
        if (table("qualifiedLeads").values.any { it.str("contactId") == contactId }) throw BackendServer.Failure(409, "the contact has a lead")
        obj("qualifiedLead" to put("qualifiedLeads", sent.with("id", JsonPrimitive(newId()))))
    }
    route("GET", "/qualified_leads/by_contact/{contactId}") { c ->
        contact(c.params[0], c.me())
        obj("qualifiedLead" to table("qualifiedLeads").values.firstOrNull { it.str("contactId") == c.params[0] })
    }
    route("PUT", "/qualified_leads/{qualifiedLeadId}") { c ->
        obj("qualifiedLead" to update(c.params[0], c.me(), c.body))
    }
    route("PUT", "/qualified_leads/{qualifiedLeadId}/with_contact") { c ->
        val me = c.me()
        val lead = update(c.params[0], me, c.body)
        val old = contact(lead.str("contactId")!!, me)
        val changes = c.body["contact"] as? JsonObject ?: throw BackendServer.Failure(400, "no contact given")
        val contact = put("contacts", old.merge(changes.without("id", "ownerId")).with("updatedAt", now()))
        obj("contact" to contact, "qualifiedLead" to lead)
    }
}
