package unnamed

import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey

/**
 * The app's switches. Build switches are fixed here: this build talks to a non-production backend
 * and has no home tab. Remote switches read the A/B values in FeatureFlags2 (off until delivered).
 * The API response cache runs while the local Vinyl cache setting is on (setVinylCacheEnabled,
 * default on) and the remote cache_enabled feature allows it.
 */
class FeatureFlags {
    fun isProduction(): Boolean = false

    fun isHomeTabEnabled(): Boolean = false

    /** Remote: with dynamic_client_timeout on, request timeouts come from its timeout variable. */
    fun isDynamicTimeoutEnabled(): Boolean = FeatureFlags2.isEnabled(FeatureKey.DYNAMIC_CLIENT_TIMEOUT)

    fun setVinylCacheEnabled(enabled: Boolean) {
        vinylCacheEnabled = enabled
    }

    companion object {
        @JvmField
        val instance = FeatureFlags()

        @Volatile
        private var vinylCacheEnabled = true

        fun isApiCacheEnabled(): Boolean = vinylCacheEnabled

        fun isApiCacheAllowed(): Boolean = FeatureFlags2.isEnabled(FeatureKey.CACHE_ENABLED)

        /** Remote: agent_branding on lets a session carry its branding agent. */
        fun isBrandingAgentEnabled(): Boolean = FeatureFlags2.isEnabled(FeatureKey.AGENT_BRANDING)

        /** A remote variable of [feature], null when absent. */
        fun get(feature: FeatureKey, variable: String): Any? = FeatureFlags2.instance.getValue(feature, variable)
    }
}
