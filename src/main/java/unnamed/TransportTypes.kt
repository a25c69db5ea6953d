package unnamed

import android.net.NetworkCapabilities

/** The transports a network may use, with the names the app reports them under, in lookup order. */
object TransportTypes {
    private val all: Map<Int, String> = linkedMapOf(
        NetworkCapabilities.TRANSPORT_WIFI to "WIFI",
        NetworkCapabilities.TRANSPORT_CELLULAR to "CELLULAR",
        NetworkCapabilities.TRANSPORT_ETHERNET to "ETHERNET",
        NetworkCapabilities.TRANSPORT_VPN to "VPN",
        NetworkCapabilities.TRANSPORT_BLUETOOTH to "BLUETOOTH",
    )

    fun getAll(): Map<Int, String> = all
}
