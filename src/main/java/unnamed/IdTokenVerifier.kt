/*
 * Checks an ID token's claims in a fixed order and throws the matching provider exception at the
 * first failure, returning normally only if every check passes. The signature is checked only when
 * requested, using the verifier held in the options. Expiry and auth-time checks share one
 * Calendar, which is moved to each deadline in turn. Both checks compare against a single
 * reference time and add the same leeway.
 */
package unnamed

import android.text.TextUtils
import com.auth0.android.provider.AudClaimMismatchException
import com.auth0.android.provider.AudClaimMissingException
import com.auth0.android.provider.AuthTimeClaimMismatchException
import com.auth0.android.provider.AuthTimeClaimMissingException
import com.auth0.android.provider.AzpClaimMismatchException
import com.auth0.android.provider.AzpClaimMissingException
import com.auth0.android.provider.ExpClaimMissingException
import com.auth0.android.provider.IatClaimMissingException
import com.auth0.android.provider.IdTokenExpiredException
import com.auth0.android.provider.IssClaimMismatchException
import com.auth0.android.provider.IssClaimMissingException
import com.auth0.android.provider.NonceClaimMismatchException
import com.auth0.android.provider.NonceClaimMissingException
import com.auth0.android.provider.OrgClaimMismatchException
import com.auth0.android.provider.OrgClaimMissingException
import com.auth0.android.provider.SignatureVerifierMissingException
import com.auth0.android.provider.SubClaimMissingException
import java.util.Calendar

internal class IdTokenVerifier {

    fun verifyClaims(
        idToken: IdToken,
        options: JwtClaims,
        verifySignature: Boolean
    ) {

        // 1. Verify signature if requested
        if (verifySignature) {
            // A signature check cannot run without a verifier in the options, so its absence fails
            // right away.
            val verifier = options.algorithm ?: throw SignatureVerifierMissingException()
            verifier.verify(idToken)
        }

        // 2. Check the "iss" claim
        if (TextUtils.isEmpty(idToken.issuer)) {
            throw IssClaimMissingException()
        }
        // Exact string match; no trailing-slash or case normalisation.
        if (idToken.issuer != options.issuer) {
            throw IssClaimMismatchException(options.issuer, idToken.issuer)
        }

        // 3. Check the "sub" claim
        if (TextUtils.isEmpty(idToken.subject)) {
            throw SubClaimMissingException()
        }

        // 4. Check the "aud" claim
        val audience = idToken.audience
        // An empty audience list is reported as missing, and any other list must include the
        // expected audience.
        if (audience.isEmpty()) {
            throw AudClaimMissingException()
        } else if (!audience.contains(options.audience)) {
            throw AudClaimMismatchException(options.audience, idToken.audience)
        }

        // 5. Check the "exp" claim
        val now = Calendar.getInstance()
        // A time given in the options replaces the device clock as the reference, so the check can
        // run against a fixed time.
        val current = options.expiresAt ?: now.time
        val leeway = options.leewaySeconds ?: DEFAULT_LEEWAY_SEC
        val expDate = idToken.expiresAt ?: throw ExpClaimMissingException()
        // Reuses the calendar to compute exp plus leeway: exp at 1000 s with 60 s leeway gives a
        // deadline of 1060 s, so 1059 s passes and 1061 s throws.
        now.time = expDate
        now.add(Calendar.SECOND, leeway)
        val date = now.time
        if (current.after(date)) {
            // Both times are passed to the exception in whole seconds.
            throw IdTokenExpiredException(current.time / 1000, date.time / 1000)
        }

        // 6. Check the "iat" claim
        if (idToken.issuedAt == null) {
            // Only the presence of iat is required; its value is not compared with anything.
            throw IatClaimMissingException()
        }

        // 7. Check the "nonce" claim matches the one in the options
        val nonce = idToken.nonce
        // The nonce is checked only when the options expect one.
        if (options.nonce != null) {
            if (TextUtils.isEmpty(nonce)) {
                throw NonceClaimMissingException()
            } else if (options.nonce != nonce) {
                throw NonceClaimMismatchException(options.nonce, nonce)
            }
        }

        // 8. Check the "org_id" claim matches the one in the options
        if (options.organization != null) {
            val organizationId = idToken.organizationId
            if (TextUtils.isEmpty(organizationId)) {
                throw OrgClaimMissingException()
            } else if (options.organization != organizationId) {
                throw OrgClaimMismatchException(options.organization, organizationId)
            }
        }

        // 9. Check the "azp" claim matches the one in the options
        if (audience.size > 1) {
            val azp = idToken.authorizedParty
            if (TextUtils.isEmpty(azp)) {
                throw AzpClaimMissingException()
            }
            if (options.audience != azp) {
                throw AzpClaimMismatchException(options.audience, azp)
            }
        }

        // 10. Check the "auth_time"
        if (options.maxAgeSeconds != null) {
            // The deadline is auth_time plus max age plus leeway, for example 1000 + 300 + 60 =
            // 1360 s.
            val authTime = idToken.authTime ?: throw AuthTimeClaimMissingException()
            now.time = authTime
            now.add(Calendar.SECOND, options.maxAgeSeconds!!)
            now.add(Calendar.SECOND, leeway)
            val authTimeExp = now.time
            if (current.after(authTimeExp)) {
                throw AuthTimeClaimMismatchException(
                    current.time / 1000,
                    authTimeExp.time / 1000
                )
            }
        }
    }

    companion object {
        /**
         * Seconds, used when the options give no leeway.
         */
        private const val DEFAULT_LEEWAY_SEC = 60
    }

}
