package unnamed

import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService

/** Tells a view model whether the device is online, from the app's network receiver. */
class ConnectivityObserver(
    private val networkService: NetworkBroadcastReceiverService
) {
    fun isConnected(): Boolean = networkService.isConnected()
}
