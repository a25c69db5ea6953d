/*
 * Shows a paged, searchable contact list for linking a task to one contact, and shows the current
 * link in an "assigned" row. setupBindings starts the first load, wires the search field and the
 * list, and registers the observers. A click updates the view model's selectedResource and stores
 * it on the current back stack entry's savedStateHandle under "relate_task_dto". LiveData on that
 * same key is fed back into selectedResource, whose observer redraws the assigned row. The adapter
 * and layout manager live on the fragment, so they outlive each view and are reused when the view
 * is recreated.
 */
package com.cydevex.compass.tasksharing.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.cydevex.compass.tasksharing.viewmodels.TaskContactsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.ContactUtils
import unnamed.EndlessScrollListener
import unnamed.NavigationHost
import unnamed.TaskContactsAdapter
import unnamed.TasksContactsBinding
import unnamed.ViewModelFactory
import unnamed.hideKeyboard
import unnamed.lifecycleOwner
import unnamed.taskContactsViewModel

class TasksContactsFragment : BaseFragment(), NavigationHost {
    /**
     * Built lazily with a factory that takes the view model from AppComponent, so it is scoped to
     * the fragment and outlives view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(requireContext()).taskContactsViewModel() }
        )[TaskContactsViewModel::class.java]
    }
    /**
     * Captures linearLayoutManager when first accessed, so it must not be read before
     * setupBindings initializes that lateinit field, or it throws.
     */
    private val recyclerViewScrollListener by lazy {
        object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView) {
                viewModel.loadNextPage()
            }
        }
    }

    /**
     * Holds the last text handled, so a repeated afterTextChanged call with unchanged text starts
     * no new search.
     */
    private var searchQuery: String? = null
    private lateinit var binding: TasksContactsBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: TaskContactsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TasksContactsBinding.inflate(inflater, container, false)
        setupBindings()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the kept layout manager so the next view can take it.
        binding.contactsList.layoutManager = null
        super.onDestroyView()
    }

    private fun hideKeyboard() {
        binding.searchView.clearFocus()
        activity?.hideKeyboard()
    }

    private fun onContactClicked(contact: Contact) {
        hideKeyboard()
        // Clicking the already linked contact unlinks it
        if (viewModel.selectedResource.value?.resourceId == contact.id) {
            viewModel.selectedResource.value = TaskLinkedResource.LinkedToNone.NONE
            // The key is the one observed in setupBindings, so this write also reaches
            // selectedResource through that LiveData.
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "relate_task_dto",
                TaskLinkedResource.LinkedToNone.NONE
            )
            return
        }
        viewModel.selectedResource.value = TaskLinkedResource.LinkedToContact(contact)
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "relate_task_dto",
            viewModel.selectedResource.value
        )
    }

    private fun setUpSearchView() {
        binding.searchView.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (searchQuery == text.toString()) return
                searchQuery = text.toString()
                // Earlier coroutines are not cancelled, and each one reads the searchQuery field
                // only after its wait. If "a" and then "ab" are typed within 700 ms, two loads run
                // and both use "ab".
                lifecycleScope.launch {
                    delay(700)
                    viewModel.searchQuery.value = searchQuery
                    viewModel.load()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun setupAssignedToObserver() {
        // The lambda's argument is ignored and the value is read again from selectedResource,
        // which gives the same object on this main-thread callback.
        viewModel.selectedResource.observe(lifecycleOwner()) {
            val selectedResource = viewModel.selectedResource.value
            // A null selection, or one whose resourceType is null, hides both the assigned row and
            // its label.
            if (selectedResource?.resourceType == null) {
                binding.assignedItem.visibility = View.GONE
                binding.assignedLabel.visibility = View.GONE
            } else {
                binding.assignedItem.visibility = View.VISIBLE
                binding.assignedLabel.visibility = View.VISIBLE
                (selectedResource as? TaskLinkedResource.LinkedToContact)?.let { it ->
                    val contact = it.contact
                    binding.assignedItem.showAvatar(
                        contact.avatarURL,
                        ContactUtils.initials(contact),
                        null,
                        null
                    )
                    binding.assignedItem.endIconResource = R.drawable.ds_icon_checkmark
                    binding.assignedItem.title = ContactUtils.displayName(contact)
                } ?: (selectedResource as? TaskLinkedResource.LinkedToBTFolder)?.let {
                    val deal = it.btFolder
                    binding.assignedItem.endIconResource = R.drawable.ds_icon_checkmark
                    // Uses the folder's name when btFolder is present, otherwise dealName.
                    binding.assignedItem.title = deal?.name ?: it.dealName
                    binding.assignedItem.avatarContainer?.setCustomDrawable(R.drawable.ic_deals_avatar)
                    binding.assignedItem.avatarContainer?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupBindings() {
        // Runs on every view creation, so returning to this screen reloads the contacts.
        viewModel.load()
        setUpSearchView()
        // The adapter is created only once, with an empty list and the current query, and is then
        // reattached to each new RecyclerView.
        if (!::adapter.isInitialized) adapter =
            TaskContactsAdapter(
                emptyList(),
                ::onContactClicked, viewModel.searchQuery.value)
        binding.contactsList.apply {
            if (!this@TasksContactsFragment::linearLayoutManager.isInitialized) linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            // Each view gets a new RecyclerView, so the same scroll listener is added once per
            // view.
            addOnScrollListener(recyclerViewScrollListener)
            adapter = this@TasksContactsFragment.adapter
        }
        viewModel.contacts.observe(lifecycleOwner()) {
            adapter.updateSearch(viewModel.searchQuery.value)
            // The empty state appears only when the list is empty and loading is explicitly false.
            // A null loading value keeps the list visible.
            if (it.isEmpty() && viewModel.loading.value == false) {
                binding.emptyState.visibility = View.VISIBLE
                binding.emptyState.showButton = false
                binding.contactsList.visibility = View.GONE
            } else {
                binding.contactsList.visibility = View.VISIBLE
                binding.emptyState.visibility = View.GONE
            }
            adapter.update(it)
        }
        viewModel.loading.observe(lifecycleOwner()) {
            if (it) binding.progress.visibility = View.VISIBLE
            else binding.progress.visibility = View.GONE
        }
        // Uses viewLifecycleOwner so that the observer is removed with the view. It restores the
        // saved selection when the view is recreated on this back stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<TaskLinkedResource>(
            "relate_task_dto"
        )?.observe(viewLifecycleOwner) { resource ->
            viewModel.selectedResource.value = resource
        }
        setupAssignedToObserver()
    }

    companion object
}
