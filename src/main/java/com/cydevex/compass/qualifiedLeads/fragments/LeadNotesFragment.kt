/*
 * Shows one contact's notes in a list, using a notes view model built for the contact id taken
 * from the fragment arguments. Notes are fetched on create, on resume and when the view is
 * created. A true value on the view model's load status renders the list, and a true value on its
 * action status fetches again. Rendering picks the shared-notes adapter and fills author avatars
 * when author filtering is on, which is when wildcard opt-in is enabled or the team member list is
 * non-empty.
 */
package com.cydevex.compass.qualifiedLeads.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.adapters.SharedNotesItemAdapter
import com.cydevex.compass.adapters.ViewItemAdapter
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.contacts.AboutContactsViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsSharingViewModel
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.compass.viewmodels.contacts.NotesViewModel
import com.cydevex.designsystem.library.components.CompassExtendedFab
import com.cydevex.designsystem.library.enums.SnackBarType
import kotlinx.coroutines.Dispatchers
import unnamed.NavigationHost
import unnamed.AppComponent
import unnamed.DateUtils
import unnamed.FragmentLeadNotesBinding
import unnamed.TagEditViewModel
import unnamed.ViewItem
import unnamed.ViewModelFactory
import unnamed.aboutContactsViewModel
import unnamed.contactsSharingViewModel
import unnamed.notesViewModel
import unnamed.screenName
import unnamed.showAutoHidingDesignSystemSnackbar

class LeadNotesFragment : BaseFragment(), NavigationHost {

	lateinit var binding: FragmentLeadNotesBinding

	private lateinit var contactId: String
	/**
	 * Built on first use from contactId, so it must not be touched before onCreate assigns
	 * contactId, or the lateinit access throws.
	 */
	private val notesModel: NotesViewModel by lazy {
		AppComponent.from(requireContext()).notesViewModel(contactId)
	}

	private val contactSharingViewModel: ContactsSharingViewModel by lazy {
		AppComponent.from(requireContext()).contactsSharingViewModel()
	}
	private val viewModel: AboutContactsViewModel by lazy {
		ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).aboutContactsViewModel() }).get(AboutContactsViewModel::class.java)
	}

	companion object {
		fun newInstance(contactId: String): LeadNotesFragment {
			val fragment = LeadNotesFragment()
			val extra = Bundle()
			extra.putString("contact_id", contactId)
			fragment.arguments = extra
			return fragment
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before the fetch on the next line, because that first use builds notesModel
		// from contactId. A missing argument becomes the text "null" as the id.
		contactId = arguments?.get("contact_id").toString()
		notesModel.fetchNotes()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentLeadNotesBinding.inflate(inflater)
		return binding.root
	}

	override fun onResume() {
		super.onResume()

		loadNotes()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setNotesForContacts()
	}

	/** The people of the contact's profile (AboutContactsViewModel.teamMembersEvent). */
	@Suppress("UNCHECKED_CAST")
	private val people: List<Person>? get() = viewModel.teamMembersEvent.value as? List<Person>

	private fun hasContacts(): Boolean {
		val contacts = people
		return contacts != null && contacts.isNotEmpty()
	}

	fun loadNotes() {
		notesModel.fetchNotes()
	}

	private fun fillAuthorAvatars() {
		if (people != null && notesModel.notes != null) {
			val notes = notesModel.notes ?: return

			// Notes by the current user take the user's avatar, the rest take the matching contact's.
			for (note in notes) {
				// If the note has no author id and no current user is known, both sides are null
				// and equal, so the note takes this branch.
				if (note.author?.id == viewModel.currentUser?.personId) {
					note.author?.avatar = viewModel.currentUser?.avatarUrl
				} else {
					val author = note.author ?: continue
					// A non-matching author gets a null avatar, which replaces any avatar it
					// already had.
					author.avatar =
						people?.find { contact ->
							contact.personID == note.author?.id
						}?.avatarURL
				}
			}
		}
	}

	private fun setNotesForContacts() {
		notesModel.fetchNotes()
		// Decided only here, when the view is created, so team members or opt-in changes that
		// arrive later are not reflected until the view is created again.
		notesModel.authorFiltered = contactSharingViewModel.wildcardOptInEnabled.value == true || hasContacts()

		notesModel.loadStatus.removeSubscribers()
		// Only a true value renders; false or null is ignored.
		notesModel.loadStatus.subscribe(Dispatchers.Main, onNext = {
			if (it == true) {
				renderNotes()
			}
		})

		notesModel.actionStatus.removeSubscribers()
		// A true action status starts a refetch, whose load status then renders the list again.
		notesModel.actionStatus.subscribe(Dispatchers.Main, onNext = {
			if (it == true) {
				loadNotes()
			}
		})
	}

	/**
	 * Builds a new section, item list, layout manager and adapter on each call from the notes
	 * currently held.
	 */
	private fun renderNotes() {
		val notes = notesModel.notes
		val section = TagEditViewModel()
		section.title = InfoType.NOTES.title
		section.infoType = InfoType.NOTES
		var viewItems = ArrayList<ViewItem>()

		if (notes != null) {
			viewItems = (
				notes.map { note ->
					val noteUpdatedAt = note.updatedAt?.let { DateUtils.formatWithYear(it) }

					// Notes with no usable update time get no list item, but the full list still
					// goes to section.items, so the two may differ in size.
					if (noteUpdatedAt != null) {
						ViewItem(note.body ?: "", noteUpdatedAt, InfoType.NOTES)
					} else {
						null
					}
				}.filterNotNull() as ArrayList<ViewItem>
			)
			section.items = notes
		}

		// If no current person id is available, an error snackbar is shown and the method returns
		// before the shimmer is hidden, so no adapter is set.
		section.subtitle = contactId
		section.enabled = notesModel.authorFiltered
		val requesting = notesModel.getCurrentPersonId()

		if (requesting!=null) {
			section.description = requesting
		} else {
			showSnackBar(getString(R.string.error_something_went_wrong), SnackBarType.ERROR)
			return
		}

		binding.notesShimmer.isVisible = false
		// Example: null or empty notes give hasNotes false, which shows the empty state.
		val hasNotes = !(notes == null || notes.isEmpty())
		updateEmptyState(!hasNotes)
		// When notes are null, the list keeps its previous visibility.
		if (notes != null) {
			binding.notesList.isVisible = notes.isNotEmpty()
		}
		binding.notesList.layoutManager = LinearLayoutManager(requireContext())

		// Avatars are written onto the note authors before the adapter is built over the same
		// section.
		if (notesModel.authorFiltered) {
			fillAuthorAvatars()
		}

		val adapter = if (notesModel.authorFiltered) {
			SharedNotesItemAdapter(
				viewItems,
				requireContext(),
				section
			)
		} else {
			ViewItemAdapter(
				viewItems,
				requireContext(),
				section
			)
		}

		// When the adapter reports a full data change, notes are fetched again, and the
		// load-status handler then replaces this adapter with a new one.
		binding.notesList.adapter = adapter
		(binding.notesList.adapter as ViewItemAdapter).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
			override fun onChanged() {
				super.onChanged()
				loadNotes()
			}
		})
	}

	private fun updateEmptyState(isEmpty: Boolean) {
		binding.notesEmptyState.isVisible = isEmpty
		// The texts are set on every call, even when the empty state is hidden.
		binding.notesEmptyState.setHeaderText(getString(R.string.empty_notes_title))
		binding.notesEmptyState.setBodyText(getString(R.string.leads_empty_notes_description))
	}

	private fun showSnackBar(message: String, snackBarType: SnackBarType) {
		// The snackbar is anchored to the activity's contact FAB; if the activity or the FAB is
		// absent, no message is shown.
		val fab = activity?.findViewById<CompassExtendedFab>(R.id.contact_fab)

		if (fab != null) {
			fab.showAutoHidingDesignSystemSnackbar(
				message,
				type = snackBarType,
				screenName = screenName()
			)
		}
	}
}
