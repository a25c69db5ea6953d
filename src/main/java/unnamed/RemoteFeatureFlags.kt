package unnamed

import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import java.util.concurrent.ConcurrentHashMap

/**
 * The remote feature flags and their variables as the A/B testing provider last delivered them:
 * the features that are on, by their key, each with its variables by name. A feature not delivered
 * reads as off and its variables as null, so callers fall back to their own defaults.
 */
class RemoteFeatureFlags {
    private val features = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Replaces the delivered features: the keys of the features that are on, with their variables. */
    fun setFeatures(enabled: Map<String, Map<String, Any?>>) {
        features.keys.retainAll(enabled.keys)
        features.putAll(enabled)
    }

    fun isEnabled(feature: FeatureKey): Boolean = features.containsKey(feature.getValue())

    /** The variable as delivered (text, number, boolean or JSON text), null when absent. */
    fun getValue(feature: FeatureKey, variable: String): Any? = features[feature.getValue()]?.get(variable)

    fun getString(feature: FeatureKey, variable: String): String? = getValue(feature, variable)?.toString()

    fun getIntValue(feature: FeatureKey, variable: String): Int? = when (val value = getValue(feature, variable)) {
        is Number -> value.toInt()
        null -> null
        else -> value.toString().trim().toIntOrNull()
    }

    fun getDoubleValue(feature: FeatureKey, variable: String): Double? = when (val value = getValue(feature, variable)) {
        is Number -> value.toDouble()
        null -> null
        else -> value.toString().trim().toDoubleOrNull()
    }

    companion object {
        @JvmField
        val instance = RemoteFeatureFlags()

        fun isEnabled(feature: FeatureKey): Boolean = instance.isEnabled(feature)

        fun getString(feature: FeatureKey, variable: String): String? = instance.getString(feature, variable)
    }
}
