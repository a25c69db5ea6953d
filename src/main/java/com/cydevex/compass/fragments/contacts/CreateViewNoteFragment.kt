/*
 * Shows one existing note read-only. It reads the note list, the chosen index, the source and a
 * share-mode flag from the fragment arguments, selects that note, and fills in its body, date,
 * author and an optional source line. A notes view model, keyed by the deal or contact id
 * depending on source, supplies the author filter and the current person id. NoteState's loading
 * stream switches a progress indicator and the save button. Setup runs from onViewCreated and ends
 * by logging a "note_viewed" event.
 */
package com.cydevex.compass.fragments.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.foldernotesaggregator.model.FolderNote
import apiv3.gen.foldernotesaggregator.model.NoteSourceType
import com.cydevex.compass.R
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.compass.viewmodels.contacts.NotesViewModel
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import kotlinx.coroutines.Dispatchers
import unnamed.DateUtils
import unnamed.NoteState
import unnamed.ProgressHelper
import unnamed.RticontactsfragmentnotecreateViewBinding
import unnamed.ViewModelFactory
import unnamed.initials
import com.cydevex.compass.factories.notesViewModel
import unnamed.notesViewModel

class CreateViewNoteFragment : CreateContactBaseFragment() {

    private val contactId by lazy {
        arguments?.getString("contact_id")
    }
    private val dealId by lazy {
        arguments?.getString("dealId")
    }
    private val source by lazy {
        arguments?.getSerializable("source") as? String
    }

    /**
     * Only a source of exactly "deal" uses the deal id with "deal" scope; any other source, null
     * included, uses the contact id. If the chosen id is null, notesModel is null and every ?.
     * call on it is skipped.
     */
    private val notesModel by lazy {
        if (source == "deal") dealId?.let {
            ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().notesViewModel(it, "deal") })
                .get(NotesViewModel::class.java)
        } else contactId?.let {
            ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().notesViewModel(it, "contact") })
                .get(NotesViewModel::class.java)
        }
    }

    private val noteState = NoteState()
    private lateinit var binding: RticontactsfragmentnotecreateViewBinding
    private val progressHelper = ProgressHelper()

    var addressPosition: Int? = null

    private fun setupViewBindings() {
        // Removing old subscribers first stops repeated setup from stacking handlers. True
        // disables save and shows progress; false hides it and re-enables save.
        noteState.loading().removeSubscribers()
        noteState.loading().subscribe(Dispatchers.Main, onNext = {
            if (it) {
                toggleSaveButton(false)
                progressHelper.show(requireContext(), false)
            } else {
                progressHelper.hide()
                toggleSaveButton(true)
            }
        })
        // The notes must be loaded before the index lookup below reads from them.
        noteState.loadNotes(arguments?.getSerializable("contact_generic_list") as ArrayList<FolderNote>)
        notesModel?.authorFiltered = arguments?.getBoolean("contact_share_mode") ?: false

        // The position must be present and within the loaded list, or the lookup below throws.
        addressPosition = arguments?.getSerializable("contact_address_position") as? Int
        noteState.selectNote(noteState.notes()[addressPosition!!])
        binding.rticontactsviewNoteTitleET.text = noteState.selectedNote()?.body


        val noteUpdatedAt = noteState.selectedNote()?.updatedAt
        val date = if (noteUpdatedAt != null) DateUtils.formatWithYear(noteUpdatedAt) else null
        // "<date> by" runs on into the author name; with no update time the label is empty.
        binding.notesInfo.updatedAtText.text = if (date != null) "$date by" else ""
        val firstName = noteState.selectedNote()?.author?.firstName ?: ""
        val lastName = noteState.selectedNote()?.author?.lastName
        // A missing last name still leaves the space, so "Ann" with no last name shows as "Ann ".
        binding.notesInfo.authorName.text = "$firstName ${lastName ?: ""}"
        // With no avatar, initials come from the non-null first and last names joined by a space,
        // drawn at text size 12.
        if (noteState.selectedNote()?.author?.avatar.isNullOrEmpty()) {
            binding.notesInfo.authorUserAvatar.setInitials(noteState.selectedNote()?.author?.let { initials(listOfNotNull(it.firstName, it.lastName).joinToString(" ")) } ?: "")
            binding.notesInfo.authorUserAvatar.findViewById<TextView>(R.id.user_initials).textSize = 12f
        } else {
            binding.notesInfo.authorUserAvatar.setImage(noteState.selectedNote()?.author?.avatar ?: "")
        }

        // The source line appears only when the note comes from the other kind of record than this
        // screen: a deal note opened from a contact shows the deal name, and the avatar is moved
        // below the updated-at text.
        if (NoteSourceType.DEAL == noteState.selectedNote()?.noteSource?.source && "contact" == source) {
            binding.notesInfo.sourceLabel.visibility = View.VISIBLE
            binding.notesInfo.sourceName.visibility = View.VISIBLE
            binding.notesInfo.sourceName.text = getString(R.string.folder_name, noteState.selectedNote()?.deal?.name)

            val params = binding.notesInfo.authorUserAvatar.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = binding.notesInfo.updatedAtText.id
            binding.notesInfo.authorUserAvatar.requestLayout()
        }

        // Mirror case: a contact note opened from a deal shows the contact's first and last name.
        if (NoteSourceType.CONTACT == noteState.selectedNote()?.noteSource?.source && "deal" == source) {
            binding.notesInfo.sourceLabel.visibility = View.VISIBLE
            binding.notesInfo.sourceName.visibility = View.VISIBLE
            binding.notesInfo.sourceName.text = getString(R.string.contact_name, noteState.selectedNote()?.contact?.firstName, noteState.selectedNote()?.contact?.lastName)
            val params = binding.notesInfo.authorUserAvatar.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = binding.notesInfo.updatedAtText.id
            binding.notesInfo.authorUserAvatar.requestLayout()
        }

        // The avatar stays visible only when authorFiltered is true, which comes from
        // contact_share_mode. A null model also hides it.
        if (notesModel?.authorFiltered != true) {
            binding.notesInfo.authorUserAvatar.visibility = View.GONE
        }

        logNoteViewed()
    }

    private fun logNoteViewed() {
        // "self" when the current person id equals the author id. Two nulls also compare equal in
        // Kotlin and give "self".
        val properties = mapOf<String, String?>(
            "product" to "contacts",
            "author" to if (notesModel?.getCurrentPersonId() == noteState.selectedNote()?.author?.id) "self" else "teammate",
            "note_id" to noteState.selectedNote()?.noteSource?.noteID,
            "contact_id" to noteState.selectedNote()?.contact?.id
        )
        // With no tracker set, no event is sent.
        AnalyticsHolder.tracker?.track("note_viewed", properties)
    }


    override fun getTitleArgument(): String = InfoType.VIEW_NOTE.title

    /**
     * Stores the binding and attaches noteState to the layout before returning the root, so later
     * setup can use binding.
     */
    override fun getContentView(): View =
        RticontactsfragmentnotecreateViewBinding.inflate(LayoutInflater.from(requireContext()))
            .apply {
                binding = this
                this.viewStateNote = noteState
            }
            .root

    /**
     * This screen only views a note, so the save item is disabled and its title blanked.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.save)
        super.onPrepareOptionsMenu(menu)
        item?.isEnabled = false
        item?.setTitle("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewBindings reads binding, so it must run after getContentView has assigned it.
        setupViewBindings()
    }
}
