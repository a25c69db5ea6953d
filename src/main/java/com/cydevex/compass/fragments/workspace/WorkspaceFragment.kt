/*
 * Shows the user's workspace as three sections (collections, saved searches and saved buildings),
 * each with its own list, empty state and progress bar, under a pull-to-refresh layout. The data
 * comes from a fragment-scoped WorkspaceViewModel: its flows are subscribed on the main scheduler,
 * and the handles are kept in viewModel.subscriptions until onDestroyView disposes and clears
 * them. Saved buildings come through an observer bound to the view lifecycle instead. The view
 * tree is built once, lazily, and returned again each time the view is recreated, which is why
 * adapters are detached on destroy and put back inside the bindings. A refresh runs on view
 * creation, on each resume, on a pull, and when the main view model's event names the workspace
 * tab.
 */
package com.cydevex.compass.fragments.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.MainViewModel
import com.cydevex.compass.viewmodels.workspace.WorkspaceViewModel
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import unnamed.AppComponent
import unnamed.CollectionCardAdapter
import unnamed.FlowSubscriber
import unnamed.NavigationHost
import unnamed.SavedSearchCardAdapter
import unnamed.SectionHeader
import org.jetbrains.anko.AnkoContext
import unnamed.ViewModelFactory
import com.cydevex.designsystem.library.extensions.dpToPx
import unnamed.lifecycleOwner
import unnamed.mainScheduler
import unnamed.navigateSafely
import unnamed.orTrue
import unnamed.workspaceViewModel

/**
 * Workspace [Fragment] that houses the list of a user's collections, saved buildings,
 * and saved searches.
 * @constructor Creates a workspace fragment [NavigationHost] instance.
 */
class WorkspaceFragment : BaseFragment(), NavigationHost {

    // Collection card adapter
    private val collectionCardAdapter: CollectionCardAdapter by lazy { CollectionCardAdapter() }

    // View model scoped to this fragment
    private val viewModel: WorkspaceViewModel by lazy {
        // ViewModelProvider caches one instance per owner, so the factory lambda runs only when
        // this fragment has no WorkspaceViewModel yet, and later lookups return the existing one.
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).workspaceViewModel()
        }).get(WorkspaceViewModel::class.java)
    }

    // Saved search card adapter
    private val savedSearchCardAdapter: SavedSearchCardAdapter by lazy {
        // Tapping a saved search opens the saved-search screen with that search's name and _id.
        SavedSearchCardAdapter {
            navController.navigateSafely(WorkspaceFragmentDirections.actionWorkspaceToSavedSearch(
                SavedSearchFragmentNavData(savedSearchName = it.name,
                    savedSearchId = it._id)))
        }
    }

    // Saved searches section list header
    val savedSearchesHeader: SectionHeader = SectionHeader(
        titleResId = R.string.saved_searches,
        largerTitleText = true)

    // Workspace fragment UI
    private val ui: WorkspaceFragmentUI by lazy {
        WorkspaceFragmentUI(savedSearchesHeader).apply {
            // Builds the view hierarchy; it must run before the lines below, which configure the
            // views it creates.
            createView(AnkoContext.create(requireContext(), this@WorkspaceFragment))
            // Pull-to-refresh only starts a reload; the refreshing binding in setupViewBindings
            // stops the spinner.
            swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
            collectionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            collectionsRecyclerView.adapter = collectionCardAdapter
            // Nested scrolling is off for both lists, and the collections binding sets that list's
            // height explicitly.
            collectionsRecyclerView.isNestedScrollingEnabled = false
            savedSearchesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            savedSearchesRecyclerView.adapter = savedSearchCardAdapter
            savedSearchesRecyclerView.isNestedScrollingEnabled = false
        }
    }

    // Activity-scoped main view model
    private val mainViewModel: MainViewModel by activityViewModels()

    // Nav controller of the parent nav host
    private val navController: NavController by lazy {
        (parentFragment as NavHostFragment).navController
    }

    /**
     * Returns the root of the lazily built UI, so a recreated view gets the same view tree as
     * before.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = ui.parent

    override fun onDestroyView() {
        with(ui) {
            // Adapters are detached because the same views outlive this view instance; the
            // collections and saved-search bindings reattach them when they next emit.
            collectionsRecyclerView.adapter = null
            savedSearchesRecyclerView.adapter = null
        }
        // The flow bindings are set up again in onViewCreated when the view is recreated.
        viewModel.subscriptions.forEach { it.dispose() }
        // Clearing after disposing keeps the view-model-held list from growing with each view
        // recreation and from disposing old handles again later.
        viewModel.subscriptions.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs in addition to the refresh in onViewCreated.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh is requested before the bindings are attached.
        viewModel.refresh()
        setupViewBindings()
    }

    // Sets up UI click/observer bindings
    private fun setupViewBindings() {
        // Update fields when this tab is activated
        mainViewModel.singleLiveEvent.observe(lifecycleOwner()) {
            // Only events whose second value is the workspace tab trigger a reload.
            if (it.second == Tab.WORKSPACE) {
                viewModel.refresh()
            }
        }

        // Bind collections flow to recycler view adapter
        viewModel.subscriptions.add(FlowSubscriber.subscribe(
            mainScheduler(), viewModel.collections, onNext = {
            ui.apply {
                // Empty lists show the empty state and hide the list, and vice versa.
                collectionsEmptyState.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                collectionsRecyclerView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE

                collectionsRecyclerView.layoutParams = collectionsRecyclerView.layoutParams.apply {
                    // Gives the list a fixed 228 dp per collection, converted to pixels; for
                    // example, 3 collections give 3 × dpToPx(228), and an empty list gets height 0
                    // while it is hidden.
                    height = it.size * requireActivity().dpToPx(228)
                }

                // The adapter is null here after onDestroyView has run and the view has been
                // recreated.
                if (collectionsRecyclerView.adapter == null) {
                    collectionsRecyclerView.adapter = collectionCardAdapter
                }

                // Passes the signed-in user's personId, or null when the session has no user.
                collectionCardAdapter.setItems(it, AppComponent.from(requireContext()).viewModelFactory().sessionManager.user?.personId)
            }
        }))

        // Bind collection onclick to adapter observable
        viewModel.subscriptions.add(FlowSubscriber.subscribe(
            mainScheduler(), collectionCardAdapter.itemClicks, onNext = {
            // A collection without an owner passes a null boardOwnerId.
            navController.navigateSafely(
                WorkspaceFragmentDirections.actionWorkspaceToCollection(
                    CollectionFragmentNavData(
                        boardId = it.collection.collectionID,
                        boardTitle = it.collection.name,
                        boardOwnerId = it.collection.owner?.userID
                    )
                )
            )
        }))

        // Bind saved searches flow to recycler view adapter
        viewModel.subscriptions.add(FlowSubscriber.subscribe(
            mainScheduler(), viewModel.savedSearches, onNext = {
                ui.apply {
                    // The savedSearchesLoading binding below also sets this empty state, keeping
                    // it hidden while loading.
                    savedSearchesEmptyState.visibility =
                            if (it.isEmpty()) View.VISIBLE else View.GONE
                    savedSearchesRecyclerView.visibility =
                        if (it.isEmpty()) View.GONE else View.VISIBLE

                    savedSearchesRecyclerView.layoutParams = savedSearchesRecyclerView.layoutParams
                    // This reattaches the adapter cleared in onDestroyView, as for collections
                    // above.
                    if (savedSearchesRecyclerView.adapter == null) {
                        savedSearchesRecyclerView.adapter = savedSearchCardAdapter
                    }

                    savedSearchCardAdapter.setItems(it)
                    // The header is told whether any saved searches exist.
                    savedSearchesHeader.setHasContent(it.isNotEmpty())
                }
            }))

        // Bind saved buildings data to the saved buildings header
        viewModel.savedBuildings.observe(viewLifecycleOwner) {
            // This observer is tied to viewLifecycleOwner rather than to the subscriptions list,
            // so onDestroyView does not dispose it; it stops with the view's lifecycle.
            ui.apply {
                savedBuildingsEmptyState.visibility =
                    if (it.isEmpty()) View.VISIBLE else View.GONE
                savedBuildingsView.visibility =
                        if (it.isEmpty()) View.GONE else View.VISIBLE

                // The header shows the saved buildings list passed in.
                val header = buildingsHeaderComponent
                header.bindBuildings(it)

                // Each emission sets a new click listener, which replaces the previous one, so
                // only one navigation action is attached.
                header.parent.setOnClickListener {
                    navController.navigateSafely(
                        WorkspaceFragmentDirections.actionWorkspaceToSavedBuildings()
                    )
                }
            }
        }

        // Bind refresh flow to refreshing layout
        viewModel.subscriptions.add(FlowSubscriber.subscribe(
            mainScheduler(), viewModel.refreshing, onNext = {
                if (!it) {
                    // Only a false value stops the spinner; a true value leaves it unchanged, so
                    // the spinner appears only through the user's pull.
                    ui.swipeRefreshLayout.isRefreshing = false
                }
            }))

        // Bind collections loading flow to show progress bar
        viewModel.subscriptions.add(FlowSubscriber.subscribe(
            mainScheduler(), viewModel.collectionsLoading, onNext = {
                ui.collectionsProgressBar.visibility = if (it) View.VISIBLE else View.GONE
                ui.collectionsEmptyState.visibility =
                    if (it || !viewModel.collections.value.isEmpty()) View.GONE else View.VISIBLE
            }))

        // Bind saved searches loading flow to show progress bar
        viewModel.subscriptions.add(FlowSubscriber.subscribe(
            mainScheduler(), viewModel.savedSearchesLoading, onNext = {
                ui.savedSearchesProgressBar.visibility = if (it) View.VISIBLE else View.GONE
                ui.savedSearchesEmptyState.visibility =
                        if (it || !viewModel.savedSearches.value.isEmpty()) View.GONE else View.VISIBLE
            }))

        // Bind saved buildings loading flow to show progress bar
        viewModel.subscriptions.add(FlowSubscriber.subscribe(
            mainScheduler(), viewModel.savedBuildingsLoading, onNext = {
                ui.savedBuildingsProgressBar.visibility = if (it) View.VISIBLE else View.GONE
                ui.savedBuildingsEmptyState.visibility =
                        if (it ||
                            (!viewModel.savedBuildings.value?.isEmpty().orTrue())) View.GONE else View.VISIBLE
            }))
    }
}
