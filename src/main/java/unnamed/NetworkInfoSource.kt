package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads the current connection from the ConnectivityManager. */
object NetworkInfoSource {
    /**
     * Unavailable when there is no active network; otherwise Available with the first matching
     * transport of TransportTypes and active when the network has internet and is validated.
     * Reading the network state without its permission throws SecurityException.
     */
    fun getNetworkInfo(context: Context): NetworkInfo {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkInfo.Unavailable
        val network = manager.activeNetwork ?: return NetworkInfo.Unavailable
        val capabilities = manager.getNetworkCapabilities(network) ?: return NetworkInfo.Unavailable
        val type = TransportTypes.getAll().entries.firstOrNull { capabilities.hasTransport(it.key) }?.value
        val active = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        return NetworkInfo.Available(type = type, isActive = active)
    }
}
