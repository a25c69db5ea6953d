/*
 * Hosts the More tab's own navigation graph and moves through it according to sign-in state, back
 * presses and authentication results. onCreateView finds the NavController inside the inflated
 * layout, and every navigation method here goes through it. Those methods must therefore not run
 * before the view exists, and only reset checks for that. On each resume a signed-out user is sent
 * to the authentication container. An authentication result that arrives through the main
 * activity's view model moves the tab to its default destination, and back presses from that same
 * view model are routed to onParentBackPressed.
 */
package com.cydevex.compass.fragments.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.cydevex.authentication.view.fragments.AuthenticationContainerFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.more.MoreContainerViewModel
import com.cydevex.corelibrary.extensions.observeEvent
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.NavData
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.launch
import unnamed.DefaultDestinationDirections
import unnamed.TabFragment
import unnamed.lifecycleOwner
import unnamed.navigateInclusive
import unnamed.navigateSafely
import unnamed.moreContainerViewModel

class MoreContainerFragment :
    BaseFragment(),
    MoreFragment.Listener,
    AuthenticationContainerFragment.Listener,
    TabFragment {
    companion object {
        fun newInstance() = MoreContainerFragment()
    }

    lateinit var navController: NavController
    /**
     * Built on first use from the app component; requireContext throws if that first use comes
     * while the fragment is detached.
     */
    val viewModel: MoreContainerViewModel by lazy { AppComponent.from(requireContext()).moreContainerViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_more_container, container, false)
        navController = Navigation.findNavController(view.findViewById<View>(R.id.more_container_fragment_host))
        return view
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so coming back to the tab after signing out reopens
        // authentication.
        if (!viewModel.isLoggedIn.value) {
            navigateToAuthentication()
        }
    }

    override fun onStart() {
        super.onStart()
        // The view outlives a stop, so the observer of the last start goes first: one per result.
        mainActivityViewModel.accountActivityObserver.removeObservers(lifecycleOwner())
        mainActivityViewModel.accountActivityObserver.observe(lifecycleOwner()) {
            it ?: return@observe
            handleAuthResult(it.requestCode, it.resultCode, it.data)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewBindings()
    }

    override fun reset() {
        // A tab whose view was never created has no controller and nothing to reset.
        if (!::navController.isInitialized) return

        mainActivityViewModel.navigatorService.resetNavDestination(1002)
        // Passing false keeps more_fragment itself and pops every destination above it.
        navController.apply { popBackStack(R.id.more_fragment, false) }
    }

    fun setupViewBindings() {
        lifecycleOwner().lifecycleScope.launch {
            // Each value the login flow emits logs a view of the MoreFragment screen; nothing is
            // logged while the tracker is null.
            viewModel.isLoggedIn.collect { AnalyticsHolder.tracker?.track(MoreFragment::class.java.simpleName) }
        }

        mainActivityViewModel.onBackPressedObserver.observeEvent(lifecycleOwner()) { onParentBackPressed() }
    }

    override fun navigateToAuthentication() {
        // Skips when the authentication container is already current, so repeated resumes do not
        // stack copies of it.
        if (navController.currentDestination?.id != R.id.authentication_container_fragment) {
            navController.navigateSafely(
                MoreFragmentDirections.actionToAuthContainerNav(),
            )
        }
    }

    override fun onUniversalLinkReceived(link: CompassUniversalLink?) {
        // no-op
    }

    override fun onNavDataReceived(navData: NavData) {
        // no-op
    }

    override fun navigateToDefaultDestination() {
        navController.navigateSafely(DefaultDestinationDirections.actionToDefaultDestination())
    }

    override fun navigate(
        destination: NavDirections,
        startInclusive: Int,
    ) {
        navController.navigateInclusive(destination, startInclusive)
    }

    // The authentication container's end: signed in, the tab shows its root; closed, the app leaves
    // the tab as a back press would.
    override fun onFinish() = navigateToDefaultDestination()

    override fun onClosed() {
        mainActivityListener?.navigateBack()
    }

    override fun finishHostActivity() {
        mainActivityListener?.onFinish()
    }

    override fun onParentBackPressed() {
        super.onParentBackPressed()
        // Back presses are ignored while this tab is not the active one.
        if (!isActiveTab) return
        when {
            // At the tab root the host is finished, and on the authentication and edit-profile
            // screens the press is left alone; anywhere else the tab returns to its default
            // destination.
            navController.currentDestination?.id == R.id.more_fragment ->
                mainActivityListener?.onFinish()

            navController.currentDestination?.id == R.id.authentication_container_fragment ->
                return

            navController.currentDestination?.id == R.id.edit_profile_fragment ->
                return

            else -> navController.navigateSafely(DefaultDestinationDirections.actionToDefaultDestination())
        }
    }

    fun handleAuthResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Any other request code is ignored, and with code 27 only RESULT_OK moves the tab; any
        // other result leaves it where it is.
        if (requestCode != 27) return

        if (resultCode == Activity.RESULT_OK) {
            navigateToDefaultDestination()
        }
    }
}
