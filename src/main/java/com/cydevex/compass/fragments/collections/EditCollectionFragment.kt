/*
 * Edits one collection's settings through EditCollectionViewModel: the fragment builds the view,
 * wires each control to a view-model call, and redraws from the view model's observable state.
 * onViewCreated first resets the shared collaboratorState. It then sets up the toolbar, switches,
 * collaborator rows and delete button and attaches its observers. Only after that does it call
 * reloadAll, so the first results reach observers that are already in place. Saving, deleting and
 * leaving all end in close, which either finishes the hosting EditCollectionActivity with result
 * extras or moves the nav back stack.
 */
package com.cydevex.compass.fragments.collections

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import apiv3.gen.notification.preference.NotificationFrequency
import com.cydevex.compass.R
import com.cydevex.compass.activities.collaboration.EditCollectionActivity
import com.cydevex.compass.activities.collections.CollectionInvitationActivity
import com.cydevex.compass.activities.collections.EditCollectionNotificationActivity
import com.cydevex.compass.factories.editCollectionViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.models.collections.CollaboratorViewItem
import com.cydevex.compass.viewmodels.collections.EditCollectionViewModel
import com.cydevex.compass.viewmodels.collections.EditCollectionViewModel.NotificationFrequencyKey
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.uilibrary.enums.FilterValueType
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.editText
import unnamed.AppComponent
import unnamed.CollectionCollaboratorData
import unnamed.LifecycleScopes
import unnamed.NavigationHost
import unnamed.ViewModelFactory

/**
 * A collection's settings, opened from its screen's settings item (CollectionFragment's
 * actionToEditCollectionFragment: "board_id", "board_name", "ownerId", "isBoardOwner"): the name,
 * the user's push and e-mail notifications for the collection's activity and listing updates
 * (saved with the name), the collaborators (a row opens that person's notification settings for
 * the collection, EditCollectionNotificationActivity), adding a collaborator
 * (CollectionInvitationActivity), and deleting (owner) or leaving the collection.
 */
class EditCollectionFragment : BaseFragment(), NavigationHost {

    /**
     * Missing arguments give an empty id rather than null, and that empty value is what the view
     * model and the invitation and notification intents receive.
     */
    private val boardId by lazy { arguments?.getString("board_id") ?: "" }
    /**
     * Drives all owner-only behaviour: which collaborator rows can be tapped, which rows get a
     * remove icon, and whether the bottom button deletes or leaves.
     */
    private val isBoardOwner by lazy { arguments?.getBoolean("isBoardOwner", false) ?: false }

    /**
     * Created lazily on first use in onCreateView. ViewModelProvider keeps one instance per
     * fragment, so the factory lambda and its argument reads run only when no stored instance
     * exists yet.
     */
    private val viewModel: EditCollectionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().editCollectionViewModel(
                boardId,
                arguments?.getString("board_name") ?: "",
                arguments?.getString("ownerId") ?: ""
            )
        }).get(EditCollectionViewModel::class.java)
    }

    /**
     * The cast throws if the parent is not a NavHostFragment. The controller is only touched on
     * paths taken when the host is not EditCollectionActivity.
     */
    private val navController: NavController by lazy {
        (parentFragment as NavHostFragment).navController
    }

    /**
     * Assigned in onCreateView; every setup method and observer reads it, so none of them may run
     * before the view is created.
     */
    private lateinit var ui: EditCollectionFragmentUI

    /** The invitation screen answers RESULT_OK once its invitations are sent. */
    private val inviteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The empty action text and no-op action make this snackbar purely informational.
            mainActivityListener?.showSnackBar(
                message = getString(R.string.invite_sent),
                actionText = "",
                action = {},
                type = SnackBarType.SUCCESS,
                scope = viewLifecycleOwner.lifecycleScope,
            )
            // Reloads collaborators and preferences so the newly invited people appear in the
            // list.
            viewModel.reloadAll()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The field starts from the view model's current name, so a recreated view shows the
        // edited text. Every keystroke writes back to boardName, which the close extras later
        // read.
        ui = EditCollectionFragmentUI(CollectionNameComponent(viewModel.boardName) { viewModel.boardName = it })
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the process-wide collaborator data to this collection with an empty invite list
        // each time the view is made, replacing whatever collection was there before.
        collaboratorState = CollectionCollaboratorData(emptyList(), boardId, viewModel.boardName, viewModel.ownerId)
        setupToolbar()
        setupPreferences()
        setupCollaborators()
        setupDelete()

        // The view model reports one flag per load, and the content stays hidden while either is
        // true. For example, (false, true) still shows only the progress bar.
        viewModel.loadingState.observe(viewLifecycleOwner) { (collaborators, preferences) ->
            val loading = collaborators || preferences
            ui.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            ui.mainView.visibility = if (loading) View.GONE else View.VISIBLE
        }
        // Save stays disabled while saving is true. The item is looked up by the same id
        // setupToolbar adds it with.
        viewModel.savingState.observe(viewLifecycleOwner) { saving ->
            ui.toolbar.menu.findItem(R.id.edit_collection_save)?.isEnabled = !saving
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        // The name and the preferences are both saved: the screen closes.
        viewModel.preferencesSavedEvent.observe(viewLifecycleOwner) {
            // In the activity host the extras carry the change flag and the current name. In the
            // nav host the previous entry's savedStateHandle receives the flag instead.
            close(Intent().putExtra("collection_changed", true).putExtra("collection_name", viewModel.boardName)) {
                // Written before navigateUp so the previous back-stack entry still exists when it
                // is set.
                navController.previousBackStackEntry?.savedStateHandle?.set("collection_changed", true)
                navController.navigateUp()
            }
        }
        // Deleted or left: the collection's screen closes with this one.
        viewModel.deletedEvent.observe(viewLifecycleOwner) { close(Intent().putExtra("collection_deleted", true)) { navController.popBackStack(R.id.collection_fragment, true) } }
        // Leaving and deleting close the same way. popBackStack with inclusive true removes
        // collection_fragment itself as well as this screen.
        viewModel.leftEvent.observe(viewLifecycleOwner) { close(Intent().putExtra("collection_deleted", true)) { navController.popBackStack(R.id.collection_fragment, true) } }

        // Runs after every observer is attached so the first load's results are delivered to them.
        viewModel.reloadAll()
    }

    /**
     * Closes the screen. Hosted alone in EditCollectionActivity (the collection view's settings
     * item), the activity finishes with [result], the extras its opener reads; otherwise [navigate].
     */
    private fun close(result: Intent, navigate: () -> Unit) {
        // `return navigate()` returns navigate's Unit, so the result and finish lines run only in
        // the activity host.
        val host = activity as? EditCollectionActivity ?: return navigate()
        host.setResult(Activity.RESULT_OK, result)
        host.finish()
    }

    private fun setupToolbar() {
        // finish() returns Unit, never null, so the elvis branch runs only when the host is not
        // EditCollectionActivity.
        ui.toolbar.setNavigationOnClickListener { (activity as? EditCollectionActivity)?.finish() ?: navController.navigateUp() }
        ui.toolbar.menu.add(Menu.NONE, R.id.edit_collection_save, Menu.NONE, R.string.edit_collection_save)
        ui.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.edit_collection_save) {
                viewModel.save()
                true
            } else {
                false
            }
        }
    }

    private fun setupPreferences() {
        // Each switch is paired with its preference key. The title depends only on the key: push
        // for the two PUSH keys, email for the others.
        val switches = listOf(
            ui.pushCollectionActivityView to NotificationFrequencyKey.PUSH_COLLECTION_ACTIVITY,
            ui.emailCollectionActivityView to NotificationFrequencyKey.EMAIL_COLLECTION_ACTIVITY,
            ui.pushListingUpdatesView to NotificationFrequencyKey.PUSH_LISTING_STATUS,
            ui.emailListingUpdatesView to NotificationFrequencyKey.EMAIL_LISTING_STATUS,
        )
        switches.forEach { (view, key) ->
            view.title = getString(
                if (key == NotificationFrequencyKey.PUSH_COLLECTION_ACTIVITY || key == NotificationFrequencyKey.PUSH_LISTING_STATUS)
                    R.string.edit_collection_push else R.string.edit_collection_email
            )
            // Sends the key's value together with the switch's checked state, read at click time.
            view.setOnSwitchClickListener {
                viewModel.onPreferenceChanged(key.value, view.isChecked, true, FilterValueType.BOOLEAN)
            }
        }
        // The push switches read frequencies the view model holds directly, while the email
        // switches read the current value of observable state; all four are turned into an on/off
        // state by setOn.
        viewModel.preferencesRefreshed.observe(viewLifecycleOwner) {
            ui.pushCollectionActivityView.setOn(viewModel.pushCollectionFrequency)
            ui.emailCollectionActivityView.setOn(viewModel.emailCollectionState.value)
            ui.pushListingUpdatesView.setOn(viewModel.pushListingFrequency)
            ui.emailListingUpdatesView.setOn(viewModel.emailListingState.value)
        }
    }

    /**
     * On for any frequency except NEVER, and off for null. For example, NEVER gives off, null
     * gives off, and any other frequency gives on.
     */
    private fun SwitchListLineItem.setOn(frequency: NotificationFrequency?) =
        setSwitchChecked(frequency != null && frequency != NotificationFrequency.NEVER)

    private fun setupCollaborators() {
        // Every update clears the container and rebuilds all rows, so a removal shows up as soon
        // as the view model publishes a new list.
        viewModel.collaborators.observe(viewLifecycleOwner) { collaborators ->
            ui.collaboratorsContainer.removeAllViews()
            collaborators.forEach { ui.collaboratorsContainer.addView(collaboratorRow(it)) }
        }
        ui.addCollaboratorButtonView.setOnClickListener {
            // Only the board id goes to the invitation screen; its RESULT_OK result is handled by
            // inviteLauncher.
            inviteLauncher.launch(Intent(requireContext(), CollectionInvitationActivity::class.java).putExtra("board_id", boardId))
        }
    }

    /**
     * A collaborator: a tap opens that person's notification settings for the collection (the
     * user's own, or, for the owner, a collaborator's); the owner removes the others with the end
     * icon.
     */
    private fun collaboratorRow(item: CollaboratorViewItem): View = DoubleLineListItem(requireContext()).apply {
        // The user's own row uses a format string with the name inserted.
        title = if (item.isSelf) getString(R.string.edit_collection_you, item.name) else item.name
        subTitle = item.email
        // A non-owner can open only their own row; the owner can open every row.
        if (item.isSelf || isBoardOwner) {
            setOnClickListener {
                startActivity(Intent(requireContext(), EditCollectionNotificationActivity::class.java).apply {
                    putExtra("collection_id", boardId)
                    // The row's person is passed as the delegate, and is_self tells the next
                    // screen whether that person is the user.
                    putExtra("delegate_user_id", item.id)
                    putExtra("is_self", item.isSelf)
                    putExtra("contact_label", item.name)
                })
            }
        }
        // The owner's own row never gets the remove icon.
        if (isBoardOwner && !item.isSelf) {
            endIconResource = R.drawable.ic_close
            setEndIconClickListener { viewModel.removeCollaborator(item) }
        }
    }

    private fun setupDelete() {
        // One button with two roles: owners delete and others leave. Both go through a
        // confirmation dialog and call the view model only on confirm.
        ui.deleteCollectionButtonView.setText(if (isBoardOwner) R.string.collection_delete_title else R.string.collection_leave_title)
        ui.deleteCollectionButtonView.setOnClickListener {
            if (isBoardOwner) {
                LifecycleScopes.showConfirmationDialog(
                    this, getString(R.string.collection_delete_message), R.string.collection_delete_title,
                    R.string.collection_delete, R.string.cancel, { viewModel.delete() },
                )
            } else {
                LifecycleScopes.showConfirmationDialog(
                    this, getString(R.string.collection_leave_message), R.string.collection_leave_title,
                    R.string.collection_leave, R.string.cancel, { viewModel.leaveCollection() },
                )
            }
        }
    }

    /**
     * Lives in the companion, so there is one value per process shared by every instance;
     * onViewCreated overwrites it.
     */
    companion object {
        /** What the steps of adding a collaborator share: this collection and the people to invite. */
        var collaboratorState = CollectionCollaboratorData(emptyList(), "", "", "")
    }

    /** The collection's name field; every edit goes to [onNameChanged]. */
    private class CollectionNameComponent(
        private val name: String,
        private val onNameChanged: (String) -> Unit
    ) : AnkoComponent<Context> {
        /**
         * name is only the initial text; later edits flow out through the watcher, never back in.
         */
        override fun createView(ui: AnkoContext<Context>): View = with(ui) {
            editText {
                id = R.id.edit_collection_name
                setHint(R.string.collection_name_hint)
                // Set before the watcher is attached, so the initial text does not trigger
                // onNameChanged.
                setText(name)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable becomes an empty name.
                        onNameChanged(s?.toString().orEmpty())
                    }
                })
            }
        }
    }
}
