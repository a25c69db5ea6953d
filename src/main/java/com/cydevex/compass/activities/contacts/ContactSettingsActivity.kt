/*
 * Runs the team-contacts sharing settings flow: one toolbar and one frame where the sharing,
 * review and help fragments are swapped in, each pushed onto the fragment back stack under a name
 * string. The back stack is the navigation state. Its top entry name decides the toolbar style,
 * the options menu, the analytics path and what back does. One view model, shared with every
 * fragment, holds the opt-in selections and the first-time-setup flag, and emits a sharing-enabled
 * event that shows a snackbar and resets the stack. Fragments drive changes through the
 * ContactNavigator callbacks, and this activity applies them to the toolbar and stack.
 */
package com.cydevex.compass.activities.contacts

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil.setContentView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.contacts.ContactSharingHelpFragment
import com.cydevex.compass.fragments.contacts.ContactSharingReviewFragment
import com.cydevex.compass.fragments.contacts.ContactsSharingFragment
import com.cydevex.compass.viewmodels.contacts.ContactsSharingViewModel
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.enums.SnackBarType
import java.text.NumberFormat
import java.util.Locale
import unnamed.ActivityContactSettingsBinding
import unnamed.ActivityNames
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.Disposable
import unnamed.NavigationHost
import unnamed.ContactSharingMember
import unnamed.showAutoHidingDesignSystemSnackbar
import unnamed.lifecycleOwner
import unnamed.contactsSharingViewModel

class ContactSettingsActivity : BaseActivity(), NavigationHost, ContactNavigator {
    /**
     * Created on first use. The same instance is passed into each fragment this activity creates,
     * so they all read and change one shared selection state.
     */
    private val sharingViewModel by lazy { AppComponent.from(application).contactsSharingViewModel() }
    private val disposables = mutableListOf<Disposable>()
    /**
     * Assigned only when the placeholder layout is inflated, so it stays uninitialized when the
     * activity opens straight into the sharing fragment.
     */
    private lateinit var setupTeamContactsButton: CompassMaterialButton
    private lateinit var binding: ActivityContactSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setContentView(this, R.layout.activity_contact_settings)
        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // Runs before initScreen, so if the sharing state has not loaded yet, the
        // activated_team_members property is sent as null.
        trackSettingsViewed()

        initScreen()

        // System back goes through the same path as the toolbar home button, so both are tracked
        // and handled alike.
        onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }
    }

    /**
     * Called from a fragment. It styles the toolbar from the current opt-ins, then pushes the
     * manage variant of the sharing fragment.
     */
    override fun showManageTeamSharing() {
        showSelectionToolbar(sharingViewModel.selectedOptIns)
        showSharingFragment(true)
    }

    /**
     * Gives the name of the top back stack entry, or the fallback name when the stack is empty.
     * With two entries, for example, lastIndex is 1. The result is the analytics product_path.
     */
    private fun getCurrentScreenName(): String {
        val lastIndex = supportFragmentManager.backStackEntryCount - 1
        val backStackEntry: FragmentManager.BackStackEntry? = if (lastIndex >= 0) {
            supportFragmentManager.getBackStackEntryAt(lastIndex)
        } else {
            null
        }
        return backStackEntry?.name ?: "team_contacts_screen"
    }

    private fun navigateBack() {
        // Tracked before any pop, so product_path names the screen being left.
        trackBackClicked()

        when {
            // With one entry left, help was opened over the placeholder, so popping it must show
            // the placeholder again. Any other single screen closes the activity rather than
            // leaving an empty frame.
            supportFragmentManager.backStackEntryCount == 1 -> {
                val backStackEntry = supportFragmentManager.getBackStackEntryAt(0)
                if (backStackEntry.name == "contact_sharing_help_screen") {
                    supportFragmentManager.popBackStackImmediate()
                    findViewById<ConstraintLayout>(R.id.team_contacts_placeholder)?.visibility =
                        View.VISIBLE
                    setupDefaultToolbar()
                    invalidateOptionsMenu()
                } else {
                    finish()
                }
            }
            // This branch runs only with two or more entries, so at least one remains after the
            // pop and reading the new top is in range.
            supportFragmentManager.backStackEntryCount > 0 -> {
                supportFragmentManager.popBackStackImmediate()
                val backStackEntry =
                    supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                when {
                    // Returning to the manage screen brings back the selection-count toolbar. Any
                    // other screen gets the default toolbar.
                    backStackEntry.name == "manage_team_sharing_screen" -> {
                        supportActionBar?.title =
                            resources.getString(
                                R.string.contact_settings
                            )
                        showSelectionToolbar(sharingViewModel.selectedOptIns)
                    }
                    else -> setupDefaultToolbar()
                }
                // Makes onCreateOptionsMenu run again so getMenuResId can choose a menu for the
                // new top screen.
                invalidateOptionsMenu()
            }
            else -> finish()
        }
    }

    private fun showTeamContactsPlaceholder() {
        // A missing flag counts as setup done, which skips the placeholder. Both branches act only
        // on an empty back stack, so a stack restored after recreation is left as it is.
        val showTeamMembersToShare = sharingViewModel.firstTimeSetupCompleted.value ?: true
        if (!showTeamMembersToShare && supportFragmentManager.backStackEntryCount == 0) {
            val inflater = layoutInflater
            // Passing the container as parent attaches the inflated placeholder to it.
            inflater.inflate(R.layout.team_contacts_placeholder, binding.placeholderContainer)

            setupTeamContactsButton = findViewById(R.id.btn_setup_team_contacts)
            setupTeamContactsButton.setOnClickListener {
                setupDefaultToolbar()
                showSharingFragment(false)
            }

            // Replaces the default title and back arrow that initScreen has just set.
            supportActionBar?.title = resources.getString(R.string.team_contacts)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24_blue)
        } else if (supportFragmentManager.backStackEntryCount == 0) {
            showSharingFragment(false)
        }

        // The content view is hidden on every path through this method.
        binding.contactsContent.visibility = View.GONE
    }

    private fun initScreen() {
        // The default toolbar must come first so the placeholder branch can then change its title
        // and icon.
        setupDefaultToolbar()
        showTeamContactsPlaceholder()
        observeEnableSharingResult()
    }

    private fun setupDefaultToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = resources.getString(R.string.contact_settings)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
            binding.toolbar.setTitleTextColor(ContextCompat.getColor(binding.toolbar.context, R.color.black))
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(binding.toolbar.context, R.color.white))
        }
    }

    /**
     * A null event value is ignored. On success the message depends on how many members are
     * selected: none gives the disabled text, otherwise a plural message. The stack is then
     * cleared and a fresh settings fragment shown. On failure an error snackbar appears and the
     * current screen stays.
     */
    private fun observeEnableSharingResult() {
        sharingViewModel.sharingEnabledEvent.observe(lifecycleOwner) { success: Boolean? ->
            success?.let {
                if (it) {
                    val teamMembersToShare = sharingViewModel.sharingState.value?.list2?.count {
                        it.selected == true
                    } ?: 0
                    if (teamMembersToShare == 0) {
                        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let {
                            it.showAutoHidingDesignSystemSnackbar(
                                resources.getString(
                                    R.string.members_sharing_disabled
                                ),
                                type = SnackBarType.SUCCESS,
                                screenName = ActivityNames.nameOf(this@ContactSettingsActivity)
                            )
                        }
                    } else {
                        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let {
                            it.showAutoHidingDesignSystemSnackbar(
                                resources.getQuantityString(
                                    R.plurals.members_sharing_enabled,
                                    teamMembersToShare,
                                    NumberFormat.getNumberInstance(Locale.US)
                                        .format(teamMembersToShare)
                                ), type = SnackBarType.SUCCESS,
                                screenName = ActivityNames.nameOf(this@ContactSettingsActivity)
                            ) //NON-NLS
                        }
                    }

                    // Clearing the stack makes the new settings screen the only entry, so the next
                    // back press finishes the activity.
                    showSharingFragment(false, true)
                    setupDefaultToolbar()
                } else {
                    (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let {
                        it.showAutoHidingDesignSystemSnackbar(
                            resources.getString(R.string.members_sharing_enable_fail),
                            type = SnackBarType.ERROR,
                            screenName = ActivityNames.nameOf(this@ContactSettingsActivity)
                        )
                    }
                }
            }
        }
    }

    private fun showSelectionToolbar(selectedTeamMembers: Set<ContactSharingMember>) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_close_24)
            // Counts only members whose selected is true, so a set of three with two selected
            // gives "2 Selected".
            title = "${selectedTeamMembers.filter { it.selected == true }.size} Selected"
            binding.toolbar.setTitleTextColor(ContextCompat.getColor(binding.toolbar.context, R.color.white))
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(binding.toolbar.context, R.color.medium_blue))
            // Tints the overflow icon white to match the title on the blue background.
            binding.toolbar.overflowIcon?.setColorFilter(
                ContextCompat.getColor(this@ContactSettingsActivity, R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
            invalidateOptionsMenu()
        }
    }

    /**
     * The tag serves as both fragment tag and back stack name. getCurrentFragment relies on this
     * to find the top fragment by entry name.
     */
    private fun showSharingFragment(isManageSharing: Boolean, clearBackStack: Boolean = false) {
        findViewById<ConstraintLayout>(R.id.team_contacts_placeholder)?.visibility = View.GONE

        val tag = if (isManageSharing) {
            "manage_team_sharing_screen"
        } else {
            "contact_settings_screen"
        }

        if (clearBackStack == true) {
            // The count is read once and one entry is popped per pass. The default toolbar is
            // restored whenever a manage entry is about to be popped.
            repeat(supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                    .let {
                        if (it.name == "manage_team_sharing_screen") {
                            setupDefaultToolbar()
                        }
                    }
                supportFragmentManager.popBackStackImmediate()
            }
        }

        // commit is asynchronous, so the back stack count does not include this entry until the
        // transaction runs.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                ContactsSharingFragment.create(sharingViewModel, isManageSharing),
                tag
            )
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Finds the fragment whose tag equals the top entry name. Every transaction in this activity
     * uses the same string for both.
     */
    private fun getCurrentFragment(): Fragment? {
        if (supportFragmentManager.backStackEntryCount == 0) return null

        return supportFragmentManager.backStackEntryCount
            .let {
                supportFragmentManager.getBackStackEntryAt(it - 1).name
            }.let {
                supportFragmentManager.findFragmentByTag(it)
            }
    }

    private fun getMenuResId(): Int {
        val fragment = getCurrentFragment()
        return when {
            fragment?.tag == "manage_team_sharing_screen" -> {
                // After first-time setup the checkmark menu is shown, whose item triggers the
                // enable request. Before that, the select menu is shown.
                if (sharingViewModel.firstTimeSetupCompleted.value == true) {
                    R.menu.contact_settings_checkmark_menu
                } else {
                    R.menu.contact_settings_select_menu
                }
            }
            fragment?.tag == "contact_sharing_help_screen" -> {
                // hide all menu buttons
                -1
            }
            else -> R.menu.contact_settings_menu
        }
    }

    private fun trackBackClicked() {
        val productPath = getCurrentScreenName()
        val props = mapOf<String, Any?>(
            "product" to "contacts",
            "product_path" to productPath
        )
        AnalyticsHolder.tracker?.track("share_contacts_back_clicked", props)
    }

    private fun trackHelpAccessed() {
        val productPath = getCurrentScreenName()
        val props = mapOf<String, Any?>(
            "product" to "contacts",
            "product_path" to productPath
        )
        AnalyticsHolder.tracker?.track("share_contacts_help_accessed", props)
    }

    private fun trackSettingsViewed() {
        // Gives null rather than false while the sharing state has no value.
        val activatedTeamMembers = sharingViewModel.sharingState.value?.list2?.any {
            it.selected == true
        }

        val props = mapOf<String, Any?>(
            "product" to "contacts",
            "activated_team_members" to activatedTeamMembers
        )
        AnalyticsHolder.tracker?.track("share_contacts_settings_viewed", props)
    }

    override fun onStop() {
        disposables.forEach {
            it.dispose()
        }
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuId = getMenuResId()
        // Clearing first stops items from an earlier screen from staying in the menu after
        // invalidateOptionsMenu.
        menu?.clear()
        if (menuId != -1) {
            menuInflater.inflate(menuId, menu)
        }
        return true
    }

    /**
     * Fragment callback. The title recounts the selected members each time the opt-ins change.
     */
    override fun onOptInsChanged(optIns: Set<ContactSharingMember>) {
        showSelectionToolbar(optIns)
    }

    override fun showReviewScreen() {
        setupDefaultToolbar()

        // Overrides the default title that setupDefaultToolbar just set.
        supportActionBar?.title = resources.getString(R.string.acs_review_screen_title)

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                ContactSharingReviewFragment.newInstance(sharingViewModel),
                "contact_sharing_review_screen"
            )
            .addToBackStack("contact_sharing_review_screen")
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.checkmark -> {
                // The outcome comes back later through sharingEnabledEvent, which
                // observeEnableSharingResult handles.
                sharingViewModel.updateContactSharingEnable()
                return true
            }
            android.R.id.home -> {
                navigateBack()
                return true
            }
            R.id.contact_settings_help -> {
                trackHelpAccessed()
                // Hides the placeholder while help is shown. navigateBack shows it again when help
                // is the only entry being popped.
                findViewById<ConstraintLayout>(R.id.team_contacts_placeholder)?.visibility =
                    View.GONE
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.frame_layout,
                        ContactSharingHelpFragment(),
                        "contact_sharing_help_screen"
                    )
                    .addToBackStack("contact_sharing_help_screen")
                    .commit()
                supportActionBar?.run {
                    setHomeAsUpIndicator(R.drawable.ic_close_24_blue)
                    title = resources.getString(R.string.help)
                }
                return true
            }
        }
        // Returning false lets other handlers process items not matched here.
        return false
    }
}
