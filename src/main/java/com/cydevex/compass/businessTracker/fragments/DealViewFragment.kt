package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import apiv3.gen.common.application.ResourceType
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.adapters.bindDealDetails
import com.cydevex.compass.businessTracker.adapters.bindProcessedListing
import com.cydevex.compass.businessTracker.adapters.bindDealClients
import com.cydevex.compass.businessTracker.contracts.AddClientToDeal
import com.cydevex.compass.businessTracker.contracts.ShareSheet
import com.cydevex.compass.businessTracker.create.views.MembersView
import com.cydevex.compass.businessTracker.models.DealCollectionSavedSearchModel
import com.cydevex.compass.businessTracker.create.views.DealListingCardView
import com.cydevex.compass.businessTracker.notes.viewModel.DealNotesViewModel
import com.cydevex.compass.businessTracker.tasks.adapter.setNotesMessage
import com.cydevex.compass.businessTracker.tasks.adapter.setNotesRefreshing
import com.cydevex.compass.businessTracker.tasks.adapter.setNotesView
import com.cydevex.compass.businessTracker.tasks.adapter.setTaskView
import com.cydevex.compass.businessTracker.tasks.adapter.setTasksEmptyMessage
import com.cydevex.compass.businessTracker.tasks.adapter.setTasksError
import com.cydevex.compass.businessTracker.tasks.adapter.setTasksMessage
import com.cydevex.compass.businessTracker.tasks.adapter.setTasksRefreshing
import com.cydevex.compass.businessTracker.tasks.viewModels.DealTasksViewModel
import com.cydevex.compass.businessTracker.viewModels.DealViewModel
import com.cydevex.compass.businessTracker.views.DealDetailsView
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView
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
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppComponent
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
 * (EditDealsFragment); a saved deal is loaded again.
 *
 * The layout's binding, DealDetailsBinding, binds all of these, the notes list too (its notes open
 * in GenericActivity). This fragment binds the views itself with the binding adapters the binding
 * calls, and keeps the add button hidden.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deal_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with each view: the picker's result goes to the screen that shows (the deal screen
        // and its view-all screen share the picker's key).
        addClientToDeal = AddClientToDeal(viewLifecycleOwner.lifecycle, requireActivity().activityResultRegistry, dealId)
        val toolbar = view.findViewById<CompassToolbar>(R.id.deal_view_toolbar)
        val scroll = view.findViewById<View>(R.id.deal_view_scroll)
        val progress = view.findViewById<View>(R.id.deal_view_progress)
        val details = view.findViewById<DealDetailsView>(R.id.deal_view_details)
        val listingCard = view.findViewById<DealListingCardView>(R.id.deal_view_listing_card)
        val shareBar = view.findViewById<View>(R.id.share_bar_container)
        val tasks = view.findViewById<DealTaskAndNotesView>(R.id.deal_view_tasks)
        val notes = view.findViewById<DealTaskAndNotesView>(R.id.deal_view_notes)
        view.findViewById<View>(R.id.deal_view_fab).visibility = View.GONE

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
                    viewModel.loadDeal()
                }
            }
        viewModel.toolbarTitle.observe(viewLifecycleOwner) { toolbar.title = it }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            progress.visibility = if (loading) View.VISIBLE else View.GONE
            scroll.visibility = if (loading) View.GONE else View.VISIBLE
        }
        viewModel.dealLiveData.observe(viewLifecycleOwner) { deal ->
            bindDealDetails(details, deal.type, deal.price, deal.opportunityStageMetadata, deal.confidence, deal.timeline)
        }
        viewModel.listing.observe(viewLifecycleOwner) { listingCard.bindProcessedListing(it) }
        viewModel.listingCardVisibility.observe(viewLifecycleOwner) { listingCard.visibility = it }
        viewModel.editable.observe(viewLifecycleOwner) { shareBar.visibility = if (it) View.VISIBLE else View.GONE }
        bindShareBar()
        view.findViewById<MembersView>(R.id.section_members_view).bindDealClients(viewLifecycleOwner, viewModel, addClientToDeal, dealId)
        bindSavedSearches(view.findViewById(R.id.deal_view_saved_searches))
        bindTasks(tasks)
        bindNotes(notes)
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

    /** The tasks section, as DealDetailsBinding binds it. */
    private fun bindTasks(tasks: DealTaskAndNotesView) {
        tasks.setTasksError(tasksViewModel.errorMessage)
        tasks.setTasksEmptyMessage(tasksViewModel.emptyMessage)
        tasksViewModel.message.observe(viewLifecycleOwner) { tasks.setTasksMessage(it) }
        tasksViewModel.loading.observe(viewLifecycleOwner) { tasks.setLoading(it) }
        tasksViewModel.refreshing.observe(viewLifecycleOwner) { tasks.setTasksRefreshing(it) }
        val (add, viewAll, viewTask) = taskContracts
        val bind = {
            tasks.setTaskView(
                add, dealId, viewModel.dealLiveData.value?.name, tasksViewModel.changeTaskStatus,
                shareViewModel.people.value, tasksViewModel.person, tasksViewModel.refreshTasks,
                shareViewModel.onReloadShareBar, tasksViewModel.tasksMessage.value, tasksViewModel.tasks.value,
                viewAll, viewTask
            )
        }
        viewModel.dealLiveData.observe(viewLifecycleOwner) { bind() }
        tasksViewModel.tasks.observe(viewLifecycleOwner) { bind() }
        tasksViewModel.tasksMessage.observe(viewLifecycleOwner) { bind() }
        shareViewModel.people.observe(viewLifecycleOwner) { bind() }
    }

    /** The notes section: its count, messages and notes list, as DealDetailsBinding binds them. */
    private fun bindNotes(notes: DealTaskAndNotesView) {
        notesViewModel.message.observe(viewLifecycleOwner) { notes.setNotesMessage(it) }
        notesViewModel.loading.observe(viewLifecycleOwner) { notes.setLoading(it) }
        notesViewModel.count.observe(viewLifecycleOwner) { notes.setCount(it) }
        notesViewModel.refreshing.observe(viewLifecycleOwner) { notes.setNotesRefreshing(it) }
        val (add, edit, viewAll) = noteContracts
        val bind = {
            notes.setNotesView(
                add, dealId, notesViewModel.deleteNote, edit, viewModel.editable.value == true,
                notesViewModel.notes.value, notesViewModel.userId, notesViewModel.refreshNotes, viewAll,
                viewModel.dealLiveData.value?.opportunityStageMetadata?.name
            )
        }
        viewModel.dealLiveData.observe(viewLifecycleOwner) { bind() }
        viewModel.editable.observe(viewLifecycleOwner) { bind() }
        notesViewModel.notes.observe(viewLifecycleOwner) { bind() }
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
