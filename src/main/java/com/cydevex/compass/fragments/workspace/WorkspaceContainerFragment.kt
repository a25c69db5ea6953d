/*
 * Hosts the nested navigation graph for the workspace tab and routes every navigation request into
 * it. handleAction is the single entry point. It wraps the move in a closure and runs it at once
 * if the NavController exists; otherwise onViewCreated replays it. Universal links wait in
 * pendingLink until an activity and controller exist, and are replayed when the view model reports
 * logged in. A logged-out state redirects to authentication instead. Back presses from the main
 * activity go to the inner graph while this tab is active, and the tab itself is left only from
 * the workspace root.
 */
package com.cydevex.compass.fragments.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.authentication.view.fragments.AuthenticationContainerFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.savedSearches.SavedSearchFragment
import com.cydevex.compass.viewmodels.workspace.WorkspaceContainerViewModel
import com.cydevex.corelibrary.extensions.observeEvent
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.NavData
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.FragmentTracker
import unnamed.TabFragment
import unnamed.ViewActionListener
import unnamed.navigateSafely
import unnamed.workspaceContainerViewModel

/**
 * A fragment containing logic for the management the workspace artifacts.
 *
 */
class WorkspaceContainerFragment : BaseFragment(),
  SavedSearchFragment.Listener,
  ViewActionListener,
  TabFragment,
  AuthenticationContainerFragment.Listener {
  /**
   * Created at construction and shared as the initial activeFragment. Both references are cleared
   * in onDestroyView.
   */
  private var workspaceFragment: WorkspaceFragment? = WorkspaceFragment()
  private var activeFragment: Fragment? = workspaceFragment
  // Navigation requested before the controller exists; it runs once the view is created.
  private var pendingNavigation: (() -> Unit)? = null
  /**
   * Lazy, so requireContext runs only on first use. setupViewBindings first touches it in
   * onViewCreated, after the fragment is attached.
   */
  private val viewModel: WorkspaceContainerViewModel by lazy {
    AppComponent.from(requireContext()).workspaceContainerViewModel()
  }

  private var pendingLink: CompassUniversalLink? = null
  private lateinit var navController: NavController

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val root = inflater.inflate(R.layout.fragment_workspace_container, container, false)
    val navHostFragment: View = root.findViewById(R.id.fragment_workspace_container_host)
    // Assigning the controller here means it is set before onViewCreated. The isInitialized guards
    // elsewhere rely on this.
    navController = Navigation.findNavController(navHostFragment)
    // Each destination change reports its label when a tracker is set. A null label is tracked as
    // the text "null".
    navController.addOnDestinationChangedListener { _, destination, _ ->
      AnalyticsHolder.tracker?.let { it.track(destination.label.toString()) }
    }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViewBindings()
    // Runs a navigation queued before the view existed, then clears it so it cannot run a second
    // time.
    pendingNavigation?.invoke()
    pendingNavigation = null
  }

  override fun handleAction(directions: NavDirections) {
    // Only the latest request is kept. A second call before the controller exists replaces the
    // first.
    pendingNavigation = { navController.navigateSafely(directions) }
    if (::navController.isInitialized) {
      pendingNavigation?.invoke()
      pendingNavigation = null
    }
  }

  override fun onDestroyView() {
    workspaceFragment = null
    activeFragment = null
    super.onDestroyView()
  }

  // Fragment
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      activeFragment?.also {
        FragmentTracker.onFragmentShown(it)
      }
    }
  }

  override fun reset() {
    // Before the view is created this is a no-op. Otherwise it pops back to workspace_fragment
    // without removing it, returning the tab to its root.
    if (!::navController.isInitialized) return
    mainActivityViewModel.navigatorService.resetNavDestination(1002)
    navController.popBackStack(R.id.workspace_fragment, false)
  }

  override fun onFinish() {
    if (::navController.isInitialized) {
      navController.navigateUp()
    }
  }

  override fun onClosed() {
    mainActivityListener?.navigateBack()
  }

  override fun onReset() {}

  override fun onUniversalLinkReceived(
    link: CompassUniversalLink?
  ) {
    link?.let {
      handleUniversalLink(it)
    }
  }

  override fun onNavDataReceived(navData: NavData) {
    // The cast throws ClassCastException if navData is not CollectionFragmentNavData.
    handleAction(
      WorkspaceFragmentDirections.actionWorkspaceToCollection(navData as CollectionFragmentNavData)
    )
  }

  // private
  private fun navigateToAuthenticationIfNeeded() {
    // Reached only from the loggedIn observer, which is registered after onCreateView, so
    // navController is set. The check stops repeated logged-out emissions from stacking duplicate
    // authentication screens.
    if (navController.currentDestination?.id !=
      R.id.authentication_container_fragment
    ) {
      handleAction(
        WorkspaceFragmentDirections.actionWorkspaceToAuthentication(
          AuthenticationAnalytics.AuthenticationSource.SAVED_ITEMS
        )
      )
    }
  }

  private fun handleUniversalLink(link: CompassUniversalLink) {
    // With no activity or no view yet, the link is stored and replayed by the loggedIn observer the
    // next time it reports true.
    if (getActivity() == null || !::navController.isInitialized) {
      pendingLink = link
      return
    }

    // Popping to the root first makes each link open on a fresh stack. Link types not handled
    // below still get this pop.
    navController.apply {
      popBackStack(R.id.workspace_fragment, false)
    }

    // Saved-search links open saved search and collection-related links open a collection; any
    // other link type only resets the stack.
    when (link) {
      is CompassUniversalLink.SavedSearchListing -> handleAction(WorkspaceFragmentDirections.actionWorkspaceToSavedSearch(link.navData))
      is CompassUniversalLink.SavedSearch -> handleAction(WorkspaceFragmentDirections.actionWorkspaceToSavedSearch(link.navData))
      is CompassUniversalLink.Discussion -> handleAction(WorkspaceFragmentDirections.actionWorkspaceToCollection(link.navData))
      is CompassUniversalLink.Comment -> handleAction(WorkspaceFragmentDirections.actionWorkspaceToCollection(link.navData))
      is CompassUniversalLink.CollectionListing -> handleAction(WorkspaceFragmentDirections.actionWorkspaceToCollection(link.navData))
      is CompassUniversalLink.CollectionReview -> handleAction(WorkspaceFragmentDirections.actionWorkspaceToCollection(link.navData))
      is CompassUniversalLink.CollectionReviewListing -> handleAction(WorkspaceFragmentDirections.actionWorkspaceToCollection(link.navData))
      is CompassUniversalLink.Collection -> handleAction(WorkspaceFragmentDirections.actionWorkspaceToCollection(link.navData))
      else -> {}
    }
  }

  private fun setupViewBindings() {
    viewModel.loggedIn.observe(viewLifecycleOwner) { loggedIn ->
      if (loggedIn) {
        // Replays a link that was deferred earlier, once the user is reported as logged in.
        pendingLink?.apply {
          handleUniversalLink(this)
          pendingLink = null
        }
      } else {
        navigateToAuthenticationIfNeeded()
      }
    }

    mainActivityViewModel.onBackPressedObserver.observeEvent(viewLifecycleOwner) {
      handleNavigateBackRequest()
    }
  }

  override fun handleNavigateBackRequest() {
    // Ignored while the tab is inactive. At the workspace root, back leaves through the main
    // activity. On the authentication screen it is swallowed, and anywhere else it moves up one
    // destination.
    if (isTabActive()) {
      if (navController.currentDestination?.id == R.id.workspace_fragment) {
        mainActivityListener?.navigateBack()
      } else if (navController.currentDestination?.id != R.id.authentication_container_fragment) {
        navController.navigateUp()
      }
    }
  }
}
