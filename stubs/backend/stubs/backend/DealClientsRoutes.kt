/*
 * Stand-in work for a deal screen's clients, through the mobile aggregation service
 * (SiriusAggregation): GET /sirius_aggregation/execute with a SiriusRequest whose "nodeId" names
 * the aggregation and whose "request" holds the inner request as JSON text; the reply's "result"
 * holds the inner response as JSON text. Part of the backend stand-in (see BackendServer).
 *
 * Node update_deals (UpdateAgentDealRequest -> UpdateDealResponse): the request's "persons" become
 * clients of the deal "dealId" (each as the agent's contact with the person's e-mail address, made
 * from the person when the agent has none) and "contactIdsToDelete" are taken off. A deal row keeps
 * its clients as Deal.contacts: {"data": [{"id": contact id, "contact": the contact}]}.
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal fun BackendServer.dealClientsRoutes() {
    route("GET", "/sirius_aggregation/execute") { c ->
        val request = when (val inner = c.body["request"]) {
            is JsonObject -> inner
            is JsonPrimitive -> Json.parseToJsonElement(inner.content).jsonObject
            else -> throw BackendServer.Failure(400, "no request given")
        }
        val result = when (val node = c.str("nodeId")) {
            "update_deals" -> obj("deal" to updateDealClients(c.me(), request))
            else -> throw BackendServer.Failure(404, "no such aggregation: $node")
        }
        obj("result" to JsonPrimitive(result.toString()))
    }
}

/** The deal with the request's persons added to its clients and its contactIdsToDelete taken off. */
private fun BackendServer.updateDealClients(me: String, request: JsonObject): JsonObject {
    val deal = row("deals", request.str("dealId") ?: throw BackendServer.Failure(400, "no dealId given"))
    val removed = request.strings("contactIdsToDelete").orEmpty()
    val kept = ((deal["contacts"] as? JsonObject)?.get("data") as? JsonArray).orEmpty().map { it.jsonObject }.filter { it.str("id") !in removed }
    val added = (request["persons"] as? JsonArray).orEmpty().map { clientContact(me, it.jsonObject) }
        .filter { contact -> kept.none { it.str("id") == contact.str("id") } }
    val clients = kept + added.map { contact -> obj("id" to contact["id"], "contact" to contact) }
    return put("deals", deal.with("contacts", obj("data" to JsonArray(clients))).with("updatedAt", now()))
}

/** The agent's contact with the person's e-mail address; one is made from the person when there is none. */
private fun BackendServer.clientContact(me: String, person: JsonObject): JsonObject {
    val email = person.str("email")
    return contactsOf(me).firstOrNull { contact ->
        email != null && (contact["emailAddresses"] as? JsonArray).orEmpty().any { (it as? JsonObject)?.str("address") == email }
    } ?: newContact(me, obj(
        "firstName" to person["firstName"], "lastName" to person["lastName"],
        "emailAddresses" to JsonArray(listOfNotNull(email?.let { obj("address" to JsonPrimitive(it)) }))
    ))
}
