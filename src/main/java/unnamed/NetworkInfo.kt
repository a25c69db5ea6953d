package unnamed

/**
 * The device's connection as the network monitor last saw it. Available carries the transport
 * type ("WIFI", "CELLULAR", ..., "NONE") and whether the network is usable (internet and
 * validated); Unavailable means no network at all.
 */
sealed class NetworkInfo {
    abstract fun isConnected(): Boolean

    class Available(val type: String? = null, val isActive: Boolean = true) : NetworkInfo() {
        override fun isConnected(): Boolean = isActive
    }

    object Unavailable : NetworkInfo() {
        override fun isConnected(): Boolean = false
    }
}
