/*
 * Hosts the Contacts tab's nested navigation and routes back presses and tab resets into it.
 * onCreateView takes the child NavHostFragment's controller. onViewCreated subscribes to the
 * activity's back event, after which reset and onBackPressed both act on that controller.
 */
package com.cydevex.compass.fragments.contacts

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
 * The agent's Contacts tab: a NavHostFragment on contacts_nav_graph, whose start is the contact
 * list ([ContactsFragment]).
 */
class ContactsContainerFragment : BaseFragment(), ContainerFragmentResetSwitch {

    /**
     * Assigned in onCreateView from the child NavHostFragment in the inflated layout.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_contacts_container, container, false)
        navController = (childFragmentManager.findFragmentById(R.id.contacts_container_nav_host) as NavHostFragment).navController
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back events come from the shared activity view model and are observed on this fragment's
        // lifecycle owner.
        mainActivityViewModel.onBackPressedObserver.observeEvent(lifecycleOwner()) { onBackPressed() }
    }

    override fun reset() {
        // reset can arrive before the view exists, so it does nothing then. Otherwise it pops back
        // to the contact list, keeping the list itself on the stack.
        if (::navController.isInitialized) {
            navController.popBackStack(R.id.contactsFragment, false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Returns without acting when handleBack is false.
        if (!handleBack) {
            return
        }
        // At the list, back leaves this container through the activity; deeper screens pop here.
        if (navController.currentDestination?.id == R.id.contactsFragment) {
            mainActivityListener?.onRootBackPressed()
        } else {
            navController.navigateUp()
        }
    }

    companion object {
        fun newInstance(): ContactsContainerFragment = ContactsContainerFragment()
    }
}
