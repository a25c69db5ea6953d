/*
 * Mutable holder of claim values: issuer and audience are fixed and required at construction, the
 * verifier is fixed but may be null, and subject, expiry, leeway, max age and nonce stay null
 * until their setters are called.
 */
package unnamed;

import java.util.Date;

public final class JwtClaims {

    public final String issuer;

    public final String audience;

    public final SignatureVerifier algorithm;

    public String subject;

    public Date expiresAt;

    /**
     * Boxed Integer, so null can mark that no leeway was set; maxAgeSeconds works the same way.
     */
    public Integer leewaySeconds;

    public Integer maxAgeSeconds;

    public String nonce;

    public String organization;

    /**
     * Fails at once if issuer or audience is null; signatureVerifier is stored without any check.
     */
    public JwtClaims(String issuer, String audience, SignatureVerifier signatureVerifier) {
        Intrinsics.checkNotNullParameter(issuer, "issuer");
        Intrinsics.checkNotNullParameter(audience, "audience");
        this.issuer = issuer;
        this.audience = audience;
        this.algorithm = signatureVerifier;
    }

    public final String getAudience() {
        return this.audience;
    }

    public final Date getExpiresAt() {
        return this.expiresAt;
    }

    public final Integer getLeewaySeconds() {
        return this.leewaySeconds;
    }

    public final String getIssuer() {
        return this.issuer;
    }

    public final Integer getMaxAgeSeconds() {
        return this.maxAgeSeconds;
    }

    public final String getNonce() {
        return this.nonce;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final SignatureVerifier getAlgorithm() {
        return this.algorithm;
    }

    /**
     * The Date is stored by reference, so later changes to that object show through getExpiresAt.
     */
    public final void setExpiresAt(Date date) {
        this.expiresAt = date;
    }

    public final void setLeewaySeconds(Integer num) {
        this.leewaySeconds = num;
    }

    public final void setMaxAgeSeconds(Integer num) {
        this.maxAgeSeconds = num;
    }

    public final void setNonce(String str) {
        this.nonce = str;
    }

    public final void setSubject(String str) {
        this.subject = str;
    }
}
