/*
 * Hosts a nested navigation graph for the notification feed and routes back presses through it.
 * onCreateView finds the child NavHostFragment and sets the feed graph, passing this fragment's
 * arguments (the "isConsumer" flag set by newInstance) on to the graph's start destination. Back
 * presses come either directly or as events from the activity view model. Each one pops inside the
 * nested graph until the feed itself is showing, and after that it goes to the activity listener.
 * reset returns the stack to the feed.
 */
package com.cydevex.compass.fragments.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.corelibrary.extensions.observeEvent
import com.cydevex.router.models.nav.ContainerFragmentResetSwitch
import unnamed.lifecycleOwner

class NotificationContainerFragment : BaseFragment(), ContainerFragmentResetSwitch {

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_notification_container, container, false)
        // The cast throws if the id does not resolve to a NavHostFragment among the child
        // fragments.
        navHostFragment = childFragmentManager.findFragmentById(R.id.notification_container_nav_host) as NavHostFragment
        navController = navHostFragment.navController
        // Passing arguments here is how the feed's navArgs receive isConsumer.
        navController.setGraph(R.navigation.notification_feed_nav_graph, arguments)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun reset() {
        // reset may be called before onCreateView has run, so the guard avoids touching an
        // uninitialized navController.
        if (::navController.isInitialized) {
            // inclusive = false keeps the feed on the stack and removes only what was pushed above
            // it.
            navController.popBackStack(R.id.notification_feed_fragment, false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // When handleBack is false the press is left unhandled here.
        if (!handleBack) {
            return
        }

        // At the feed root the nested graph has nothing to pop, so the press goes to the activity
        // instead; on any deeper screen navigateUp pops one level.
        if (navController.currentDestination?.id == R.id.notification_feed_fragment) {
            mainActivityListener?.onRootBackPressed()
        } else {
            navController.navigateUp()
        }
    }

    private fun observeViewModel() {
        mainActivityViewModel.onBackPressedObserver.observeEvent(lifecycleOwner()) {
            onNavigateBack(it)
        }
    }

    private fun onNavigateBack(event: Unit) = onBackPressed()

    companion object {
        /**
         * Create a new instance of [NotificationContainerFragment]
         *
         * @param isConsumer Whether this is a consumer view.
         */
        fun newInstance(isConsumer: Boolean): NotificationContainerFragment {
            return NotificationContainerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isConsumer", isConsumer)
                }
            }
        }
    }
}
