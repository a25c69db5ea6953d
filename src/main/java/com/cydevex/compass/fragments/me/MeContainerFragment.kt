/*
 * A container fragment hosts the Me tab's nested navigation graph and routes back presses,
 * signed-out state and deep links into it. onCreateView resolves the NavController from the host
 * view. Deep links handled by onUniversalLinkReceived are stored in pendingAction, which runs at
 * once if the controller exists and otherwise waits for onViewCreated. onResume sends signed-out
 * users to the authentication container. Back presses from the main activity view model reach
 * handleBack, which returns to Home at the Me root and otherwise navigates up.
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.cydevex.authentication.view.fragments.AuthenticationContainerFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.corelibrary.extensions.observeEvent
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.MarketWatchSummaryFragmentNavData
import com.cydevex.router.models.nav.NavData

import unnamed.AppComponent
import unnamed.TabFragment
import unnamed.lifecycleOwner
import unnamed.navigateToDestination
import unnamed.navigateSafely

class MeContainerFragment : BaseFragment(),
    MeFragment.Callbacks,
    AuthenticationContainerFragment.Listener,
    TabFragment {

    private lateinit var navController: NavController
    /**
     * Holds at most one deep-link navigation, so a second link that arrives before the first runs
     * replaces it.
     */
    private var pendingAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_me_container, container, false)

        // Once this is assigned, the isInitialized checks in onUniversalLinkReceived run deep-link actions at
        // once.
        navController = Navigation.findNavController(view.findViewById(R.id.me_container_fragment_host))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationEvents()

        // Runs a link that arrived before the view existed. Clearing it afterwards stops the same
        // navigation from repeating when the view is created again.
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onResume() {
        super.onResume()
        // Signed out, the tab shows the authentication container, as the More tab does.
        if (!AppComponent.from(requireContext()).coreLibraryFactory.sessionManager.isLoggedIn) {
            navigateToAuthentication()
        }
    }

    private fun navigateToAuthentication() {
        // Without this check every resume while signed out would push another authentication
        // destination onto the stack.
        if (navController.currentDestination?.id != R.id.authentication_container_fragment) {
            navController.navigateSafely(ActionOnlyNavDirections(R.id.action_me_fragment_to_auth_container_nav))
        }
    }

    override fun onContentChanged() {}

    override fun reset() {
        if (::navController.isInitialized) {
            // Passing false keeps me_fragment itself, leaving the tab at its root rather than
            // empty.
            navController.popBackStack(R.id.me_fragment, false)
        }
    }

    override fun onNavBarItemSelected() {}

    override fun onNavDataReceived(navData: NavData) {}

    /**
     * A null link, or any link type other than the two handled, leaves pendingAction unchanged.
     * Each handled link first pops to me_fragment, so the target opens directly above the root.
     */
    override fun onUniversalLinkReceived(universalLink: CompassUniversalLink?) {
        universalLink?.let {
            when (it) {
                is CompassUniversalLink.SavedSearch -> {
                    pendingAction = {
                        navController.popBackStack(R.id.me_fragment, false)
                        navController.navigateSafely(MeFragmentDirections.toSavedSearches(it.navData))
                    }
                }

                is CompassUniversalLink.MarketWatch -> {
                    pendingAction = {
                        navController.popBackStack(R.id.me_fragment, false)
                        navController.navigateSafely(MeFragmentDirections.toMarketWatch(MarketWatchSummaryFragmentNavData(it.marketWatchId)))
                    }
                }

                else -> {}
            }

            // Before the view exists the action waits for onViewCreated.
            if (::navController.isInitialized) {
                pendingAction?.invoke()
                pendingAction = null
            }
        }
    }

    fun observeNavigationEvents() {
        // Back presses published by the main activity view model are routed to handleBack.
        mainActivityViewModel.onBackPressedObserver.observeEvent(lifecycleOwner()) { handleBack() }
    }

    override fun navigateTo(destination: NavDirections, id: Int) {
        navController.navigateToDestination(destination, id)
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun handleBack() {
        super.handleBack()

        // At the root destination, back switches to the Home tab instead of popping the nested
        // graph.
        if (canNavigate()) {
            if (navController.currentDestination?.id == R.id.me_fragment) {
                mainActivityListener?.showHome()
            } else {
                navController.navigateUp()
            }
        }
    }

    override fun onFinish() {}

    /**
     * When the authentication flow closes, the activity navigates back rather than this container.
     */
    override fun onClosed() {
        mainActivityListener?.navigateBack()
    }
}
