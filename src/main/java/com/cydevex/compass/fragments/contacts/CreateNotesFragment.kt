/*
 * Lets the user write a new note or edit an existing one, attached either to a deal (when the
 * "source" argument is "deal") or to a contact. Fragment arguments supply the note list, the index
 * of the note being edited, and mode flags. setupViewBindings loads them into a NoteState, fills
 * in the info panel and logs an analytics event. saveContact then asks NotesViewModel to save or
 * update the note. When the view model's actionStatus emits, the result goes either to the target
 * fragment or back to the activity as a result intent. NoteState's loading stream switches the
 * progress dialog and the save button on and off for the whole flow.
 */
package com.cydevex.compass.fragments.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.foldernotesaggregator.model.FolderNote
import apiv3.gen.foldernotesaggregator.model.NoteSourceType
import com.cydevex.compass.R
import com.cydevex.compass.viewmodels.contacts.NotesViewModel
import unnamed.AnalyticsHolder
import unnamed.AppAnalyticsTracker
import unnamed.AppComponent
import unnamed.DateUtils
import unnamed.FragmentCreateNotesBinding
import unnamed.NoteState
import unnamed.ProgressHelper
import unnamed.ViewModelFactory
import unnamed.dismissKeyboard
import unnamed.initials
import kotlinx.coroutines.Dispatchers
import com.cydevex.compass.factories.notesViewModel
import unnamed.notesViewModel

class CreateNotesFragment : CreateContactBaseFragment() {

    /**
     * Becomes true on the first afterTextChanged call; only that first call moves the cursor.
     */
    private var userEdited = false

    /**
     * Built on first access and scoped to this fragment. It is null when the id needed by the
     * chosen source is missing, and then every notesModel?. call below does nothing. Any source
     * other than "deal", including null, uses contactId.
     */
    private val notesModel: NotesViewModel? by lazy {
        if (source == "deal") {
            dealId?.let {
                ViewModelProvider(this, ViewModelFactory {
                    AppComponent.from(requireContext()).viewModelFactory()
                        .notesViewModel(it, "deal", dealStageName)
                }).get(NotesViewModel::class.java)
            }
        } else {
            contactId?.let {
                ViewModelProvider(this, ViewModelFactory {
                    AppComponent.from(requireContext()).viewModelFactory()
                        .notesViewModel(it, "contact")
                }).get(NotesViewModel::class.java)
            }
        }
    }

    private lateinit var binding: FragmentCreateNotesBinding

    private val contactId: String? by lazy {
        arguments?.getString("contact_id")
    }
    private val dealId: String? by lazy {
        arguments?.getString("dealId")
    }
    private val source: String? by lazy {
        // Read with getSerializable and cast with as?, so a missing or non-String value becomes
        // null and selects the contact branch.
        arguments?.getSerializable("source") as? String
    }
    private val dealStageName: String? by lazy {
        arguments?.getString("extra_deal_stage_name")
    }

    private val progressHelper = ProgressHelper()

    /**
     * Null means a new note is being added. This value decides the title, whether the info panel
     * is shown, and whether saving creates or updates.
     */
    private var addressPosition: Int? = null
    private val noteState = NoteState()

    override fun getContentView(): View {
        // setupViewBindings and hideKeyboard use the lateinit binding, so this must run before
        // them.
        binding = FragmentCreateNotesBinding.inflate(
            LayoutInflater.from(requireContext())
        )

        binding.noteState = noteState
        return binding.root
    }

    override fun getTitleArgument(): String {
        return if(addressPosition == null) {
            getString(R.string.add_note)
        } else {
            getString(R.string.edit_note)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewBindings()
    }

    private fun setupViewBindings() {
        // Existing subscribers are removed first, so a recreated view does not add a second
        // handler for each loading change.
        noteState.loading().removeSubscribers()
        noteState.loading().subscribe(Dispatchers.Main, onNext = { isProgressVisible ->
            if (isProgressVisible) {
                toggleSaveButton(false)
                progressHelper.show(requireContext(), false)
            } else {
                progressHelper.hide()
                toggleSaveButton(true)
            }
        })


        // The list has to be loaded before a note is selected, because addressPosition is an index
        // into it.
        @Suppress("UNCHECKED_CAST")
        noteState.loadNotes(
            arguments?.getSerializable("contact_generic_list") as ArrayList<FolderNote>
        )

        addressPosition = arguments?.getSerializable("contact_address_position") as? Int
        val isViewMode = arguments?.getBoolean("contact_is_view_mode") ?: false
        // This flag decides later whether the author avatar stays visible.
        notesModel?.authorFiltered = arguments?.getBoolean("contact_share_mode") == true

        if(hasContactAddressPosition()) {
            // The position picks the note by index, so position 2 selects the third note.
            // applySelectedNote then pushes that note into the state.
            addressPosition?.let { noteState.selectNote(noteState.notes()[it]) }
            noteState.applySelectedNote()
        }

        binding.notesInfo.authorName.visibility =View.GONE
        binding.notesInfo.updatedAtText.text = "${noteState.selectedNote()?.updatedAt?.let  { DateUtils.formatWithYear(it) }} by you"
        // The avatar image is used when its URL is non-empty. Otherwise initials are built from
        // the non-null name parts joined by a space, so firstName "Ana" with a null lastName
        // passes just "Ana".
        if(!noteState.selectedNote()?.author?.avatar.isNullOrEmpty()) {
            binding.notesInfo.authorUserAvatar.setImage(noteState.selectedNote()?.author?.avatar ?: "")
        } else {
            binding.notesInfo.authorUserAvatar.setInitials(noteState.selectedNote()?.author?.let { initials(listOfNotNull(it.firstName, it.lastName).joinToString(" ")) } ?: "")
            binding.notesInfo.authorUserAvatar.findViewById<TextView>(R.id.user_initials).textSize = 12f
        }
        // A note written on a deal, shown from a contact: name the deal it came from
        if (NoteSourceType.DEAL == noteState.selectedNote()?.noteSource?.source && "contact" == source)
        {
            binding.notesInfo.sourceLabel.visibility = View.VISIBLE
            binding.notesInfo.sourceName.visibility = View.VISIBLE
            binding.notesInfo.sourceName.text = getString(R.string.folder_name, noteState.selectedNote()?.deal?.name)
            (binding.notesInfo.authorUserAvatar.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = binding.notesInfo.updatedAtText.id
                binding.notesInfo.authorUserAvatar.requestLayout()
            }
        }
        // A note written on a contact, shown from a deal: name the contact it came from
        if (NoteSourceType.CONTACT == noteState.selectedNote()?.noteSource?.source && "deal" == source)
        {
            binding.notesInfo.sourceLabel.visibility = View.VISIBLE
            binding.notesInfo.sourceName.visibility = View.VISIBLE
            binding.notesInfo.sourceName.text = getString(
                R.string.contact_name,
                noteState.selectedNote()?.contact?.firstName,
                noteState.selectedNote()?.contact?.lastName,
            )
            (binding.notesInfo.authorUserAvatar.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = binding.notesInfo.updatedAtText.id
                binding.notesInfo.authorUserAvatar.requestLayout()
            }
        }
        // The avatar is also hidden when notesModel is null, because a null authorFiltered counts as
        // not true.
        if (notesModel?.authorFiltered != true)
            binding.notesInfo.authorUserAvatar.visibility = View.GONE
        // With no existing note there is nothing to describe, so the panel is hidden and the
        // editor's padding is removed.
        if(addressPosition == null) {
            binding.notesInfo.root.visibility = View.GONE
            binding.editNote.setPadding(0,0,0,0)
        }

        val ownerId = notesModel?.getCurrentPersonId()
        val authorId = noteState.selectedNote()?.author?.id
        // "author" is "self" when both ids are equal, including when both are null, for example
        // when there is no view model and no selected note.
        val props = mapOf(
            "product" to "contacts",
            "author" to if (ownerId == authorId) "self" else "teammate",
            "note_id" to noteState.selectedNote()?.noteSource?.noteID,
            "contact_id" to noteState.selectedNote()?.contact?.id
        )

        val tracker: AppAnalyticsTracker? = AnalyticsHolder.tracker

        // No event is sent when no tracker is set.
        tracker?.track("note_viewed", props)

        // Saving is enabled only for non-blank text that differs from the selected note's body. A
        // new note has no body to compare, so any non-blank text enables it.
        noteState.noteText().observe(viewLifecycleOwner) { value ->
            toggleSaveButton(!value.isBlank() && value != noteState.selectedNote()?.body)
        }
        binding.editNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The first change moves the cursor to the end of any existing text; after that,
                // the cursor is left where the user puts it.
                if (!userEdited) {
                    if (!binding.editNote.text.isBlank())
                        binding.editNote.setSelection(
                            binding.editNote.text.length
                        )
                    userEdited = true
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // When view mode is off, the keyboard is dismissed at the end of setup.
        if(!isViewMode) {
            hideKeyboard()
        }
    }

    override fun saveContact() {
        // The loading subscriber reacts by disabling save and showing progress.
        noteState.loading().next(true)

        // The flag is read again here, so the view model matches the arguments even if this
        // instance was replaced.
        notesModel?.authorFiltered = arguments?.getBoolean("contact_share_mode") == true

        // The old handler is cleared so repeated saves do not stack completion handlers.
        notesModel?.actionStatus?.removeSubscribers()
        notesModel?.actionStatus?.subscribe(Dispatchers.Main, onNext = {
            progressHelper.hide()
            val fromViewGeneric =
                arguments?.getBoolean("from_view_generic", /*defaultValue=*/ false) ?: false

            if (fromViewGeneric) {
                // When opened from a generic view, only RESULT_OK with no data goes to the target
                // fragment, and this screen stays open.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            } else {
                // Otherwise the activity's result carries the title, the current notes list and a
                // created flag, and then the activity finishes.
                val resultIntent = Intent().apply {
                    putExtra(
                        "title",
                        arguments?.getString("title")
                    )
                    putExtra(
                        "contact_result_list",
                        noteState.notes()
                    )
                    putExtra(
                        "extra_is_note_created",
                        true
                    )
                }
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                (activity as AppCompatActivity).finish()
            }
        })
        if(addressPosition == null) {
            // The text is passed as it is and may be null.
            notesModel?.saveNote(noteState.noteText().value)
        } else {
            val folderNote = noteState.selectedNote()
            val noteText = noteState.noteText().value
            // The update is sent only when both the selected note and the text are present.
            if (folderNote != null && noteText != null) {
                notesModel?.updateNote(
                    folderNote,
                    noteText
                )
            }
        }
    }

    /**
     * Dismisses the keyboard for the note editor field.
     */
    private fun hideKeyboard() {
        dismissKeyboard(binding.editNote)
    }
}
