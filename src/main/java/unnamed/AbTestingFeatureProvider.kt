package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.optimizelyjson.OptimizelyJSON

/**
 * The app's feature flags from Optimizely. Construction starts the manager (it fetches the
 * project's datafile in the background); once it is ready, every FeatureKey is decided for the
 * current user and the features that are on, with their variables, are handed to RemoteFeatureFlags
 * on the main thread, where the screens read them. Until then, and with no manager, every
 * feature reads as off and every variable as null.
 *
 * The user is the signed-in person of featureConfig; without one, decisions are made for a guest.
 */
class AbTestingFeatureProvider(
    context: Context,
    private val manager: OptimizelyManager?
) : AbFeatureProvider {

    @Volatile
    private var client: OptimizelyClient? = null

    @Volatile
    private var session: SessionHandler? = null

    init {
        manager?.initialize(context.applicationContext, null as Int?) { started ->
            Handler(Looper.getMainLooper()).post {
                client = started
                deliverFeatures()
            }
        }
    }

    override fun setFeatureConfig(value: SessionHandler?) {
        session = value
        deliverFeatures()
    }

    override fun getFeatureConfig(): SessionHandler? = session

    override fun isReady(): Boolean = client?.isValid == true

    override fun isEnabled(featureKey: FeatureKey): Boolean = isEnabledWithOverrides(featureKey, emptyMap())

    /** Decided with the overrides as the user's attributes. */
    override fun isEnabledWithOverrides(featureKey: FeatureKey, overrides: Map<String, String>): Boolean {
        val ready = readyClient() ?: return false
        return ready.isFeatureEnabled(featureKey.getValue(), userId(), overrides) == true
    }

    override fun getFeatureValue(featureKey: FeatureKey, payloadElementName: String): OptimizelyJSON? =
        readyClient()?.getFeatureVariableJSON(featureKey.getValue(), payloadElementName, userId())

    override fun getBooleanValue(featureKey: FeatureKey, payloadElementName: String): Boolean? =
        readyClient()?.getFeatureVariableBoolean(featureKey.getValue(), payloadElementName, userId())

    override fun getIntValue(featureKey: FeatureKey, payloadElementName: String): Int? =
        readyClient()?.getFeatureVariableInteger(featureKey.getValue(), payloadElementName, userId())

    override fun getDoubleValue(featureKey: FeatureKey, payloadElementName: String): Double? =
        readyClient()?.getFeatureVariableDouble(featureKey.getValue(), payloadElementName, userId())

    override fun getStringValue(featureKey: FeatureKey, payloadElementName: String): String? =
        readyClient()?.getFeatureVariableString(featureKey.getValue(), payloadElementName, userId())

    private fun readyClient(): OptimizelyClient? = client?.takeIf { it.isValid }

    private fun userId(): String = session?.user?.personId ?: GUEST_USER_ID

    /** Decides every feature for the current user and hands the ones that are on to RemoteFeatureFlags. */
    private fun deliverFeatures() {
        val ready = readyClient() ?: return
        val user = ready.createUserContext(userId()) ?: return
        val enabled = LinkedHashMap<String, Map<String, Any?>>()
        for (key in FeatureKey.values()) {
            val decision = user.decide(key.getValue())
            if (decision.enabled) {
                enabled[key.getValue()] = decision.variables.toMap() ?: emptyMap()
            }
        }
        RemoteFeatureFlags.instance.setFeatures(enabled)
    }

    private companion object {
        const val GUEST_USER_ID = "guest"
    }
}
