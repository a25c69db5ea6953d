/*
 * Stand-in for the Auth0 tenant (the sign-in provider behind the served Auth0 SDK): a plain
 * in-memory replacement for the tenant's token endpoint, answered through the SDK's own
 * NetworkingClient seam instead of over HTTPS. It serves what the app's code asks of the tenant
 * directly: POST /oauth/token with the token-exchange grant (a Facebook session token traded for
 * Auth0 credentials) and with the refresh_token grant (the credentials manager renewing expired
 * credentials). Every other path answers 404; the browser sign-ins (Google, Apple, OneLogin) are
 * not served. It starts empty and holds no canned answers: the ID token it issues for a subject is
 * idTokenFor(subject), which a caller gives the backend stand-in as an identity token.
 */
package stubs.auth0

import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object Auth0TenantStandIn : NetworkingClient {

    private const val TOKEN_EXCHANGE = "urn:ietf:params:oauth:grant-type:token-exchange"
    private const val LIFETIME_SECONDS = 86400

    private val random = SecureRandom()

    /** Refresh token -> the subject it was issued for. */
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** Every subject credentials were issued for, oldest first. */
    val signedIn: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The ID token the tenant issues for [subject] (the same each time). */
    fun idTokenFor(subject: String): String =
        "standin." + MessageDigest.getInstance("SHA-256").digest(subject.toByteArray())
            .joinToString("") { "%02x".format(it) }

    override fun load(url: String, options: RequestOptions): ServerResponse {
        val path = url.substringAfter("://").substringAfter('/', "").substringBefore('?')
        if (options.method.toString() != "POST" || path != "oauth/token") {
            return answer(404, error("not_found", "The stand-in tenant serves only POST /oauth/token"))
        }
        val params = options.parameters
        return when (params["grant_type"]) {
            TOKEN_EXCHANGE -> {
                val subjectToken = params["subject_token"] as? String
                    ?: return answer(400, error("invalid_request", "no subject_token given"))
                // The Facebook profile travels as JSON; its id names the account.
                val profile = (params["user_profile"] as? String)?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
                val subject = "facebook|" + (profile?.get("id")?.jsonPrimitive?.contentOrNull ?: subjectToken)
                answer(200, credentials(subject, params["scope"] as? String))
            }
            "refresh_token" -> {
                val subject = refreshTokens[params["refresh_token"] as? String ?: ""]
                    ?: return answer(403, error("invalid_grant", "Unknown or invalid refresh token."))
                answer(200, credentials(subject, params["scope"] as? String))
            }
            else -> answer(400, error("unsupported_grant_type", "Grant type not served by the stand-in tenant"))
        }
    }

    private fun credentials(subject: String, scope: String?): JsonObject {
        signedIn += subject
        val fields = mutableMapOf(
            "id_token" to JsonPrimitive(idTokenFor(subject)),
            "access_token" to JsonPrimitive(newToken()),
            "token_type" to JsonPrimitive("Bearer"),
            "expires_in" to JsonPrimitive(LIFETIME_SECONDS),
        )
        scope?.let { fields["scope"] = JsonPrimitive(it) }
        if (scope?.split(' ')?.contains("offline_access") == true) {
            val refresh = newToken()
            refreshTokens[refresh] = subject
            fields["refresh_token"] = JsonPrimitive(refresh)
        }
        return JsonObject(fields)
    }

    private fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun error(code: String, description: String) =
        JsonObject(mapOf("error" to JsonPrimitive(code), "error_description" to JsonPrimitive(description)))

    private fun answer(status: Int, body: JsonObject) = ServerResponse(
        status,
        body.toString().byteInputStream(),
        mapOf("Content-Type" to listOf("application/json")),
    )
}
