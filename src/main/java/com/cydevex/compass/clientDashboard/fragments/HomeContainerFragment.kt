/*
 * Hosts the home tab's nested navigation graph and forwards tab-level events into it. Universal
 * links that arrive before the view exists are stored as one pending action and replayed once the
 * graph is set. Back presses come through the activity's view model. They pop the nested stack and
 * finish the activity when nothing is left to pop. The bottom navigation is hidden only while the
 * client invitation screen is showing.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.corelibrary.extensions.observeEvent
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.NavData
import unnamed.HomeContainerBinding
import unnamed.TabFragment
import unnamed.lifecycleOwner

class HomeContainerFragment: BaseFragment(), TabFragment {

    private lateinit var navController: NavController

    /**
     * Holds at most one deferred link action, so a later link received before the view exists
     * replaces an earlier one.
     */
    private var pendingLinkAction: (() -> Unit)? = null

    private fun navigateToOverview(overview: CompassUniversalLink.Overview) {
        val bundle = Bundle().apply {
            putParcelable("overviewData", overview)
        }
        // Restarts the home back stack at its start destination with the overview data in its
        // arguments (setGraph with the graph already set would keep the old stack and arguments).
        navController.navigate(R.id.clientDashboardFragment, bundle, NavOptions.Builder().setPopUpTo(R.id.home_nav, true).build())
    }

    override fun onUniversalLinkReceived(link: CompassUniversalLink?) {
        // Only Overview links lead anywhere, and any other link type, or null, makes the action a
        // no-op.
        val action: () -> Unit = {
            (link as? CompassUniversalLink.Overview)?.let { overview ->
                navigateToOverview(overview)
            }
        }
        // navController is assigned only in onViewCreated, so a link received earlier has to wait.
        if (::navController.isInitialized) {
            action()
            pendingLinkAction = null
        } else {
            // Save and replay later
            pendingLinkAction = action
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return HomeContainerBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nestedNavHost = childFragmentManager.findFragmentById(R.id.fcv_nav_host_container) as NavHostFragment
        navController = nestedNavHost.navController
        // Registered before setGraph, so the start destination also sets the bottom navigation's
        // visibility.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.clientInvitationFragment) {
                mainListener?.hideBottomNavigation()
            } else {
                mainListener?.showBottomNavigation()
            }
        }
        navController.setGraph(R.navigation.home_nav_graph)
        mainActivityViewModel.onBackPressedObserver.observeEvent(lifecycleOwner()) {
            handleBack()
        }
        // Replayed only after setGraph, so navigateToOverview finds R.id.home_nav and
        // R.id.clientDashboardFragment in the graph.
        pendingLinkAction?.invoke()
        pendingLinkAction = null
    }

    override fun handleBack() {
        super.handleBack()
        // Every tab may observe the same back event, so only the active tab acts on it.
        if (!isActiveTab) {
            return
        }
        // popBackStack returns false when the nested stack has nothing to pop. Back from the home
        // root therefore closes the activity.
        if (!navController.popBackStack()) {
            activity?.finish()
        }
    }

    override fun onNavDataReceived(navData: NavData) {
        // no-op
    }

    /**
     * Returns to the dashboard, keeping it on the stack because inclusive is false. Before the
     * view is created this does nothing.
     */
    override fun reset() {
        if (::navController.isInitialized) {
            navController.popBackStack(R.id.clientDashboardFragment, false)
        }
    }
}
