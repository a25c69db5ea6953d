package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey

/**
 * The app's switches. Build switches are fixed here: this build talks to a non-production backend.
 * Remote switches read the A/B values in RemoteFeatureFlags (off until delivered).
 * The API response cache runs while the local Vinyl cache setting is on (setVinylCacheEnabled,
 * default on) and the remote cache_enabled feature allows it.
 */
class FeatureFlags {
    /** A remote switch: on while the A/B values in RemoteFeatureFlags hold [key]. */
    class Switch(private val key: FeatureKey) {
        fun isEnabled(): Boolean = RemoteFeatureFlags.isEnabled(key)
    }

    fun isProduction(): Boolean = false

    /** Remote: client_dashboard_m0_pre_release on gives consumers the Home tab (the client dashboard). */
    fun isHomeTabEnabled(): Boolean = RemoteFeatureFlags.isEnabled(FeatureKey.CLIENT_DASHBOARD_M0)

    /** Remote: hide_error_image on leaves the picture off the generic error screen. */
    fun hideErrorImage(): Boolean = RemoteFeatureFlags.isEnabled(FeatureKey.HIDE_ERROR_IMAGE)

    /** Remote: with dynamic_client_timeout on, request timeouts come from its timeout variable. */
    fun isDynamicTimeoutEnabled(): Boolean = RemoteFeatureFlags.isEnabled(FeatureKey.DYNAMIC_CLIENT_TIMEOUT)

    /** The Optimizely project's SDK key, a setting of the build (the manifest's optimizely_sdk_key). */
    fun getOptimizelySdkKey(context: Context): String? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("optimizely_sdk_key")

    /** The service name the app reports to Datadog under. */
    fun getServiceName(): String = "android-compass-app"

    /** Remote: datadog_rum's session sample rates by kind of user (agent, consumer, guest), null when absent. */
    fun getVariantMap(): Map<VariableKey, Int?> = listOf(VariableKey.AGENT, VariableKey.CONSUMER, VariableKey.GUEST)
        .associateWith { RemoteFeatureFlags.instance.getIntValue(FeatureKey.DATADOG_RUM_SAMPLING, it.key) }

    fun setVinylCacheEnabled(enabled: Boolean) {
        vinylCacheEnabled = enabled
    }

    companion object {
        @JvmField
        val instance = FeatureFlags()

        @Volatile
        private var vinylCacheEnabled = true

        fun isApiCacheEnabled(): Boolean = vinylCacheEnabled

        fun isApiCacheAllowed(): Boolean = RemoteFeatureFlags.isEnabled(FeatureKey.CACHE_ENABLED)

        /** Remote: agent_branding on lets a session carry its branding agent. */
        /** Remote: with disable_zendesk on, support chat opens ChatNavigator instead of Zendesk messaging. */
        fun useAlternateChat(): Boolean = RemoteFeatureFlags.isEnabled(FeatureKey.DISABLE_ZENDESK)

        fun isBrandingAgentEnabled(): Boolean = RemoteFeatureFlags.isEnabled(FeatureKey.AGENT_BRANDING)

        /**
         * Remote: client_dashboard_m0 on creates a collection on the client dashboard's create
         * screen; off, in the name dialog.
         */
        fun isCreateCollectionScreenEnabled(): Boolean = RemoteFeatureFlags.isEnabled(FeatureKey.CLIENT_DASHBOARD_M0)

        /** Remote: client_dashboard_m0 on opens a collection in the client dashboard; off, in the collection screen. */
        fun isCollectionsEnabled(): Boolean = RemoteFeatureFlags.isEnabled(FeatureKey.CLIENT_DASHBOARD_M0)

        /**
         * Build: a client's deals are ordered (invite state, then owner name) and the first one not
         * declined becomes active when none is; deals are fetched when a screen asks for them.
         */
        fun isDealOrderingEnabled(): Boolean = true

        fun isSelectionEnabled(): Boolean = true

        /** Build: listings open in the new listing detail (ListingDetailV2Activity). */
        val newListingDetail: Boolean = true

        fun shouldSkipDealsFetch(): Boolean = false

        fun canFetchDeals(): Boolean = true

        /**
         * Build: listing cards (LargeListingCardView) show the listing's corner badges; off, they show
         * the status labels (incentive, inventory, status, open house) instead.
         */
        fun isListingCornerBadgesEnabled(): Boolean = true

        /** A remote variable of [feature], null when absent. */
        fun get(feature: FeatureKey, variable: String): Any? = RemoteFeatureFlags.instance.getValue(feature, variable)

        /** Remote: collaborators on lets a collection owner invite collaborators. */
        val collaborators = Switch(FeatureKey.COLLABORATORS)

        /** Remote: collection_users_commands on removes collection users through the users commands service. */
        val collectionUsersCommands = Switch(FeatureKey.COLLECTION_USERS_COMMANDS)

        /** Remote: email_invites on invites collaborators by e-mail address. */
        val EMAIL_INVITES = Switch(FeatureKey.EMAIL_INVITES)

        /**
         * Remote: default_interest_rate's rate variable, the annual percent a mortgage calculation
         * starts from; 5.11 while the service gives none.
         */
        fun defaultMortgageRate(): Double = (get(FeatureKey.DEFAULT_INTEREST_RATE, "rate") as? Number)?.toDouble() ?: 5.11

        /**
         * Remote: new_transit_service on with the geo among its geoIds variable (a comma-separated
         * list) gives that geo's listings the nearby stations of the transit service.
         */
        fun isTransitAvailable(geoId: String?): Boolean = geoId != null &&
            get(FeatureKey.NEW_TRANSIT_SERVICE, VariableKey.GEOIDS.key)?.toString()?.split(',')?.any { it.trim() == geoId } == true

        /** Remote: search_consumer_listing_cards on shows consumers listings on the consumer listing cards. */
        val consumerListingCards = Switch(FeatureKey.SEARCH_CONSUMER_LISTING_CARDS)

        /** Remote: client_dashboard_m0 on gives consumers the client dashboard's overview and its comments screens. */
        val NEW_CONSUMER_OVERVIEW = Switch(FeatureKey.CLIENT_DASHBOARD_M0)

        /** Remote: in_app_update_v2's variables, which decide the in-app update prompt. */
        val sessionManager = InAppUpdateVariables
    }

    /** The variables of in_app_update_v2: minimum versions and staleness as numbers, who is prompted as switches. */
    object InAppUpdateVariables {
        fun getIntVariable(key: VariableKey): Int? = RemoteFeatureFlags.instance.getIntValue(FeatureKey.IN_APP_UPDATE_V2, key.key)

        fun isEnabled(key: VariableKey): Boolean =
            RemoteFeatureFlags.instance.getString(FeatureKey.IN_APP_UPDATE_V2, key.key).toBoolean()
    }
}
