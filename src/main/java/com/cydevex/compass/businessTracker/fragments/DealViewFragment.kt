package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.OnRebindCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import apiv3.gen.common.application.ResourceType
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.adapters.bindDealClients
import com.cydevex.compass.businessTracker.contracts.AddClientToDeal
import com.cydevex.compass.businessTracker.contracts.ShareSheet
import com.cydevex.compass.businessTracker.create.views.MembersView
import com.cydevex.compass.businessTracker.models.DealCollectionSavedSearchModel
import com.cydevex.compass.businessTracker.notes.viewModel.DealNotesViewModel
import com.cydevex.compass.businessTracker.tasks.viewModels.DealTasksViewModel
import com.cydevex.compass.businessTracker.viewModels.DealViewModel
import com.cydevex.compass.factories.CompassViewModelFactory
import com.cydevex.compass.factories.collaborationShareViewModel
import com.cydevex.compass.factories.dealNotesViewModel
import com.cydevex.compass.factories.dealTasksViewModel
import com.cydevex.compass.factories.dealViewModel
import com.cydevex.compass.factories.taskViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.sharing.dto.ShareBarRequestDto
import com.cydevex.compass.sharing.enums.ShareSource
import com.cydevex.compass.sharing.fragments.ShareBarFragment
import com.cydevex.compass.sharing.viewmodels.CollaborationShareViewModel
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppComponent
import unnamed.DealDetailsBindingBase
import unnamed.SavedSearchAdapter
import unnamed.ViewModelFactory

/**
 * A deal's screen (the Collaborate tab's deal destination, opened from the deals list): the deal's
 * name in the toolbar, its type, stage, price, close date and confidence, and its listing. The deal
 * is read from the deals service by DealViewModel.
 *
 * Below the listing, the deal's clients (add one through AddClientToDeal's contact picker, remove
 * one) and its saved searches (a tap opens the search's screen).
 *
 * The deal's tasks section (DealTasksViewModel: open tasks, their count, add, view all, complete)
 * and its notes section's count and messages (DealNotesViewModel) come below; the screens they open
 * report back through StartForResult contracts. The toolbar's edit opens the deal editor
 * (EditDealsFragment); a saved deal is loaded again, and the deals list is told to read it again.
 *
 * The layout's binding, DealDetailsBinding, binds the toolbar's title, the deal's details and
 * listing card, the tasks and notes sections and the share bar's visibility from the view models and
 * contracts this fragment hands it. This fragment binds the clients, collections and saved searches
 * sections (their bindings bind nothing), and keeps the add button hidden: its create menu is not in
 * the tree.
 */
class DealViewFragment : BaseFragment() {

    private val dealId: String get() = requireArguments().getString(ARG_DEAL_ID).orEmpty()

    private val viewModel: DealViewModel by lazy {
        val args = requireArguments()
        viewModel(DealViewModel::class.java) {
            dealViewModel(dealId, args.getString(ARG_DEAL_NAME).orEmpty(), args.getString(ARG_TEAM_ID).orEmpty())
        }
    }

    private val tasksViewModel: DealTasksViewModel by lazy {
        viewModel(DealTasksViewModel::class.java) {
            dealTasksViewModel(dealId, getString(R.string.deal_no_tasks), getString(R.string.deal_pending_tasks), taskViewModel())
        }
    }

    private val notesViewModel: DealNotesViewModel by lazy {
        viewModel(DealNotesViewModel::class.java) { dealNotesViewModel(dealId, emptyList()) }
    }

    private val shareViewModel: CollaborationShareViewModel by lazy {
        viewModel(CollaborationShareViewModel::class.java) { collaborationShareViewModel() }
    }

    /** The tasks section's add task, view all tasks and view task screens. */
    private lateinit var taskContracts: List<StartForResult>

    /** The notes section's add note, edit or view note and view all notes screens. */
    private lateinit var noteContracts: List<StartForResult>

    /** The clients section's contact picker. */
    private lateinit var addClientToDeal: AddClientToDeal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskContracts = listOf("add_task", "view_all_tasks", "view_task").map { name ->
            StartForResult(lifecycle, requireActivity().activityResultRegistry, "deal_view_${name}_$dealId")
        }
        noteContracts = listOf("add_note", "edit_note", "view_all_notes").map { name ->
            StartForResult(lifecycle, requireActivity().activityResultRegistry, "deal_view_${name}_$dealId")
        }
    }

    private lateinit var binding: DealDetailsBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DealDetailsBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with each view: the picker's result goes to the screen that shows (the deal screen
        // and its view-all screen share the picker's key).
        addClientToDeal = AddClientToDeal(viewLifecycleOwner.lifecycle, requireActivity().activityResultRegistry, dealId)
        val (addTask, viewAllTasks, viewTask) = taskContracts
        val (addNote, editNote, viewAllNotes) = noteContracts
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setDealViewModel(viewModel)
        binding.setTasksViewModel(tasksViewModel)
        binding.setNotesViewModel(notesViewModel)
        binding.setShareViewModel(shareViewModel)
        binding.setTaskResult(addTask)
        binding.setEditResult(viewAllTasks)
        binding.setDeleteResult(viewTask)
        binding.setListingResult(addNote)
        binding.setCreateResult(editNote)
        binding.setAttachResult(viewAllNotes)
        binding.addOnRebindCallback(object : OnRebindCallback<DealDetailsBindingBase>() {
            override fun onBound(binding: DealDetailsBindingBase) {
                binding.fab.visibility = View.GONE
            }
        })
        val toolbar = binding.toolbar

        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_blue)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        toolbar.inflateMenu(R.menu.deal_view_menu)
        toolbar.setOnMenuItemClickListener { item ->
            (item.itemId == R.id.deal_view_edit).also { edit ->
                if (edit) findNavController().navigate(
                    R.id.editDealsFragment,
                    bundleOf(
                        EditDealsFragment.ARG_DEAL_ID to dealId,
                        EditDealsFragment.ARG_STAGE_ID to viewModel.dealLiveData.value?.opportunityStageId.orEmpty()
                    )
                )
            }
        }
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>(EditDealsFragment.RESULT_DEAL_UPDATED)
            ?.observe(viewLifecycleOwner) { updated ->
                if (updated) {
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(EditDealsFragment.RESULT_DEAL_UPDATED)
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(EditDealsFragment.RESULT_DEAL_UPDATED, true)
                    viewModel.loadDeal()
                }
            }
        bindShareBar()
        view.findViewById<MembersView>(R.id.section_members_view).bindDealClients(viewLifecycleOwner, viewModel, addClientToDeal, dealId)
        bindSavedSearches(view.findViewById(R.id.deal_view_saved_searches))
        bindCollections(view.findViewById(R.id.section_collections_view))
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) mainActivityListener?.showSnackBar(
                message = getString(R.string.deal_view_error),
                type = SnackBarType.WARNING,
                scope = viewLifecycleOwner.lifecycleScope
            )
        }
    }

    /**
     * The share bar (ShareBarFragment, on this fragment's share view model) in share_bar_container:
     * the people the deal is shared with. Its share sheet requests open the share sheet, and the
     * bar loads its people again when the sheet closes.
     */
    private fun bindShareBar() {
        if (childFragmentManager.findFragmentById(R.id.share_bar_container) == null) childFragmentManager.beginTransaction()
            .replace(R.id.share_bar_container, ShareBarFragment.newInstance(ShareBarRequestDto(dealId, ResourceType.DEAL, requireArguments().getString(ARG_TEAM_ID).orEmpty(), ShareSource.DEAL)))
            .commit()
        val shareSheet = ShareSheet(viewLifecycleOwner.lifecycle, requireActivity().activityResultRegistry)
        shareViewModel.shareSheetRequests.observe(viewLifecycleOwner) { request -> shareSheet.share(request) { shareViewModel.onReloadShareBar() } }
    }

    /** The saved searches section: the deal's saved searches by name; a tap opens the search. */
    private fun bindSavedSearches(list: RecyclerView) {
        val adapter = SavedSearchAdapter { savedSearchId, name, position ->
            findNavController().navigate(DealViewFragmentDirections.toSavedSearchFragment(SavedSearchFragmentNavData(
                savedSearchId = savedSearchId, dealId = dealId, source = "deal", isCollab = true, savedSearchName = name,
                position = position, referringProductPath = "deal_saved_searches"
            )))
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        viewModel.dealLiveData.observe(viewLifecycleOwner) { deal ->
            adapter.clear()
            adapter.addItems(deal.savedSearches?.data.orEmpty().map {
                DealCollectionSavedSearchModel(it.id ?: it.savedSearch?._id, it.savedSearch?.name, placeholderRes = R.drawable.ic_search)
            }) {}
        }
    }

    /** The collections section: a row per collection of the deal, each opening the collection view. */
    private fun bindCollections(section: View) {
        val rows = section.findViewById<LinearLayout>(R.id.deal_collections_list)
        val empty = section.findViewById<View>(R.id.deal_collections_empty)
        viewModel.dealLiveData.observe(viewLifecycleOwner) { deal ->
            val boards = deal.collections?.collections.orEmpty().mapNotNull { it.collection }
            rows.removeAllViews()
            boards.forEach { board ->
                rows.addView(TextView(section.context).apply {
                    text = board.name
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        findNavController().navigate(DealViewFragmentDirections.toCollectionsViewFragment(CollectionFragmentNavData(
                            dealId = dealId, boardId = board.id, boardTitle = board.name, source = "deals", fromBusinessTracker = true
                        )))
                    }
                })
            }
            empty.visibility = if (boards.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun <VM : ViewModel> viewModel(type: Class<VM>, create: CompassViewModelFactory.() -> VM): VM =
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().create() })[type]

    companion object {
        const val ARG_DEAL_ID = "dealId"
        const val ARG_DEAL_NAME = "dealName"
        const val ARG_TEAM_ID = "teamId"

        /** The arguments of the deal destination for a deal picked in the deals list. */
        fun arguments(dealId: String, dealName: String, teamId: String): Bundle =
            bundleOf(ARG_DEAL_ID to dealId, ARG_DEAL_NAME to dealName, ARG_TEAM_ID to teamId)
    }
}
