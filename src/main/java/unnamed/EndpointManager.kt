package unnamed

import com.cydevex.corelibrary.services.persistors.CompassPersistor

/**
 * Where the backend is. The base URL is the plain (not encrypted) persisted string under
 * BASE_URL_KEY, read on each use, so a new value takes effect on the next request. There is no
 * built-in host: until the setting is saved, baseUrl is empty and requests fail.
 */
class EndpointManager(
    private val persistor: CompassPersistor,
    val isProduction: Boolean,
) {
    /** For example "http://127.0.0.1:8080", without a trailing path. */
    val baseUrl: String
        get() = persistor.loadString(BASE_URL_KEY, false)?.trimEnd('/') ?: ""

    companion object {
        const val BASE_URL_KEY = "endpoint_base_url"
    }
}
