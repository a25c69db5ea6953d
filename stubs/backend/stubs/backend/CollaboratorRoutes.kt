/*
 * Stand-in work for adding a collaborator made from a contact (part of the backend stand-in, see
 * BackendServer; the collection's invitations are BackendServer's own):
 * - POST /identity_profile/profiles (CreateProfileRequest -> CreateProfileResponse): the person of
 *   the request's e-mail address, made from its first and last name when there is none; a given
 *   "contactId" of the caller's contacts is linked to that person. "returnPerson" returns the person.
 */
package stubs.backend

import kotlinx.serialization.json.JsonPrimitive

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
}
