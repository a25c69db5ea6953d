/*
 * Shows one collection as a tabbed ViewPager2 with shared, trash and, for shared collections,
 * unshared tabs, and routes the user to comments, listing detail, discussion or the edit screen.
 * On each view creation it first performs the one-time deep-link navigation from the nav args,
 * then builds the tabs whenever the view model's active flag emits, then wires the view model's
 * LiveData to tab refreshes, navigation, snackbars and tab titles. The isShared field, set by the
 * active-flag observer, is the shared state that every tab-index calculation reads. Results from
 * the edit screen come back through an activity result launcher, which writes flags into back
 * stack saved state handles for other screens to read.
 */
package com.cydevex.compass.fragments.collaboration

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.R
import com.cydevex.compass.activities.collaboration.EditCollectionActivity
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.collaboration.collection.CollectionSharedFragment
import com.cydevex.compass.fragments.collaboration.collection.CollectionTrashFragment
import com.cydevex.compass.fragments.collaboration.collection.CollectionUnsharedFragment
import com.cydevex.compass.viewmodels.collaboration.CollectionViewViewModel
import com.cydevex.corelibrary.models.AppExperience
import com.cydevex.designsystem.library.enums.SnackBarType
import unnamed.MainTabsAdapter
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.GenericErrorFragmentNavData
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.router.models.nav.SnackBarNavData
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.AnalyticsHolder
import unnamed.AppComponent
import unnamed.CollectionFragmentArgs
import unnamed.FragmentCollectionViewBinding
import unnamed.ColorPalette
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.viewScope
import unnamed.orFalse
import unnamed.navigateSafely
import unnamed.showSnackBar
import java.util.Locale
import com.cydevex.compass.factories.collectionViewViewModel

class CollectionsViewFragment : BaseFragment(), NavigationHost {


    private val navArgs: CollectionFragmentArgs by navArgs()
    /**
     * The view model is created on first access, from the app component's factory, with the board
     * id (null becomes an empty string) and the business-tracker arg passed through orFalse.
     */
    private val viewModel: CollectionViewViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                val factory =
                    AppComponent.from(requireContext()).viewModelFactory()
                val boardId = navArgs.boardArgs.boardId ?: ""
                factory.collectionViewViewModel(
                    boardId,
                    navArgs.boardArgs.fromBusinessTracker.orFalse()
                )
            }
        )[CollectionViewViewModel::class.java]
    }
    /**
     * The cast assumes the parent is a NavHostFragment and throws otherwise; being lazy, it is
     * evaluated only on first navigation.
     */
    private val navController by lazy {
        (parentFragment as NavHostFragment).navController
    }
    private lateinit var binding: FragmentCollectionViewBinding
    /**
     * This is true when the active flag is not true, which is the three-tab layout with the
     * unshared tab at position 0.
     */
    private var isShared = false
    /**
     * This is an instance field, so it outlives the view; when onViewCreated runs again after a
     * return from the back stack, the deep-link navigation is not repeated.
     */
    private var initialNavigationDone = false

    /**
     * A return value of true tells the toolbar that the click was handled; unknown ids return
     * false.
     */
    private fun onMenuItemSelected(item: MenuItem) = when(item.itemId){
        android.R.id.home ->{
            activity?.onBackPressedDispatcher?.onBackPressed()
            true
        }
        R.id.collection_discussions ->{
            openDiscussion()
            true
        }
        R.id.edit_collection ->{
            openEditCollection()
            true
        }
        else -> false
    }

    private fun onBackClick(view: View) {
        navController.navigateUp()
    }

    /**
     * The tab fragments are created once and reused each time the pager is rebuilt, so refresh
     * calls from view model events reach the instances the pager shows.
     */
    private val unsharedTab by lazy {
        CollectionUnsharedFragment()
    }

    private val sharedTab by lazy {
        CollectionSharedFragment()
    }

    private val trashTab by lazy {
        CollectionTrashFragment()
    }

    // The unshared tab only exists while the collection is shared, which shifts the later tab positions
    private fun getSelectedTabIndex() =
        if (navArgs.boardArgs.reviewBoard) {
            0
        } else {
            // With isShared true (three tabs), a "trash" tab name gives 2 and any other name gives
            // 1. With isShared false, the same names give 1 and 0. An "unshared" name always gives
            // 0.
            when (navArgs.boardArgs.tabName) {
                this.getString(R.string.unshared).lowercase(Locale.US) -> 0
                this.getString(R.string.trash).lowercase(Locale.US) -> if (isShared) 2 else 1
                else -> if (isShared) 1 else 0
            }
        }

    /**
     * A discussion arg takes priority. Otherwise a non-empty listing id opens either its comments
     * or its listing detail, and a null or empty listing id opens nothing. The view is tracked and
     * the flag is set in every case that passes the guard.
     */
    private fun openBoardTarget() {
        if(initialNavigationDone) return
        trackCollectionViewed()
        when {
            navArgs.boardArgs.boardDiscussion -> {
                openDiscussion()
            }
            else -> {
                navArgs.boardArgs.listingId?.takeIf { it.isNotEmpty() }?.let {
                    when {
                        navArgs.boardArgs.boardComment -> this.openComments(CommentsActivityNavData(
                                navArgs.boardArgs.boardId, navArgs.boardArgs.listingId))

                        else -> {
                            ListingDetailActivityNavData(
                                navArgs.boardArgs.listingId,
                                feature = navArgs.boardArgs.source ?: "collections",
                                boardId = navArgs.boardArgs.boardId
                            ).let { data ->
                                openListingDetail(data)
                            }
                        }
                    }
                }
            }
        }
        initialNavigationDone = true
    }

    /**
     * This is reached from the deep link and from the view model's comments event; both fire the
     * analytics event before navigating.
     */
    private fun openComments(data: CommentsActivityNavData) {
        val eventParams = mapOf(
            "product" to "collections",
            "collection_id" to viewModel.collectionId,
            "listing_id" to data.listingId,
            "collection_tab" to navArgs.boardArgs.tabName,
            "referring_product" to navArgs.boardArgs.source
        )
        AnalyticsHolder.tracker?.track("listing_comments_viewed", eventParams)
        navController.navigateSafely(
            CollectionFragmentDirections.toCommentsActivityNav(
                data
            )
        )
    }

    private fun openListingDetail(data: ListingDetailActivityNavData) {
        // A null listing id is dropped silently, with no navigation and no error.
        if(data.listingId != null) navController.navigateSafely(CollectionFragmentDirections.toListingDetailV2(
                data
            ))
    }

    private fun openDiscussion() {
        val boardId = navArgs.boardArgs.boardId
        val eventParams = mapOf(
            "product" to "collections",
            "collection_id" to viewModel.collectionId,
            "referring_product" to navArgs.boardArgs.source
        )
        AnalyticsHolder.tracker?.track("collection_discussion_viewed", eventParams)
        // The discussion reuses the comments screen with only the board id and a title, without a
        // listing id.
        navController.navigateSafely(CollectionFragmentDirections.toCommentsActivityNav(
                CommentsActivityNavData(
                        boardId, commentsListingTitle = getString(R.string.discussion)
                )
        ))
    }

    private fun openEditCollection() {
        // With no attached context, nothing is launched and no event is tracked.
        context?.let { ctx ->
            val intent = Intent(ctx, EditCollectionActivity::class.java)
            intent.apply {
                putExtra("collection_id", viewModel.collectionId)
                putExtra("collection_name", viewModel.collectionModel.value?.name)
                putExtra("owner_id", viewModel.collectionModel.value?.owner?.userID)
                // The read-only state is sent under the business-tracker key.
                putExtra("from_business_tracker", viewModel.readOnly)
            }
            editCollectionLauncher.launch(intent)
            val eventParams = mapOf(
                "product" to "collections",
                "collection_id" to viewModel.collectionId,
            )
            AnalyticsHolder.tracker?.track("collection_edit_viewed", eventParams)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollectionViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The deep-link navigation runs before the tabs and observers are set up.
        openBoardTarget()
        setupView()
        setupBinding()
    }

    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the activity result API requires.
     */
    private val editCollectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // The three result flags are checked in order: deleted, then changed, then client removed.
        // A null result does nothing.
        if (data != null && data.getBooleanExtra("collection_deleted", false)) {
            // Written before navigateUp, to the entry of the screen that navigateUp returns to.
            navController.previousBackStackEntry?.savedStateHandle?.set("deal_section_updated", true)
            navController.previousBackStackEntry?.savedStateHandle?.set("leave_delete_collection", true)
            navController.navigateUp()
        } else if (data != null && data.getBooleanExtra("collection_changed", false)) {
            // A change reloads the collaborators, shows the invite snackbar if an invite was sent,
            // and updates the title from the result or the nav args.
            viewModel.fetchCollectionCollaborators()

            if (data.getBooleanExtra("is_invited", false)) {
                mainActivityListener?.let {
                    val message = getString(R.string.invite_sent)
                    it.showSnackBar(message, actionText = "", type = SnackBarType.SUCCESS, scope = viewScope())
                }
            }

            val collectionName = data.getStringExtra("collection_name")
                ?: navArgs.boardArgs.boardTitle

            // A blank or missing name keeps the current title.
            if (!collectionName.isNullOrBlank()) {
                binding.toolbar.title = collectionName
            }
            // Unlike the deleted case, these flags go to this screen's own entry, because it stays
            // visible.
            navController.currentBackStackEntry?.savedStateHandle?.set("deal_section_updated", true)
            navController.currentBackStackEntry?.savedStateHandle?.set("is_board_updated", true)
        } else if (data != null && data.getBooleanExtra("collection_client_removed", false)) {
            // A removed client is acted on only in read-only mode: collaborators are refetched,
            // the previous screen is flagged and this screen is left.
            if (viewModel.readOnly) {
                viewModel.fetchCollectionCollaborators()
                navController.previousBackStackEntry?.savedStateHandle?.set("deal_section_updated", true)
                navController.navigateUp()
            }
        }
    }

    private fun setupBinding() {
            viewModel.collectionModel.observe(viewLifecycleOwner){
                binding.toolbar.title = it?.name
            }
            viewModel.actionEvent.observe(viewLifecycleOwner) {
                // A generic action event refreshes the unshared tab only if it has been added.
                unsharedTab.refreshIfAdded()
            }
            viewModel.listingsSharedEvent.observe(viewLifecycleOwner) {
                sharedTab.refreshData()
            }
            viewModel.listingsTrashedEvent.observe(viewLifecycleOwner) {
                trashTab.refreshData()
            }
            viewModel.commentsNavEvent.observe(viewLifecycleOwner) {
                openComments(it)
            }
            viewModel.listingDetailNavEvent.observe(viewLifecycleOwner) {
                openListingDetail(it)
            }
            viewModel.toastEvent.observe(viewLifecycleOwner) {
                binding.snackView.showSnackBar(it, scope = viewScope())
            }
            viewModel.errorEvent.observe(viewLifecycleOwner) {
                // When both error flags are true, the user goes to all deals with a warning
                // snackbar; otherwise a generic error screen is configured to pop back to this
                // fragment's destination.
                if(it.first && it.second) navController.navigateSafely(
                    CollectionFragmentDirections.toViewAllDeals(
                        SnackBarNavData(
                            getString(R.string.error_message),
                            SnackBarType.WARNING, true
                        )
                    )
                )else navController.navigateSafely(
                    CollectionFragmentDirections.toGenericErrorFragment(GenericErrorFragmentNavData(
                        getString(R.string.title_collection),
                        fragmentToPopDestId = R.id.collectionsViewFragment
                    )
                ))
            }
            viewModel.shareStatusState.observe(viewLifecycleOwner) { status ->
                status ?: return@observe
                // The count is written onto position 0 whatever the layout; if the tabs are not
                // attached yet, getTabAt returns null and the update is skipped.
                val unsharedTabItem = binding.tabLayout.getTabAt(0)
                unsharedTabItem?.text = "${getString(R.string.unshared)} $status"
            }
            viewModel.trashStatusState.observe(viewLifecycleOwner) { status ->
                status ?: return@observe
                // The trash status count labels the tab titled "shared", at index 1 in the
                // three-tab layout and 0 in the two-tab one.
                val sharedTabIndex = if (isShared) 1 else 0
                val sharedTabItem = binding.tabLayout.getTabAt(sharedTabIndex)
                sharedTabItem?.text = "${getString(R.string.shared)} $status"
            }
            viewModel.favoriteStatusState.observe(viewLifecycleOwner) { status ->
                status ?: return@observe
                // The favorite status count labels the trash tab, always the last one: index 2
                // with three tabs, 1 with two.
                val trashTabIndex = if (!isShared) 1 else 2
                val trashTabItem = binding.tabLayout.getTabAt(trashTabIndex)
                trashTabItem?.text = "${getString(R.string.trash)} $status"
            }
    }

    private fun setupView() {
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        // Swiping between pages is disabled, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        // Each emission builds a new adapter and attaches a new TabLayoutMediator, so a changed
        // active flag rebuilds the tab set.
        viewModel.collectionActiveFlag.observe(viewLifecycleOwner){ activeFlag ->
            isShared = activeFlag != true
            val fragments: List<BaseFragment>
            val tabMediatorStrategy: TabLayoutMediator.TabConfigurationStrategy
            if (activeFlag == true) {
                fragments = listOf(sharedTab, trashTab)
                tabMediatorStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = if (position == 0) getString(R.string.shared) else getText(R.string.trash)
                    // The strategy also moves the pager to each tab's position as the tab is
                    // configured.
                    binding.viewPager.setCurrentItem(tab.position, true)
                }
                // This keeps the one other page alive, so its refresh calls act on live views.
                binding.viewPager.offscreenPageLimit = 1
            } else {
                fragments = listOf(
                    unsharedTab,
                    sharedTab,
                    trashTab
                )
                tabMediatorStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = when (position) {
                        0 -> getString(R.string.unshared)
                        1 -> getString(R.string.shared)
                        else -> getText(R.string.trash)
                    }
                    binding.viewPager.setCurrentItem(tab.position, true)
                }
                // With three tabs, a limit of 2 keeps both other pages alive.
                binding.viewPager.offscreenPageLimit = 2
            }

            binding.viewPager.adapter = MainTabsAdapter(this, fragments, AppExperience.AGENT)
            TabLayoutMediator(binding.tabLayout, binding.viewPager, tabMediatorStrategy).attach()
            // The jump to the selected tab is not animated, and it runs after isShared is set so
            // that the index matches the layout just built.
            binding.viewPager.setCurrentItem(getSelectedTabIndex(), false)
        }
        // The nav args title shows until the collection model observer replaces it.
        binding.toolbar.title = navArgs.boardArgs.boardTitle
        binding.toolbar.overflowIcon?.setColorFilter(ColorPalette.primary(), PorterDuff.Mode.SRC_ATOP)
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
    }

    private fun trackCollectionViewed() {
        val eventParams = mapOf(
            "product" to "collections",
            "collection_id" to navArgs.boardArgs.boardId,
            "referring_product" to navArgs.boardArgs.source
        )
        AnalyticsHolder.tracker?.track("collection_viewed", eventParams)
    }
}
