package com.cydevex.compass.qualifiedLeads.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.adapters.SharedNotesItemAdapter
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.contacts.AboutContactsViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsSharingViewModel
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.compass.viewmodels.contacts.NotesViewModel
import com.cydevex.designsystem.library.components.CompassExtendedFab
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import com.instabug.library.NotesItemAdapter
import com.instabug.library.bk1
import com.instabug.library.dj3
import com.instabug.library.le8
import kotlinx.coroutines.Dispatchers
import com.instabug.library.nq9
import com.instabug.library.oi3
import com.instabug.library.tr9
import unnamed.NavigationHost
import com.instabug.library.w02
import unnamed.AppComponent
import unnamed.ViewModelFactory
import unnamed.aboutContactsViewModel
import unnamed.contactsSharingViewModel
import unnamed.notesViewModel

class LeadNotesFragment : BaseFragment(), NavigationHost {

	lateinit var binding: dj3

	private lateinit var contactId: String
	/**
	 * Reading this before onCreate assigns contactId throws UninitializedPropertyAccessException.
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
		// The lazy notesModel reads contactId, so contactId must be assigned before fetchNotes
		// first touches it. A missing "contact_id" argument becomes the text "null", not a Kotlin
		// null.
		contactId = arguments?.get("contact_id").toString()
		notesModel.fetchNotes()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = dj3.inflate(inflater)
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

	private fun hasContacts(): Boolean {
		val contacts = viewModel.getContacts().b()
		return contacts != null && contacts.isNotEmpty()
	}

	fun loadNotes() {
		notesModel.fetchNotes()
	}

	private fun fillAuthorAvatars() {
		if (viewModel.getContacts().b() != null && notesModel.getNotes() != null) {
			val notes = notesModel.getNotes() ?: return

			// Notes by the current user take the user's avatar, the rest take the matching contact's.
			for (note in notes) {
				if (note.getAuthor()?.getId() == viewModel.getCurrentUser()?.getId()) {
					note.getAuthor()?.setAvatarUrl(viewModel.getCurrentUser()?.getAvatarUrl())
				} else {
					// Notes with no author are skipped. When no contact matches the author id, the
					// avatar is set to null.
					val author = note.getAuthor() ?: continue
					author.setAvatarUrl(
						viewModel.getContacts().b()?.find { contact ->
							contact.getPersonID() == note.getAuthor()?.getId()
						}?.getAvatarURL()
					)
				}
			}
		}
	}

	private fun setNotesForContacts() {
		notesModel.fetchNotes()
		// Shared mode is on if sharing is enabled or the contact list is non-empty. It is decided
		// only once, when the view is created.
		notesModel.setSharedNotes(contactSharingViewModel.getSharingEnabled().b() == true || hasContacts())

		notesModel.getNotesLoaded().t()
		notesModel.getNotesLoaded().subscribe(Dispatchers.Main, onNext = {
			if (it) {
				renderNotes()
			}
		})

		notesModel.getNotesChanged().t()
		notesModel.getNotesChanged().subscribe(Dispatchers.Main, onNext = {
			if (it) {
				loadNotes()
			}
		})
	}

	private fun renderNotes() {
		val notes = notesModel.getNotes()
		val section = bk1()
		section.y(InfoType.NOTES.getTitle())
		section.r(InfoType.NOTES)

		if (notes != null) {
			section.s(
				notes.map { note ->
					val noteUpdatedAt = note.getUpdatedAt()?.let { w02.x(it) }

					// Notes with no usable update time get no list item, but the full list still
					// goes to section.v, so the two may differ in size.
					if (noteUpdatedAt != null) {
						tr9(note.getContent() ?: "", noteUpdatedAt, InfoType.NOTES)
					} else {
						null
					}
				}.filterNotNull() as ArrayList<tr9>
			)
			section.v(notes)
		}

		section.u(contactId)
		section.w(notesModel.isSharedNotes())
		val requesting = notesModel.getRequestingId()

		// Without a requesting id, rendering stops after the snackbar, so the shimmer stays up and
		// no adapter is attached.
		if (requesting!=null) {
			section.p(requesting)
		} else {
			showSnackBar(getString(R.string.error_something_went_wrong), SnackBarType.ERROR)
			return
		}

		nq9.o(binding.notesShimmer, false)
		val hasNotes = !(notes == null || notes.isEmpty())
		updateEmptyState(!hasNotes)
		// A null notes list leaves the list's visibility unchanged.
		if (notes != null) {
			nq9.o(binding.notesList, notes.isNotEmpty())
		}
		binding.notesList.layoutManager = LinearLayoutManager(requireContext())

		// Avatars must be filled in before the adapter is built so it sees them.
		if (notesModel.isSharedNotes()) {
			fillAuthorAvatars()
		}

		val adapter = if (notesModel.isSharedNotes()) {
			SharedNotesItemAdapter(
				section.g(),
				requireContext(),
				section
			)
		} else {
			NotesItemAdapter(
				section.g(),
				requireContext(),
				section
			)
		}

		binding.notesList.adapter = adapter
		(binding.notesList.adapter as NotesItemAdapter).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
			override fun onChanged() {
				super.onChanged()
				loadNotes()
			}
		})
	}

	private fun updateEmptyState(isEmpty: Boolean) {
		nq9.o(binding.P, isEmpty)
		binding.P.setTitle(getString(R.string.empty_notes_title))
		binding.P.setBody(getString(R.string.leads_empty_notes_description))
	}

	private fun showSnackBar(message: String, snackBarType: SnackBarType) {
		// The message is dropped if the host activity has no contact_fab.
		val fab = activity?.findViewById<CompassExtendedFab>(R.id.contact_fab)

		if (fab != null) {
			le8.b(
				fab,
				message,
				duration = Snackbar.LENGTH_SHORT,
				type = snackBarType,
				context = oi3.i(this)
			)
		}
	}
}
