/*
 * Stand-in filtering of the contacts list (ContactsApi.getContacts) by the fields the contacts
 * filter screen sends: tags (ids or names), source, companies, groups (ids) and the last active,
 * last contacted and updated date ranges. Part of the backend stand-in (see BackendServer); the
 * contacts route calls it for each contact.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Whether contact [ct] meets every one of these fields that filter [f] holds (an empty list holds nothing). */
internal fun BackendServer.matchesContactFilter(ct: JsonObject, f: JsonObject): Boolean {
    val tags = (f.strings("tags") ?: f.strings("tagIds"))?.takeIf { it.isNotEmpty() }
    if (tags != null) {
        val associated = (ct["associatedTags"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }
        val own = associated.flatMap { listOfNotNull(it.str("id"), it.str("name")) } + ct.strings("tags").orEmpty()
        if (own.none { it in tags }) return false
    }
    val source = f.str("source")
    if (source != null && (ct["source"] as? JsonPrimitive)?.content != source) return false
    val companies = f.strings("companies")?.takeIf { it.isNotEmpty() }
    if (companies != null && ct.str("company") !in companies) return false
    val groups = f.strings("groups")?.takeIf { it.isNotEmpty() }
    if (groups != null && (ct["groups"] as? JsonArray).orEmpty().none { (it as? JsonObject)?.str("id") in groups }) return false
    for ((field, after, before) in listOf(
        Triple("lastActive", "lastActiveAtAfter", "lastActiveAtBefore"),
        Triple("lastContacted", "lastContactedAfter", "lastContactedBefore"),
        Triple("updatedAt", "updatedAtAfter", "updatedAtBefore"),
    )) {
        val from = f.long(after)
        val to = f.long(before)
        if (from == null && to == null) continue
        val at = ct.long(field) ?: return false
        if ((from != null && at < from) || (to != null && at > to)) return false
    }
    return true
}
