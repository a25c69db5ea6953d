/*
 * Stand-in work for adding collaborators to a collection (part of the backend stand-in, see
 * BackendServer):
 * - POST /identity_profile/profiles (CreateProfileRequest -> CreateProfileResponse): the person of
 *   the request's e-mail address, made from its first and last name when there is none; a given
 *   "contactId" of the caller's contacts is linked to that person. "returnPerson" returns the person.
 * - POST /collections/users/invitations (SendInvitationCommandRequest): the people of
 *   "userIdsToInvite" (their "userId") and of "emailAddressesToInvite" become collaborators of the
 *   board "collectionId", which the caller must see.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal fun BackendServer.collaboratorRoutes() {
    route("POST", "/identity_profile/profiles") { c ->
        val me = c.me()
        val email = c.str("email")?.trim()?.takeIf { it.isNotEmpty() } ?: throw BackendServer.Failure(400, "no email given")
        val person = personByAddress(email) ?: put("people", obj(
            "personId" to JsonPrimitive(newId()),
            "firstName" to c.body["first"],
            "lastName" to c.body["last"],
            "email" to JsonPrimitive(email),
        ))
        val personId = person.str("personId")!!
        val contactId = c.str("contactId")
        if (contactId != null) put("contacts", contact(contactId, me).with("person", obj("personId" to JsonPrimitive(personId))))
        obj(
            "createStatus" to JsonPrimitive(true),
            "id" to JsonPrimitive(personId),
            "person" to if (c.body.bool("returnPerson") == true) person.without("password") else null,
        )
    }

    route("POST", "/collections/users/invitations") { c ->
        val b = board(c.str("collectionId") ?: throw BackendServer.Failure(400, "no collectionId given"), c.me())
        val invited = (c.body["userIdsToInvite"] as? JsonArray).orEmpty().mapNotNull { it.jsonObject.str("userId") } +
            c.body.strings("emailAddressesToInvite").orEmpty().map { address ->
                personByAddress(address)?.str("personId") ?: throw BackendServer.Failure(404, "no person with $address")
            }
        invited.forEach { row("people", it) }
        val collaborators = (b.strings("boardCollaboratorIds").orEmpty() + invited).distinct().filter { it != ownerOf(b) }
        put("boards", b.with("boardCollaboratorIds", JsonArray(collaborators.map(::JsonPrimitive))))
        obj()
    }
}
