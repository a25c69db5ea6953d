/*
 * Stand-in routes for what the older listing detail screen asks beyond the listing itself:
 * - POST /identity_profile/registrations/resend (IdentityProfileService.resendRegistration): the
 *   signed-in person's verification e-mail is sent again, kept as a row of "verificationEmails"
 *   (personId, email, createdAt); resendStatus is false for a person with no e-mail address.
 * - POST /realist/url (RealistService.getRealistUrl): the Realist report of a property, from the
 *   caller's "realistReports" rows (address, unitNumber, url): the row whose address matches the
 *   request's (case and spacing aside) and whose unitNumber is the request's; 404 when none does.
 * Part of the backend stand-in (see BackendServer). Both need a session.
 */
package stubs.backend

import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.listingDetailOldRoutes() {
    route("POST", "/identity_profile/registrations/resend") { c ->
        val email = person(c.me()).str("email")
        if (email != null) {
            put("verificationEmails", obj(
                "id" to JsonPrimitive(newId()), "personId" to JsonPrimitive(c.me()),
                "email" to JsonPrimitive(email), "createdAt" to now(),
            ))
        }
        obj("resendStatus" to JsonPrimitive(email != null))
    }

    route("POST", "/realist/url") { c ->
        c.me()
        fun norm(s: String?) = s.orEmpty().trim().lowercase().split(Regex("\\s+")).joinToString(" ")
        val address = norm(c.str("address"))
        val report = table("realistReports").values.firstOrNull {
            norm(it.str("address")) == address && it.str("unitNumber") == c.str("unitNumber")
        } ?: throw BackendServer.Failure(404, "no Realist report for ${c.str("address")}")
        obj("url" to report["url"])
    }
}
