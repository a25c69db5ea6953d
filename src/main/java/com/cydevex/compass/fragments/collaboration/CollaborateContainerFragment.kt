package com.cydevex.compass.fragments.collaboration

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

/**
 * The agent's Collaborate tab: a nav host whose graph starts at the deals list
 * (ViewAllDealsFragment). Back inside the tab pops its own stack; at the deals list it goes to
 * the activity.
 */
class CollaborateContainerFragment : BaseFragment(), ContainerFragmentResetSwitch {

    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_collaborate_container, container, false)
        val navHostFragment = childFragmentManager.findFragmentById(R.id.collaborate_container_nav_host) as NavHostFragment
        navController = navHostFragment.navController
        navController.setGraph(R.navigation.collaborate_nav_graph)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivityViewModel.onBackPressedObserver.observeEvent(lifecycleOwner()) { onBackPressed() }
    }

    override fun reset() {
        // reset() can come before onCreateView; there is no stack to pop then.
        if (::navController.isInitialized) navController.popBackStack(R.id.viewAllDealsFragment, false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (!handleBack) return
        if (navController.currentDestination?.id == R.id.viewAllDealsFragment) {
            mainActivityListener?.onRootBackPressed()
        } else {
            navController.navigateUp()
        }
    }
}
