/*
 * Connects an Anko-built form to CollectionInvitationViewModel, which holds the search text, the
 * typed addresses, the ticked suggestions and the sending state. Each edit of the search field
 * stores the trimmed text in the view model and asks it for fresh suggestions, which come back
 * through suggestedCollaborators and are redrawn as check boxes. The typed-address list is read
 * straight from pendingEmails rather than observed, so it is redrawn by hand after every add or
 * remove. Each redraw of either list ends by recomputing the empty state from both.
 */
package com.cydevex.compass.activities.collections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionCollectionModel
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.factories.collectionInvitationViewModel
import com.cydevex.compass.viewmodels.collections.CollectionInvitationViewModel
import org.jetbrains.anko.AnkoContext
import unnamed.AppComponent
import unnamed.CollaboratorItem
import unnamed.ViewModelFactory

/**
 * Invites people to a collection: the collection's suggested collaborators can be ticked, and
 * typed e-mail addresses added; sending adds them to the collection and returns RESULT_OK with
 * "is_invited". The collection comes as "board_id", or as the collection model "board".
 */
class CollectionInvitationActivity : BaseActivity() {

    /**
     * Tried in order: the plain id extra, then the serialized collection's collectionID, then "".
     * So an intent carrying only "board" still yields that collection's id.
     */
    private val boardId: String by lazy {
        intent.getStringExtra("board_id")
            ?: (intent.getSerializableExtra("board") as? GetCollectionCollectionModel)?.collectionID
            ?: ""
    }

    /**
     * ViewModelProvider keeps one instance across configuration changes, so the factory, and with
     * it the read of boardId, runs only when none exists yet.
     */
    private val viewModel: CollectionInvitationViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(this).viewModelFactory().collectionInvitationViewModel(boardId)
        }).get(CollectionInvitationViewModel::class.java)
    }

    private lateinit var ui: CollectionInvitationActivityUI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before any listener is set, because every view below is reached through ui.
        ui = CollectionInvitationActivityUI(this)
        setContentView(ui.createView(AnkoContext.create(this, this)))

        ui.toolbar.setNavigationOnClickListener { finish() }
        ui.toolbar.inflateMenu(R.menu.collection_invitation_menu)
        // Returning true consumes the send item; any other item returns false and is left to other
        // handling.
        ui.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_send_invitation) {
                viewModel.sendInvitations()
                true
            } else {
                false
            }
        }

        ui.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchText = s?.toString()?.trim().orEmpty()
                // Only a whole e-mail address can be added as typed.
                ui.addButton.visibility =
                    if (Patterns.EMAIL_ADDRESS.matcher(viewModel.searchText).matches()) View.VISIBLE else View.GONE
                // Runs on every edit, including when the field becomes empty.
                viewModel.updateAgentSuggestions()
            }
        })
        ui.addButton.setOnClickListener {
            viewModel.addTypedEmail()
            // Clearing the field fires afterTextChanged again, which sets searchText to "" and
            // hides the add button.
            ui.searchText.text = ""
            renderEmails()
        }

        viewModel.suggestedCollaborators.observe(this) { renderSuggestions(it.orEmpty()) }
        // Only true finishes; a false value leaves the screen open.
        viewModel.invitationSent.observe(this) { sent ->
            if (sent) {
                setResult(Activity.RESULT_OK, Intent().putExtra("is_invited", true))
                finish()
            }
        }
        viewModel.invitationError.observe(this) { failed ->
            if (failed) Toast.makeText(this, R.string.invite_failed, Toast.LENGTH_LONG).show()
        }
        renderEmails()
    }

    /** The typed addresses, each removable with a tap. */
    private fun renderEmails() {
        // Rebuilt from scratch, so a removed address disappears on the next call.
        ui.emailRows.removeAllViews()
        viewModel.pendingEmails.value.orEmpty().forEach { email ->
            ui.emailRows.addView(TextView(this).apply {
                text = email
                setOnClickListener {
                    viewModel.removeEmail(email)
                    // Redrawn here because removing an address goes through no observer.
                    renderEmails()
                }
            })
        }
        updateEmptyState()
    }

    /** The suggested collaborators, each ticked to be invited. */
    private fun renderSuggestions(suggested: List<CollaboratorItem>) {
        ui.suggestRows.removeAllViews()
        suggested.forEach { collaborator ->
            ui.suggestRows.addView(CheckBox(this).apply {
                // An empty address falls back to the collaborator's entity id.
                text = collaborator.emailAddress().ifEmpty { collaborator.entityId() }
                // Set before the listener is attached, so restoring the tick from the view model
                // does not call selectUserId again and earlier selections survive a redraw.
                isChecked = viewModel.isSelected(collaborator)
                setOnCheckedChangeListener { _, checked ->
                    if (checked) viewModel.selectUserId(collaborator) else viewModel.removeSelectedUserId(collaborator)
                }
            })
        }
        ui.suggestions.visibility = if (suggested.isEmpty()) View.GONE else View.VISIBLE
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // The empty state shows only when both lists are empty, a null value counting as empty.
        val nothing = viewModel.pendingEmails.value.isNullOrEmpty() && viewModel.suggestedCollaborators.value.isNullOrEmpty()
        ui.emptyState.visibility = if (nothing) View.VISIBLE else View.GONE
    }
}
