/*
 * Shows a team's contact-sharing list in one of two modes: a browsing mode with a manage link and
 * an add-members button, and a manage mode where members are ticked and a Next button counts the
 * selection. The view model's sharing state and setup flag feed renderState and its helpers, which
 * bind the adapter and switch the sub-header, manage text and bottom button on or off. Adapter
 * selections flow back into the view model and the host ContactNavigator. Instances come from
 * create, and onAttach runs before onCreateView, which builds the adapter, renders once and then
 * registers observers tied to the view lifecycle.
 */
package com.cydevex.compass.fragments.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivityListener
import com.cydevex.compass.activities.contacts.ContactNavigator
import com.cydevex.compass.activities.contacts.ContactSettingsActivity
import com.cydevex.compass.adapters.ContactSharingAdapter
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.contacts.ContactsSharingViewModel
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.StickyButton
import com.cydevex.designsystem.library.enums.SnackBarType
import unnamed.ActivityNames
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.CrashLogger
import unnamed.MembersUiState
import unnamed.NavigationHost
import unnamed.observe
import unnamed.screenName
import unnamed.contactsSharingViewModel
import unnamed.showAutoHidingDesignSystemSnackbar

class ContactsSharingFragment : BaseFragment(), NavigationHost {
    
    private lateinit var recyclerViewTeam: RecyclerView
    private lateinit var manageTextView: CompassTextView
    private lateinit var tvSubHeader: CompassTextView
    private lateinit var noTeamMemberTextView: CompassTextView
    private lateinit var bottomButton: StickyButton
    private lateinit var contactsSharingViewModel: ContactsSharingViewModel
    private lateinit var adapter: ContactSharingAdapter
    /**
     * Starts false; create and onAttach both overwrite it, and onAttach reads it from the
     * "manage_mode" argument.
     */
    private var manageMode: Boolean = false
    
    /**
     * Applies the state to the button and to its direct children when it is a ViewGroup, so inner
     * views match the outer button's clickable and enabled state.
     */
    private fun setBottomButtonEnabled(enabled: Boolean) {
        bottomButton.isClickable = enabled
        bottomButton.isEnabled = enabled
        (bottomButton as? ViewGroup)?.children?.forEach {
            it.isClickable = enabled
            it.isEnabled = enabled
        }
    }

    /**
     * Null counts as disabled as well as false, so sharing is treated as enabled only once the
     * setup flag is exactly true.
     */
    private fun isSharingDisabled() = contactsSharingViewModel.firstTimeSetupCompleted.value != true

    companion object {
        /**
         * Instances must come from here. The view model is lateinit and set here; a fragment the
         * system recreates takes the app's one in onAttach, and its mode from the arguments.
         */
        fun create(contactsSharingViewModel: ContactsSharingViewModel, manageMode: Boolean): ContactsSharingFragment {
            return ContactsSharingFragment().also {
                it.contactsSharingViewModel = contactsSharingViewModel
                it.manageMode = manageMode
                // The key must match the one onAttach reads; requireArguments there throws when no
                // arguments are set.
                it.arguments = Bundle().apply { putBoolean("manage_mode", manageMode) }
            }
        }
    }
    
    /**
     * Only a true value acts: it hides the bottom button and rechecks the manage link. False or
     * null leave the views as renderState last set them.
     */
    private fun setupACSExpCompletedSubscriber() {
        contactsSharingViewModel.firstTimeSetupCompleted.asFlow().observe(viewLifecycleOwner.lifecycleScope) { acsExpCompleted ->
            if (acsExpCompleted == true) {
                bottomButton.visibility = View.GONE
                // Here the flag has just been emitted as true, so this normally yields true; null
                // would also count as true.
                val shouldShowManage = contactsSharingViewModel.firstTimeSetupCompleted.value ?: true
                contactsSharingViewModel.sharingState.value?.let { state ->
                    updateManageTextVisibility(state, shouldShowManage)
                }
            }
        }
    }
    
    /**
     * Called after the first renderState, so later state and selection changes re-render through
     * these observers, which stop with the view lifecycle.
     */
    private fun setupBindings() {
        setupOptInsSubscriber()
        setupACSExpCompletedSubscriber()
        setupSelectedMembersSubscriber()
        observeSharingSwitch()
        
        // A null emission is skipped; any other value is passed to the view model as the new
        // opt-in choice.
        adapter.selectAllChanges()
            .asFlow()
            .observe(viewLifecycleOwner.lifecycleScope) { isSelected ->
                contactsSharingViewModel.updateContactSharingOptIn(isSelected ?: return@observe)
            }
        
        bottomButton.setButtonClickListener(::onBottomButtonClick)
        manageTextView.setOnClickListener(::onManageClick)
    }
    
    /**
     * In manage mode the button saves the chosen members; otherwise it logs the click and opens
     * the member picker.
     */
    private fun onBottomButtonClick(view: View) {
        if (manageMode) {
            (activity as? ContactNavigator)
                ?.onSaveTeamMembers()
        } else {
            trackAddTeamMembersClicked()
            (activity as? ContactNavigator)
                ?.openTeamMemberPicker()
        }
    }
    
    /**
     * Does nothing in manage mode, where updateManageTextVisibility keeps the link hidden anyway.
     */
    private fun onManageClick(view: View) {
        if (!manageMode) {
            (activity as? ContactNavigator)
                ?.openTeamMemberPicker()
            
            val map = mapOf<String, Any>(
                "product" to "contacts"
            )
            AnalyticsHolder.tracker?.track("share_contacts_manage_clicked", map);
        }
    }
    
    /**
     * The triple holds the opt-in value, whether the update succeeded, and an optional HTTP-style
     * error code; a null triple is ignored.
     */
    private fun onSharingSwitchChanged(
        wasSharingDisabledBeforeToggle: Boolean,
        switchState: Triple<Boolean?, Boolean?, Int?>?
    ) {
        switchState ?: return
        val (isOptedIn, isSuccessful, errorCode) = switchState
        
        // need to know initial state before "OptedIn" event is sent
        
        val (message, type) = when {
            // Failure takes priority over the opt-in value. A 403 code picks the forbidden
            // message; every other failure uses the generic one.
            isSuccessful != true -> {
                var errorMessage = resources.getString(R.string.contact_sharing_switch_fail)
                if (errorCode != null && errorCode == 403){
                    errorMessage = resources.getString(R.string.contact_sharing_switch_fail_forbidden)
                }

               errorMessage to SnackBarType.ERROR
            }
            isOptedIn == true -> {
                // The button is shown only if sharing was off when the observer was registered and
                // contacts have loaded.
                if (wasSharingDisabledBeforeToggle) {
                    if (contactsSharingViewModel.contactsLoaded) bottomButton.visibility = View.VISIBLE
                }
                val intent = Intent()
                // Sets result code 50 on the host activity with an empty intent each time opt-in
                // succeeds.
                activity?.setResult(50, intent)
               resources.getString(R.string.contact_sharing_on) to SnackBarType.INFO
            }
            else -> {
                if (wasSharingDisabledBeforeToggle) bottomButton.visibility = View.GONE
               resources.getString(R.string.contact_sharing_off) to SnackBarType.INFO
            }
        }
        
        (activity?.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let {
            it.showAutoHidingDesignSystemSnackbar(
                message,
                type = type,
                screenName = screenName()
            )
        }
    }
    
    /**
     * Every member, ticked or not, goes to the navigator; only the count of selected ones drives
     * the button. For example, three members with one ticked enable it and show "Next (1
     * selected)". The full set is also stored as the view model's selected opt-ins.
     */
    private fun setupSelectedMembersSubscriber() {
        adapter.selectedMembers()
            .asFlow()
            .observe(viewLifecycleOwner.lifecycleScope) { selectedMembers ->
                if (selectedMembers == null) {
                    return@observe
                }
                
                (activity as? ContactNavigator)
                    ?.setSelectedMembers(selectedMembers.values.toList())
       
                val selectedMembersSize = selectedMembers.values.filter { it.selected == true }.size
                if (selectedMembersSize == 0) {
                    setBottomButtonEnabled(false)
                } else {
                    setBottomButtonEnabled(true)
                }
                bottomButton.setButtonText("Next ($selectedMembersSize selected)")
                contactsSharingViewModel.assignSelectedOptIns(selectedMembers.values.toSet())
            }
    }
    
    private fun setupOptInsSubscriber() {
        contactsSharingViewModel.sharingState
            .asFlow()
            .observe(viewLifecycleOwner.lifecycleScope) { sharingState ->
                renderState(sharingState)
            }
    }
    
    private fun observeSharingSwitch() {
        // Read once, when the observer is registered in onCreateView, so every later switch event
        // compares against this one value, not the state just before that event.
        val wasSharingDisabledBeforeToggle = isSharingDisabled()
        
        contactsSharingViewModel.optInUpdatedEvent.observe(viewLifecycleOwner) { switchState ->
            onSharingSwitchChanged(wasSharingDisabledBeforeToggle, switchState)
        }
    }
    
    /**
     * With no argument it uses the current sharing state; a null state renders nothing.
     */
    private fun renderState(sharingState: MembersUiState? = contactsSharingViewModel.sharingState.value) {
        sharingState ?: return
        
        // A null setup flag counts as completed, which hides the bottom button; a false flag hides
        // the manage link instead. The branches below may override either choice.
        val shouldShowManage = contactsSharingViewModel.firstTimeSetupCompleted.value ?: true
        
        if (shouldShowManage) {
            bottomButton.visibility = View.GONE
        } else {
            manageTextView.visibility = View.GONE
        }
        // Until contacts load, the link, button and sub-header are all hidden, whatever the mode.
        if (!contactsSharingViewModel.contactsLoaded) {
            manageTextView.visibility = View.GONE
            bottomButton.visibility = View.GONE
            tvSubHeader.visibility = View.GONE
        } else if (manageMode) {
            val selectedOptInMap = contactsSharingViewModel.selectedOptIns
                .associateBy { it.person?.personID }
            // The leading null shifts each list2 member up one before being dropped, so keys start
            // at 1. For list2 [A, B] the map is {1: A, 2: B}, each copy ticked only if
            // selectedOptIns has a ticked entry with the same personID.
            val indexedSelection = (listOf(null) + sharingState.list2)
                .mapIndexed { index, member ->
                    if (member == null) null else index to member.copy(
                        selected = selectedOptInMap[member.person?.personID]?.selected ?: false
                    )
                }
                .filterNotNull()
                .toMap()
            adapter.bindSelection(
                null, listOf(), sharingState.list2,
                contactsSharingViewModel.contactsLoaded, true, indexedSelection
            )
            // Mirrors the selected-members subscriber so the button is correct before any adapter
            // emission arrives.
            val selectedMembersSize = contactsSharingViewModel.selectedOptIns.filter { it.selected == true }.size
            if (selectedMembersSize == 0) {
                setBottomButtonEnabled(false)
            } else {
                setBottomButtonEnabled(true)
            }
            bottomButton.setButtonText("Next ($selectedMembersSize selected)")
            manageTextView.visibility = View.GONE
            tvSubHeader.visibility = View.VISIBLE
        } else {
            adapter.bindSelection(
                sharingState.team,
                sharingState.list1,
                sharingState.list2,
                contactsSharingViewModel.contactsLoaded,
                false
            )
            updateManageTextVisibility(sharingState, shouldShowManage)
            tvSubHeader.visibility = View.GONE
            // In browsing mode only a primary-team user whose setup is not complete sees the
            // add-members button; everyone else has it hidden.
            val isManager =
                contactsSharingViewModel.sharingState.value?.team?.isPrimary ?: false
            if (isManager && isSharingDisabled())
            {
                bottomButton.visibility = View.VISIBLE
                val buttonText = context?.getString(R.string.add_team_members)
                if (buttonText != null) {
                    bottomButton.setButtonText(buttonText)
                }
            }
            else bottomButton.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
        // The range starts at 0 and spans both lists plus three rows. For example, list1 of 2 and
        // list2 of 3 give 8 items.
        adapter.notifyItemRangeChanged(0, sharingState.list1.size + sharingState.list2.size + 3)
    }
    
    private fun trackAddTeamMembersClicked() {
        val map = mapOf<String, Any>(
            "product" to "contacts"
        )
        AnalyticsHolder.tracker?.track("share_contacts_add_team_members_clicked", map);
    }
    
    /**
     * The link is visible only outside manage mode, after contacts load, with a non-empty list2, a
     * completed setup and a primary team; any other case hides it.
     */
    private fun updateManageTextVisibility(sharingState: MembersUiState, shouldShowManage: Boolean) {
        manageTextView.visibility = if (manageMode) View.GONE else
            if (contactsSharingViewModel.contactsLoaded && sharingState.list2.isNotEmpty() && shouldShowManage) {
                if (sharingState.team?.isPrimary == true) View.VISIBLE else View.GONE
            } else View.GONE
    }
    
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a fragment recreated by the system reaches this branch, because create already sets
        // the view model.
        if (!::contactsSharingViewModel.isInitialized) contactsSharingViewModel = AppComponent.from(context).contactsSharingViewModel()
        manageMode = requireArguments().getBoolean("manage_mode")
        if (context is AppCompatActivity)
        {
            try
            {
                // The safe cast yields null when the activity does not implement
                // MainActivityListener.
                mainActivityListener = context as? MainActivityListener
            }
            catch (e: ClassCastException)
            {
                if (ActivityNames.nameOf(requireActivity()) == ContactSettingsActivity::class.java.simpleName)
                {
                    throw ClassCastException("${ActivityNames.nameOf(requireActivity())} should implement ContactsActivityListener")
                }
                else
                {
                    CrashLogger().log(e)
                }
            }
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.fragment_contacts_sharing, container, false).apply {
            recyclerViewTeam = findViewById(R.id.recycler_view_team)
            manageTextView = findViewById(R.id.manage)
            tvSubHeader = findViewById(R.id.tv_sub_header)
            bottomButton = findViewById(R.id.bottom_button)
            noTeamMemberTextView = findViewById(R.id.tv_no_team_member_msg)
        }
        // The adapter starts from a snapshot of the current state, with empty lists when the state
        // or its lists are null; renderState then rebinds it.
        adapter = ContactSharingAdapter(
            requireActivity(),
            contactsSharingViewModel.contactsLoaded,
            contactsSharingViewModel.sharingState.value?.team,
            contactsSharingViewModel.sharingState.value?.list1
                ?: listOf(),
            contactsSharingViewModel.sharingState.value?.list2 ?: listOf(),
            false
        )
        recyclerViewTeam.layoutManager = LinearLayoutManager(requireActivity())
        recyclerViewTeam.adapter = adapter
        renderState()
        setupBindings()
        
        val map = mapOf<String, Any?>(
            "product" to "contacts"
        )
        // One screen-view event per view creation, and its name depends on the mode.
        if (!manageMode) {
            AnalyticsHolder.tracker?.track("share_contacts_team_contacts_screen_viewed", map);
        } else {
            AnalyticsHolder.tracker?.track("share_contacts_manage_team_screen_viewed", map);
        }
        return view
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Selecting all goes through the adapter, whose select-all emission then updates the view
        // model's opt-in; the item is still passed to the superclass.
        if (item.itemId == R.id.select_all) {
            adapter.selectAll()
        }
        return super.onOptionsItemSelected(item)
    }
    
    override fun onStop() {
        // The adapter is released before super.onStop runs; the observers set up in onCreateView
        // stay registered until the view is destroyed.
        adapter.release()
        super.onStop()
    }
}
