/*
 * Holds URL-matching rules for caching and purging API responses, decoded from a feature-flag JSON
 * value when the object is first used. loadAllConfigs reads the production or the staging
 * variable. Any read or parse failure is reported and yields empty lists, so both finders then
 * return null. Each finder returns the first rule whose service text occurs in the URL and whose
 * method set contains the lowercased HTTP method.
 */
package unnamed

import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

internal object ApiCacheConfig {
    /**
     * Each list calls loadAllConfigs separately, so the flag is read and parsed twice during
     * initialisation.
     */
    val cacheConfigs: List<Config> = loadAllConfigs().cacheConfig
    val purgeConfigs: List<Config> = loadAllConfigs().purgeConfig

    fun findCacheConfig(url: String, method: String): Config? {
        return cacheConfigs.find {
            // The service is matched as a substring, and the method is lowercased first. For
            // example, "GET" matches only if "get" is in methods, so methods must be stored in
            // lowercase.
            url.contains(it.service) && method.lowercase(Locale.US) in it.methods
        }
    }

    fun loadAllConfigs(): AllConfigs {
        return try {
            val abValue = if(FeatureFlags.instance.isProduction()) FeatureFlags.get(FeatureKey.CACHE_ENABLED, VariableKey.CACHE_CONFIG.key).toString() else FeatureFlags.get(FeatureKey.CACHE_ENABLED, VariableKey.CACHE_CONFIG_STAGING.key).toString()
            Json.decodeFromString(AllConfigs.serializer(), abValue)
        } catch (t: Throwable) {
            ErrorReporterProvider.reporter?.logError("Error in getting cache config", t)
            // Both lists are empty here, so every later lookup returns null. If the reporter is
            // null, the failure goes unrecorded.
            AllConfigs(ArrayList(), ArrayList())
        }
    }

    fun findPurgeConfig(url: String, method: String): Config? {
        return purgeConfigs.find {
            url.contains(it.service) && method.lowercase(Locale.US) in it.methods
        }
    }

    /**
     * timeoutMillis and tag are decoded and carried to callers, but nothing in this object reads
     * them.
     */
    @Serializable
    @SerialName("com.cydevex.corelibrary.config.ApiCacheConfig.Config")
    data class Config(
        val service: String,
        val methods: Set<String>,
        val timeoutMillis: Long,
        val tag: String,
    )

    @Serializable
    @SerialName("com.cydevex.corelibrary.config.ApiCacheConfig.AllConfigs")
    data class AllConfigs(
        val cacheConfig: List<Config>,
        val purgeConfig: List<Config>,
    )
}
