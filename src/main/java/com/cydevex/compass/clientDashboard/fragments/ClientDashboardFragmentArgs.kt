package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.CompassUniversalLink

/**
 * The dashboard's arguments: the Overview link HomeContainerFragment hands to the start
 * destination under "overviewData" (null when the tab opens without a link).
 */
data class ClientDashboardFragmentArgs(
    val overview: CompassUniversalLink.Overview? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClientDashboardFragmentArgs {
            bundle.setClassLoader(ClientDashboardFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return ClientDashboardFragmentArgs(bundle.getParcelable<CompassUniversalLink.Overview>("overviewData"))
        }
    }
}
