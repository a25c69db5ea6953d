package com.cydevex.compass.fragments.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.service.GetContactsFilter
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.AboutContactActivity
import com.cydevex.compass.activities.contacts.ContactsFilterActivity
import com.cydevex.compass.activities.contacts.CreateContactsActivity
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.contacts.ContactListViewModel
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.AnkoContext
import unnamed.AppComponent
import unnamed.ContactUtils
import unnamed.Disposable
import unnamed.EndlessScrollListener
import unnamed.ViewModelFactory
import unnamed.contactListViewModel
import unnamed.contactsViewModel

/**
 * The signed-in agent's contacts (ContactsFragmentUI): read a page at a time as the list scrolls,
 * searched by name from the toolbar, pulled down to read again; a tap opens the contact's profile, the button
 * the create-contact form. The nav argument "listType" tells
 * the view model which list this one is.
 */
class ContactsFragment : BaseFragment() {

    private lateinit var ui: ContactsFragmentUI
    private val adapter = ContactsAdapter { contact ->
        selectedContact = contact
        startActivity(Intent(requireContext(), AboutContactActivity::class.java).putExtra("contact_id", contact.id))
    }
    private var subscriptions = listOf<Disposable>()
    private var appliedQuery: String? = null

    /** What the filter screen last applied, with the tags and organisations picked there. */
    private var appliedFilter = GetContactsFilter()
    private var filterExtras = Bundle()

    /**
     * The filter screen (the toolbar's Filter button): its result (code 31) holds the filter the
     * list reads from then on.
     */
    private val openFilter = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode != 31) return@registerForActivityResult
        appliedFilter = data.getSerializableExtra("contacts_filter") as? GetContactsFilter ?: return@registerForActivityResult
        filterExtras = Bundle().apply {
            putSerializable("contacts_tags_selected", data.getSerializableExtra("contacts_tags_selected"))
            putSerializable("contacts_org_selected", data.getSerializableExtra("contacts_org_selected"))
        }
        viewModel.applyFilter(filter())
    }

    /**
     * The create-contact form; a contact made there reads the list again. Device contacts picked
     * through its import row are sent to the server here, the progress bar showing meanwhile.
     */
    private val createContact = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.applyFilter(filter())
        if (result.resultCode == CreateContactsActivity.RESULT_IMPORT_CONTACTS) {
            ui.progressIndicator.visibility = View.VISIBLE
            importViewModel.importSelectedContacts()
        }
    }

    /** The device-contacts import, shared with the import screen that picks them. */
    private val importViewModel by lazy { AppComponent.from(requireContext()).contactsViewModel() }

    private val viewModel: ContactListViewModel by lazy {
        val listType = arguments?.getInt("listType", 0) ?: 0
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).contactListViewModel(listType) })
            .get(ContactListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = ContactsFragmentUI(requireContext())
        val root = ui.createView(AnkoContext.create(requireContext(), this))
        val layoutManager = LinearLayoutManager(requireContext())
        ui.recyclerView.layoutManager = layoutManager
        ui.recyclerView.adapter = adapter
        ui.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView) = viewModel.loadNextPage()
        })
        ui.swipeRefreshLayout.setOnRefreshListener { viewModel.applyFilter(filter()) }
        ui.createContactFab.setOnClickListener { createContact.launch(Intent(requireContext(), CreateContactsActivity::class.java)) }
        ui.contactTopBar.setFirstButtonFromEndClickListener {
            openFilter.launch(Intent(requireContext(), ContactsFilterActivity::class.java)
                .putExtras(filterExtras)
                .putExtra("contacts_filter", filter() as Serializable))
        }
        setUpSearch()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscriptions = listOf(
            viewModel.contacts().subscribe(Dispatchers.Main, onNext = ::showContacts),
        )
        importViewModel.imported.observe(viewLifecycleOwner) { count ->
            ui.progressIndicator.visibility = View.GONE
            ui.importSuccessBanner.title = getString(R.string.contacts_imported, count.toString())
            ui.importSuccessBanner.visibility = View.VISIBLE
            viewModel.applyFilter(filter())
        }
        val shown = viewModel.contacts().value
        if (shown == null) viewModel.applyFilter(filter()) else showContacts(shown)
    }

    override fun onDestroyView() {
        subscriptions.forEach { it.dispose() }
        subscriptions = emptyList()
        super.onDestroyView()
    }

    /** The toolbar's search: each change of the text reads the list again for it. */
    private fun setUpSearch() {
        val searchView = SearchView(requireContext())
        ui.searchView = searchView
        ui.toolbar.menu.add(R.string.contacts_search).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            actionView = searchView
        }
        searchView.queryHint = getString(R.string.contacts_search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (!::ui.isInitialized) return false
                val query = filter().query
                // The same text again (the search opening clears an empty field) reads nothing.
                if (query == appliedQuery) return true
                appliedQuery = query
                viewModel.setSearchActive(query != null)
                viewModel.applyFilter(filter())
                return true
            }
        })
    }

    /** What the list reads: the applied filter and the search text, when there is one. */
    private fun filter(): GetContactsFilter = appliedFilter.apply {
        query = ui.searchView?.query?.toString()?.trim()?.takeIf { it.isNotEmpty() }
    }

    private fun showContacts(contacts: List<Contact>) {
        if (!::ui.isInitialized || view == null) return
        ui.progressBar.visibility = View.GONE
        ui.swipeRefreshLayout.isRefreshing = false
        adapter.submit(contacts)
        val empty = contacts.isEmpty()
        ui.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        ui.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            ui.emptyView.showButton = false
            ui.emptyView.title = getString(
                if (viewModel.searchActive().value == true) R.string.contacts_no_results_title else R.string.contacts_empty_title
            )
        }
    }

    /** One row per contact: the contact's name. */
    private class ContactsAdapter(private val onClick: (Contact) -> Unit) : RecyclerView.Adapter<ContactsAdapter.Holder>() {
        private var contacts: List<Contact> = emptyList()

        class Holder(val item: SingleLineListItem) : RecyclerView.ViewHolder(item)

        fun submit(list: List<Contact>) {
            contacts = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(SingleLineListItem(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val contact = contacts[position]
            holder.item.title = ContactUtils.displayName(contact)
            holder.item.setOnClickListener { onClick(contact) }
        }

        override fun getItemCount(): Int = contacts.size
    }

    companion object {
        /** The contact last picked from the list (AddCollaboratorFragment fills its form from it). */
        lateinit var selectedContact: Contact
    }
}
