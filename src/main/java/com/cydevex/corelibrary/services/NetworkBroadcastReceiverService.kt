/*
 * Tracks device connectivity and republishes it as NetworkInfo values. Platform signals come in
 * through registerNetworkCallback, which uses a connectivity broadcast receiver below API level N
 * and a default-network callback from N on. Both paths, and refreshNetworkInfo, end in
 * publishNetworkInfo. That method stores the value in rawConnection and emits it on
 * networkObservable. For Available values it also records the type in a companion field shared by
 * every instance. Until a callback fires or a refresh runs, rawConnection holds its initial
 * Available value.
 */
package com.cydevex.corelibrary.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import snail.Observable
import unnamed.ErrorReporterProvider
import unnamed.NetworkInfo
import unnamed.NetworkInfoSource
import unnamed.NotificationPreference
import unnamed.TransportTypes

class NetworkBroadcastReceiverService(
    private val rawConnection: NotificationPreference<NetworkInfo> = NotificationPreference(
        NetworkInfo.Available()
    )
) {
    // Updates from the raw connection, debounced by one second
    private val networkObservable: Observable<NetworkInfo> =
        rawConnection.source.debounce(delayMs = 1000L)

    companion object {
        // Shared by all instances. It starts as "NONE" and is overwritten by every published
        // Available value, including one whose type is null.
        private var currentNetworkType: String? = "NONE"

        fun getNetworkType(): String? {
            return currentNetworkType
        }
    }

    /**
     * Reads the current state on demand and sends it through the same publish path the callbacks
     * use.
     */
    fun refreshNetworkInfo(context: Context) {
        val networkInfo = fetchNetworkInfo(context)
        publishNetworkInfo(networkInfo)
    }

    /**
     * A SecurityException while reading network state is logged. The method then returns an
     * Available value typed "UNAVAILABLE" but with isActive true, so callers always get a result.
     */
    fun fetchNetworkInfo(context: Context): NetworkInfo {
        return try {
            NetworkInfoSource.getNetworkInfo(context)
        } catch (se: SecurityException) {
            ErrorReporterProvider.reporter?.logError(
                "Error registering network callback",
                se
            )
            NetworkInfo.Available(type = "UNAVAILABLE", isActive = true)
        }
    }

    /**
     * Returns the same debounced instance on every call, so all subscribers share one stream.
     */
    fun getNetworkObservable(): Observable<NetworkInfo> {
        return networkObservable
    }

    fun isConnected(): Boolean {
        return rawConnection.value.isConnected()
    }

    fun registerNetworkCallback(context: Context) {
        // Below API 24 the connectivity broadcast is used, and each broadcast triggers a full
        // re-read of the network state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(ctx: Context, intent: Intent) {
                    val networkInfo = fetchNetworkInfo(ctx)
                    publishNetworkInfo(networkInfo)
                }
            }, intentFilter)
        } else {
            // Any RuntimeException from the service lookup or the registration is logged rather
            // than thrown, and in that case no callback is registered.
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                connectivityManager?.registerDefaultNetworkCallback(object :
                    ConnectivityManager.NetworkCallback() {
                    // A network counts as active only when it has internet capability and the
                    // system has also validated it, so a network without validated internet
                    // reports isActive false.
                    fun hasValidCapabilities(capabilities: NetworkCapabilities): Boolean {
                        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        super.onCapabilitiesChanged(network, networkCapabilities)
                        // Starts from the last published type. If the last type was X and no
                        // listed transport matches, X is published again.
                        var networkType: String? = getNetworkType()
                        // The first matching transport decides the type
                        for (entry in TransportTypes.getAll().entries) {
                            if (networkCapabilities.hasTransport(entry.key)) {
                                networkType = entry.value
                                break
                            }
                        }
                        val validated = hasValidCapabilities(networkCapabilities)
                        publishNetworkInfo(
                            NetworkInfo.Available(
                                type = networkType,
                                isActive = validated
                            )
                        )
                    }

                    // Publishes a disconnected state with type "NONE", which also resets the
                    // shared type.
                    override fun onLost(network: Network) {
                        super.onLost(network)
                        publishNetworkInfo(NetworkInfo.Available(type = "NONE", isActive = false))
                    }
                })
            } catch (ex: RuntimeException) {
                ErrorReporterProvider.reporter?.logError("Error registering network callback", ex)
            }
        }
    }

    fun publishNetworkInfo(networkInfo: NetworkInfo) {
        // An Unavailable value that arrives while still connected falls through and replaces the
        // stored state like any other value.
        when (networkInfo) {
            is NetworkInfo.Available -> currentNetworkType = networkInfo.type
            is NetworkInfo.Unavailable -> if (!rawConnection.value.isConnected()) {
                // Already disconnected: re-emit the stored state without replacing it
                networkObservable.next(rawConnection.value)
                return
            }
        }
        rawConnection.update(networkInfo)
        networkObservable.next(networkInfo)
    }
}
