/*
 * Lets the user pick one deal to link to a task from a searchable, paged list, and shows the
 * current pick above that list. The view model holds the deals, the loading flag, the search query
 * and the selected resource as LiveData. This fragment observes them to fill the list, the
 * empty-state text, the loading view and the selection row. Typing sets the query and runs a
 * search after a pause, and scrolling near the end asks the view model for the next page. A pick
 * is written to the current back stack entry's saved state under "relate_task_dto", and that entry
 * is observed back into the view model.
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
import apiv3.gen.deals.dealsservice.Deal
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.cydevex.compass.tasksharing.viewmodels.TaskBusinessFolderViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.BusinessFolderAdapter
import unnamed.ContactUtils
import unnamed.EndlessScrollListener
import unnamed.NavigationHost
import unnamed.TasksBusinessFolderFragmentBinding
import unnamed.ViewModelFactory
import unnamed.hideKeyboard
import unnamed.lifecycleOwner
import unnamed.taskBusinessFolderViewModel

class TasksBusinessFolderFragment : BaseFragment(), NavigationHost {

    private lateinit var binding: TasksBusinessFolderFragmentBinding
    /**
     * Built lazily through a factory that asks the app component for the view model, so it needs
     * the fragment to be attached to a context on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).taskBusinessFolderViewModel()
            },
        )[TaskBusinessFolderViewModel::class.java]
    }

    /**
     * Last text the search watcher saw. It filters out callbacks where the text did not change,
     * and each delayed search reads it when it fires.
     */
    private var searchQuery: String? = null

    /**
     * Created on the first deals update and kept for the fragment's life, which is why
     * onDestroyView detaches it from the old view.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Lazy so it is first read in the deals observer, after linearLayoutManager is assigned;
     * reading it earlier would throw on the unset lateinit field. The page number is ignored
     * because paging state lives in the view model.
     */
    private val recyclerViewScrollListener by lazy {
        object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView) {
                viewModel.loadNextPage()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TasksBusinessFolderFragmentBinding.inflate(inflater, container, false)

        // setupBindings reads binding, so binding must be assigned first.
        setupBindings()

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the kept layout manager so the next view can take it.
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    private fun hideKeyboard() {
        binding.searchView.clearFocus()
        activity?.hideKeyboard()
    }

    private fun onDealClicked(deal: Deal) {
        hideKeyboard()
        // Clicking the already selected deal clears the selection; the result is kept in the back stack entry's saved state
        if (viewModel.selectedResource.value?.resourceId == deal.id) {
            viewModel.selectedResource.value = TaskLinkedResource.LinkedToNone.NONE
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "relate_task_dto",
                TaskLinkedResource.LinkedToNone.NONE,
            )
        } else {
            viewModel.selectedResource.value = TaskLinkedResource.LinkedToBTFolder(deal)
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "relate_task_dto",
                viewModel.selectedResource.value,
            )
        }
    }

    private fun setUpSearchView() {
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Skips repeated callbacks with the same text so they start no extra search.
                if (searchQuery == text.toString()) return
                searchQuery = text.toString()
                // Each change starts its own coroutine. For example, typing "a" then "ab" within
                // 700 ms launches two jobs, and both read searchQuery when they wake, so both
                // search with "ab".
                lifecycleScope.launch {
                    // Waits before searching with the latest query
                    delay(700)
                    viewModel.searchQueryLiveData.value = searchQuery
                    viewModel.search()
                }
            }
        })
    }

    private fun setupAssignedToObserver() {
        viewModel.selectedResource.observe(lifecycleOwner()) { currentSelection ->
            if (currentSelection?.resourceType == null) {
                binding.assignedToItem.visibility = View.GONE
                binding.assignedToLabel.visibility = View.GONE
            } else {
                binding.assignedToItem.visibility = View.VISIBLE
                binding.assignedToLabel.visibility = View.VISIBLE
                val listItem = binding.assignedToItem
                when (currentSelection) {
                    is TaskLinkedResource.LinkedToBTFolder -> {
                        val deal = currentSelection.btFolder
                        listItem.endIconResource = R.drawable.ds_icon_checkmark
                        // Falls back to the stored deal name when the deal object is null.
                        listItem.title = deal?.name ?: currentSelection.dealName
                        listItem.avatarContainer?.apply {
                            setCustomDrawable(R.drawable.ic_deals_avatar)
                            visibility = View.VISIBLE
                        }
                    }
                    is TaskLinkedResource.LinkedToContact -> {
                        val contact = currentSelection.contact
                        listItem.showAvatar(contact.avatarURL, ContactUtils.initials(contact), null, null)
                        listItem.endIconResource = R.drawable.ds_icon_checkmark
                        listItem.title = ContactUtils.displayName(contact)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun setupBindings() {
        viewModel.refresh()
        setUpSearchView()

        viewModel.businessFolders.observe(lifecycleOwner()) { deals ->
            binding.recyclerView.run {
                // Reuses the kept layout manager when the view is recreated. Every update builds a
                // new adapter from the whole list and the current query.
                if (!::linearLayoutManager.isInitialized) {
                    linearLayoutManager = LinearLayoutManager(context)
                }
                layoutManager = linearLayoutManager
                addOnScrollListener(recyclerViewScrollListener)
                adapter = BusinessFolderAdapter(deals, ::onDealClicked, viewModel.searchQueryLiveData.value)
            }

            // The empty state shows only when loading is false. A null flag counts like loading,
            // so no message appears before the first load state. With query "abc", the message
            // uses the location-formatted string with "abc".
            if (deals.isEmpty() && viewModel.isLoading.value == false) {
                binding.emptyStateText.visibility = View.VISIBLE
                binding.emptyStateText.text = if (viewModel.searchQueryLiveData.value.isNullOrEmpty()) {
                    getString(R.string.no_results_found)
                } else {
                    getString(
                        R.string.no_results_found_for_location,
                        viewModel.searchQueryLiveData.value,
                    )
                }
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyStateText.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        viewModel.isLoading.observe(lifecycleOwner()) { isLoading ->
            if (isLoading) {
                binding.loadingView.visibility = View.VISIBLE
            } else {
                binding.loadingView.visibility = View.GONE
            }
        }

        // Copies the saved-state value back into selectedResource, including the value that
        // onDealClicked writes, so the selection row follows the back stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<TaskLinkedResource>("relate_task_dto")
            ?.observe(viewLifecycleOwner) {
                viewModel.selectedResource.value = it
            }

        // Attached after the other observers; it only drives the visibility and contents of the
        // selection row.
        setupAssignedToObserver()
    }
}
