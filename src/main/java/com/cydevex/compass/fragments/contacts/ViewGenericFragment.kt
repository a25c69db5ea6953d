/*
 * Shows a list of notes from the arguments and keeps it current: the argument list shows first,
 * then each finished load from the notes view model replaces it. Taps and row menus go through
 * open, which stacks a note screen from GenericFragmentFactory with this fragment as its target.
 * That screen's OK result, or a confirmed delete, calls changed, which sets the activity's result
 * and fetches again; the fetch fires loadStatus, which redraws the list. The adapter is created in
 * onViewCreated, so showNotes must not run before it.
 */
package com.cydevex.compass.fragments.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.foldernotesaggregator.model.FolderNote
import com.cydevex.compass.R
import com.cydevex.compass.factories.notesViewModel
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.compass.viewmodels.contacts.NotesViewModel
import com.cydevex.designsystem.library.components.CompassToolbar
import kotlinx.coroutines.Dispatchers
import unnamed.AppComponent
import unnamed.ConfirmationDialog
import unnamed.Disposable
import unnamed.GenericFragmentFactory
import unnamed.NoteItem
import unnamed.NotesAdapter
import unnamed.ViewModelFactory

/**
 * GenericActivity's list screen: the notes it was opened with ("contact_generic_list"), under the
 * "title" extra. A tap opens a note (the editor for the signed-in person's own notes, the read-only
 * note otherwise); the row menu of an own note edits or deletes it. The opened
 * note goes over this list and reports back with request code 48; the list is then read again from
 * the server, and the activity's result says the notes changed.
 */
class ViewGenericFragment : Fragment() {

    /**
     * Read through requireArguments on every access, so each property below throws when the
     * fragment has no arguments.
     */
    private val args: Bundle get() = requireArguments()
    private val dealId: String? get() = args.getString("dealId")
    /**
     * Any "source" other than "deal", or none, takes the contact path.
     */
    private val isDeal: Boolean get() = args.getSerializable("source") == "deal"
    private val shareMode: Boolean get() = args.getBoolean("contact_share_mode")

    /**
     * The id is "dealId" for a deal and "contact_id" otherwise. When it is missing the model stays
     * null, every notesModel?. call does nothing, and the list never reloads. The provider is
     * keyed on this fragment, so the factory lambda runs only when no model exists yet.
     */
    private val notesModel: NotesViewModel? by lazy {
        (if (isDeal) dealId else args.getString("contact_id"))?.let { id ->
            ViewModelProvider(this, ViewModelFactory {
                AppComponent.from(requireContext()).viewModelFactory().notesViewModel(id, if (isDeal) "deal" else "contact")
            }).get(NotesViewModel::class.java)
        }
    }

    /**
     * Replaced rather than changed in place on each load, and passed whole to the note screen.
     */
    private var notes = ArrayList<FolderNote>()
    /**
     * Made in each onViewCreated and disposed in onDestroyView.
     */
    private var subscription: Disposable? = null
    private lateinit var adapter: NotesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_view_generic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CompassToolbar>(R.id.generic_toolbar).apply {
            title = args.getString("title")
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        @Suppress("UNCHECKED_CAST")
        notes = ArrayList(args.getSerializable("contact_generic_list") as? ArrayList<FolderNote> ?: arrayListOf())
        adapter = NotesAdapter(
            dealId.orEmpty(),
            onEdit = { _, position, isViewMode, infoType, _, _ -> open(position, isViewMode, infoType) },
            onDelete = { note, _ -> confirmDelete(note) },
            onItemClick = { items, position, _, _ -> open(position, true, if (items[position].isEditable) InfoType.NOTES else InfoType.VIEW_NOTE) }
        )
        adapter.setShareMode(shareMode)
        adapter.setDealStageName(args.getString("extra_deal_stage_name"))
        view.findViewById<RecyclerView>(R.id.generic_list).adapter = adapter
        // Only a load status of true replaces the notes; false or null leaves the list as it was.
        subscription = notesModel?.loadStatus?.subscribe(Dispatchers.Main, onNext = { loaded ->
            if (loaded == true) {
                notes = ArrayList(notesModel?.notes.orEmpty())
                showNotes()
            }
        })
        // Shows the argument notes at once, before any load finishes.
        showNotes()
    }

    override fun onDestroyView() {
        // Stops loads from reaching the list once the view is gone.
        subscription?.dispose()
        super.onDestroyView()
    }

    private fun showNotes() {
        // Authors are compared with the "user_id" argument first, then the model's current person.
        // With id "p1", a note by "p1" is own and one with no author is not. When both ids are
        // null, no note is own.
        val me = args.getString("user_id") ?: notesModel?.getCurrentPersonId()
        adapter.setItems(notes.map { NoteItem(it, me != null && it.author?.id == me) })
        // view is null after the view is destroyed, and then the empty state is skipped.
        view?.findViewById<View>(R.id.generic_empty)?.visibility = if (notes.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Shows the note at [position] over this list, in the form its type names. */
    private fun open(position: Int, isViewMode: Boolean, infoType: InfoType) {
        // Copies this fragment's arguments, so the ids and source pass on. The whole list and the
        // position go with them, so the note screen finds its note by index.
        val arguments = Bundle(args).apply {
            putString("title", infoType.title)
            putSerializable("contact_generic_list", notes)
            putInt("contact_address_position", position)
            putBoolean("contact_is_view_mode", isViewMode)
            putBoolean("from_view_generic", true)
        }
        // A title the factory does not know opens nothing.
        val fragment = GenericFragmentFactory.create(infoType.title, arguments) ?: return
        fragment.arguments = arguments
        @Suppress("DEPRECATION")
        fragment.setTargetFragment(this, REQUEST_NOTE)
        // add, not replace, keeps this list under the note; the back-stack entry lets Back or
        // popBackStack remove it.
        parentFragmentManager.beginTransaction()
            .add(R.id.main_container_generic, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun confirmDelete(note: FolderNote) {
        // Only a successful delete calls changed; a failed delete or Cancel leaves the list as it
        // is.
        ConfirmationDialog(
            requireContext(),
            getString(R.string.contact_confirm_delete_note_title),
            getString(R.string.contact_confirm_delete_note_message),
            getString(R.string.delete),
            getString(R.string.cancel),
            { notesModel?.deleteNote(note) { success -> if (success) changed() } },
            {}
        ).create().show()
    }

    @Deprecated("The note screens report back through the target fragment.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results are ignored.
        if (requestCode == REQUEST_NOTE && resultCode == Activity.RESULT_OK) {
            // Removes the note screen that open added, before the list is read again.
            parentFragmentManager.popBackStack()
            changed()
        }
    }

    /** The notes changed: tells the opener and reads them again. */
    private fun changed() {
        // Set on every change; a later call overwrites the same result.
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("extra_is_note_created", true))
        // The fetch's loadStatus reaches the subscription, which redraws the list.
        notesModel?.fetchNotes()
    }

    private companion object {
        const val REQUEST_NOTE = 48
    }
}
