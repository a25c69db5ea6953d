/*
 * Shows the listings of one building in a RecyclerView, where the user can open, share and save
 * them. useClientCardAdapter picks one of two adapters from the agent status and the collections
 * flag. setupBindings feeds the ViewModel's listingCards into whichever adapter was picked. The
 * card listeners set selectedListing and selectedPosition before starting save or detail flows
 * through activity-result launchers, and the result handlers use those fields to mark the right
 * card saved. Back and Up both go through finishWithResult, which returns the viewed listings and
 * an update_cd flag when something changed.
 */
package com.cydevex.compass.activities.map

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.activities.collections.AddToCollectionActivity
import com.cydevex.compass.activities.collections.LinkToCollectionActivity
import com.cydevex.compass.adapters.ListingCardAdapter
import com.cydevex.compass.fragments.ShareBottomSheetFragment
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.viewmodels.map.BuildingViewModel
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.google.android.material.snackbar.Snackbar
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.setContentView
import unnamed.AuthenticationContract
import unnamed.BuildingScreenLayout
import unnamed.ClientListingAdapter
import unnamed.ClientListingItem
import unnamed.CompletionListener2
import unnamed.EndlessScrollListener
import unnamed.FeatureFlags
import unnamed.ItemSpacingDecoration
import unnamed.ListingImageSize
import unnamed.SnackBarBuilder
import unnamed.ViewModelFactory
import unnamed.buildSummaryLines
import unnamed.orFalse
import java.io.Serializable

class BuildingActivity : BaseActivity(), CompletionListener2 {
    /**
     * Created on first access, which onCreate forces before setContentView. This also creates the
     * ViewModel. The agent status is read once at that moment, so a user who has not loaded yet
     * counts as non-agent for the layout.
     */
    private val binding: BuildingScreenLayout by lazy {
        BuildingScreenLayout(
            intent.getIntExtra("listings", 0),
            intent.getStringExtra("building_address"),
            intent.getStringExtra("building_id"),
            intent.getStringExtra("geo_id"),
            viewModel.userState.value?.isAgent.orFalse(),
        )
    }

    /**
     * Stays null unless a search_query extra is present, so pagination runs only for search-driven
     * screens.
     */
    private var scrollListener: EndlessScrollListener? = null

    /**
     * The launchers are registered as field initializers so they exist before the activity starts,
     * as the Activity Result API requires.
     */
    private val addToCollectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Both the agent link-to-collection flow and the consumer add-to-collection flow
            // report here.
            handleAddToBoardResult(it)
        }

    private val listingDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCollectionResult(result)
        }

    private val authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Sign-in results are handled separately; a successful login resumes the save through
            // the userState subscription.
            handleAuthResult(it)
        }

    /**
     * Adapter position of the card whose save or detail flow is in progress. It is -1 when no
     * single card is involved.
     */
    var selectedPosition: Int = -1

    /**
     * Set when a save or a detail result reports an update. finishWithResult then adds update_cd.
     */
    private var hasChanges: Boolean = false

    /**
     * Listing waiting to be saved. It survives the sign-in round trip so saveListing can resume
     * once a user arrives.
     */
    var selectedListing: ProcessedListing? = null

    val searchQuery: SearchQuery? by lazy {
        intent.getSerializableExtra("search_query") as? SearchQuery
    }

    /**
     * Each element is cast to String, so a list holding any other type throws ClassCastException.
     */
    private val listingIds: List<String>? by lazy {
        (intent.getSerializableExtra("listing_ids") as? List<*>)?.map { it as String }
    }

    /**
     * Read from the product extra. It decides which icons the client cards show.
     */
    private val source: String? by lazy {
        intent.getStringExtra("product")
    }

    private val dealId: String? by lazy {
        intent.getStringExtra("dealId")
    }

    private val collectionId: String? by lazy {
        intent.getStringExtra("collection_id")
    }

    /**
     * Agent multi-select state. Each model's selected flag is kept in step with whether it is in
     * this list.
     */
    private val selectedModels = mutableListOf<ListingCardViewModel>()

    private val listingCardAdapter by lazy {
        ListingCardAdapter(
            false,
            true,
            false,
            viewModel.userState.value?.isAgent ?: false,
            listener = ListingCardActions(
                this
            )
        )
    }

    private val clientCardAdapter by lazy {
        // For a source of "search", the SHARE variable of the consumer-cards feature decides.
        // "collections" and "saved_search" always show share. Any other source, or null, hides it.
        val showShare = if (source == "search") {
            FeatureFlags.get(FeatureKey.SEARCH_CONSUMER_LISTING_CARDS, VariableKey.SHARE.key) == true
        } else {
            source == "collections" || source == "saved_search"
        }

        // && binds tighter than ||, so "search" shows the favourite icon only when FAVORITE is
        // true, while "saved_search" always shows it.
        val showFavourite = source == "search" && FeatureFlags.get(FeatureKey.SEARCH_CONSUMER_LISTING_CARDS, VariableKey.FAVORITE.key) == true ||
            source == "saved_search"

        ClientListingAdapter(
            showNeighborhood = false,
            showShareIcon = showShare,
            showFavouriteIcon = showFavourite,
            showMultipleOffice = false,
            action = ClientCardActions(this),
            imageSize = ListingImageSize.Standard,
        )
    }

    val viewModel: BuildingViewModel by lazy {
        // The factory reads searchQuery from this activity, so the ViewModel is built with the
        // intent's query.
        ViewModelProvider(this, ViewModelFactory(BuildingViewModelFactory(this)))
            .get(
                BuildingViewModel::class.java
            )
    }

    override fun onComplete() {
        // The success snackbar for a clipboard copy is anchored to the bottom bar container.
        SnackBarBuilder.make(binding.bottomBarContainer, getString(R.string.copy_to_clipboard_success_message), Snackbar.LENGTH_SHORT)
            .setType(SnackBarType.SUCCESS)
            .show()
    }

    /**
     * Only RESULT_OK counts. It marks the card at selectedPosition saved in whichever adapter is
     * active, sets hasChanges, and shows a confirmation.
     */
    fun handleAddToBoardResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val useClientCards = useClientCardAdapter()
            if (useClientCards) {
                clientCardAdapter.setSaved(selectedPosition, true)
            } else {
                listingCardAdapter.markSaved(selectedPosition)
            }

            val contentView: View? = findViewById(android.R.id.content)
            val rootLayout: ViewGroup? = contentView as? ViewGroup
            val childView: View? = rootLayout?.getChildAt(0)

            // The snackbar is anchored to the first child of the content view. If there is none,
            // no snackbar appears, but the save is still recorded.
            val snackBar = childView?.let {
                SnackBarBuilder
                    .make(
                        it,
                        getString(R.string.add_to_board_confirmation),
                        -1,
                    )
                    .setType(SnackBarType.SUCCESS)
            }

            hasChanges = true

            val data = result.data
            // Agents get no View action. For everyone else, View opens the board described by the
            // result's extras.
            if (viewModel.userState.value?.isAgent != true) {
                val action = AddToBoardAction(this, data)
                snackBar?.setAction(getString(R.string.view)) { action(it as View) }
            }

            snackBar?.show()
        }
    }

    /**
     * Dropping the pending listing on cancel means a later login through the userState
     * subscription does not save it unexpectedly.
     */
    fun handleAuthResult(result: ActivityResult) {
        if (result.resultCode == RESULT_CANCELED) {
            selectedListing = null
        }
    }

    /**
     * The two extras are read independently. update_cd only flags changes for the caller, and
     * added_to_collection marks the card at selectedPosition saved.
     */
    fun handleCollectionResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data
                    ?.getBooleanExtra(
                        "update_cd",
                        false,
                    )
                    .orFalse()
            ) {
                hasChanges = true
            }
            if (result.data?.getBooleanExtra("added_to_collection", false) == true) {
                if (useClientCardAdapter()) {
                    clientCardAdapter.setSaved(selectedPosition, true)
                } else {
                    listingCardAdapter.markSaved(selectedPosition)
                }
            }
        }
    }

    /**
     * Only listingCardAdapter is refreshed, because selection comes from ListingCardActions, and
     * agents always use that adapter.
     */
    fun clearSelection(view: View) {
        binding.bottomBar.actionBar.setActionBarTitle("")
        selectedModels.forEach { it.selected.set(false) }
        selectedModels.clear()

        listingCardAdapter.notifyDataSetChanged()
        binding.bottomBarContainer.visibility = View.GONE
    }

    fun shareSelected(view: View) {
        shareListings(selectedModels)
    }

    /**
     * Selected cards without a listingIDSHA are dropped. If none remain, including when nothing is
     * selected, it falls back to saveListing, which returns at once if no listing is pending.
     */
    fun onSaveActionClick(view: View) {
        val ids = selectedModels.mapNotNull { it.listing.listingIDSHA }
        if (ids.isEmpty()) {
            saveListing()
            return
        }
        // No single card is pending, so the result marks none saved.
        selectedPosition = -1
        linkToCollection(ids)
    }

    /**
     * The result goes to handleAddToBoardResult like any other save.
     */
    private fun linkToCollection(listingIds: List<String>) {
        addToCollectionLauncher.launch(
            AnkoInternals.createIntent(
                this,
                LinkToCollectionActivity::class.java,
                arrayOf(
                    "list_of_listings_ids" to listingIds,
                    "intent_flag_link_listing" to true,
                ),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listing ids reach the ViewModel before loadListings is called below.
        viewModel.setListingIds(listingIds)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(this@BuildingActivity, R.drawable.search_listing_divider)?.let { setDrawable(it) }
        }

        // Reading the lazy property here creates the binding and the ViewModel before the content
        // view is set.
        val binding = binding
        binding.setContentView(this)
        binding.listingsRecycler.let { listView ->
            listView.layoutManager = LinearLayoutManager(this)

            // Client cards get item spacing, and classic cards get the divider drawable.
            val listAdapter = if (useClientCardAdapter()) {
                listView.addItemDecoration(ItemSpacingDecoration(false))
                clientCardAdapter
            } else {
                listView.addItemDecoration(dividerItemDecoration)
                listingCardAdapter
            }
            listView.adapter = listAdapter
            // Only a search-driven screen pages further; otherwise the single initial load is all
            // there is.
            if (searchQuery != null) {
                scrollListener = PaginationScrollListener(
                    listView.layoutManager as LinearLayoutManager,
                    this,
                )
                listView.addOnScrollListener(scrollListener!!)
            }
        }

        setupToolbar()
        setupBindings()

        // Initial load. Later pages come from PaginationScrollListener.
        viewModel.loadListings()

        // Back is routed through finishWithResult so the caller always receives the viewed
        // listings.
        onBackPressedDispatcher.addCallback(this) {
            finishWithResult()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up also returns a result, and the event is still passed to super afterwards.
        if (item.itemId == android.R.id.home) {
            finishWithResult()
        }
        return super.onOptionsItemSelected(item)
    }

    fun toggleListingSelection(vm: ListingCardViewModel) {
        if (selectedModels.contains(vm)) {
            selectedModels.remove(vm)
        } else {
            selectedModels.add(vm)
        }

        updateSelectionUi()
    }

    /**
     * Hides the bar when nothing is selected. Otherwise it shows a count; for example, three
     * selected models give "3 Selected".
     */
    fun updateSelectionUi() {
        if (selectedModels.isEmpty()) {
            binding.bottomBarContainer.visibility = View.GONE
            return
        } else {
            binding.bottomBarContainer.visibility = View.VISIBLE
        }

        val selectionText = "${selectedModels.size} Selected"
        binding.bottomBar.actionBar.setActionBarTitle(selectionText)
    }

    fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar.apply {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
        }
    }

    fun finishWithResult() {
        val returnIntent = Intent().apply {
            // distinct() removes repeats when the same listing was opened more than once.
            putExtra("listings", viewModel.viewedListings.distinct().toTypedArray() as Serializable)
            // update_cd is only put when true, so callers find it absent rather than false.
            if (hasChanges) {
                putExtra("update_cd", hasChanges)
            }
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    fun openListingDetail(listing: ProcessedListing, position: Int) {
        // The position is remembered so handleCollectionResult can mark this card saved when the
        // detail screen reports an addition.
        selectedPosition = position
        viewModel.viewedListings.add(listing)
        val intent = Intent(this, ListingDetailV2Activity::class.java).apply {
            putExtra("listing_id", listing.listingIDSHA)
            putExtra("product_path", "buildings_table")
            // The feature extra distinguishes agent from consumer viewers, and a missing user
            // counts as consumer.
            putExtra(
                "feature",
                if (viewModel.userState.value?.isAgent.orFalse()) {
                    "agent_search"
                } else {
                    "consumer_search"
                },
            )
            putExtra("dealId", dealId)
            // collection_id is only sent when this screen received a non-empty one.
            if (!collectionId.isNullOrEmpty()) {
                putExtra("collection_id", collectionId)
            }
        }
        listingDetailLauncher.launch(intent)
    }

    /**
     * Each model becomes an (id, first photo URL) pair for the share sheet.
     */
    fun shareListings(vms: List<ListingCardViewModel>) {
        val listingInfos = ArrayList(vms.map {
            // A listing with no images (or no id) is shared with an empty image URL (or id).
            Pair(it.listing.listingIDSHA.orEmpty(), it.photoUrls.getOrNull(0).orEmpty())
        })

        val bottomSheetFragment = ShareBottomSheetFragment.newInstance(listingInfos)
        bottomSheetFragment.show(supportFragmentManager, "ShareBottomSheetFragment")
    }

    /**
     * Three paths: with no user it launches sign-in, and the userState subscription retries after
     * login. Agents link the single listing, and others open AddToCollectionActivity. Both save
     * paths report to handleAddToBoardResult.
     */
    fun saveListing() {
        if (selectedListing == null) return
        if (viewModel.userState.value == null) {
            authLauncher.launch(
                AuthenticationContract().createIntent(this, AuthenticationAnalytics.AuthenticationSource.SAVE_LISTING),
            )
        } else if (viewModel.userState.value?.isAgent == true) {
            linkToCollection(listOfNotNull(selectedListing?.listingIDSHA))
        } else {
            addToCollectionLauncher.launch(
                AnkoInternals.createIntent(
                    this,
                    AddToCollectionActivity::class.java,
                    arrayOf("list_of_listings" to listOf(selectedListing)),
                ),
            )
        }
    }

    fun setupBindings() {
        viewModel.listingCards.observe(this) {
            // Client cards are rebuilt as ClientListingItems with favourite state and summary
            // lines. The safe cast yields null if the recycler holds the other adapter, and the
            // list is then dropped.
            if (useClientCardAdapter()) {
                (binding.listingsRecycler.adapter as? ClientListingAdapter)?.submitList(
                    it.map { vm ->
                        ClientListingItem(
                            vm.listing,
                            vm.favorited.get(),
                            vm.listing.buildSummaryLines(this),
                        )
                    },
                )
            } else {
                listingCardAdapter.submitListings(it)
            }
        }

        // Loading visibility is updated on the main dispatcher.
        viewModel.loadingState.source.subscribe(Dispatchers.Main, { visible ->
            binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        })

        // Each non-null user emission retries saveListing. This completes a save interrupted by
        // sign-in and does nothing when no listing is pending.
        viewModel.userState.source.subscribe(onNext = { user ->
            user?.let { saveListing() }
        })

        // The bottom bar's icons clear, share and save the agent selection.
        binding.bottomBar.actionBar.setStartIconClickListener { clearSelection(it) }
        binding
            .bottomBar
            .actionBar
            .setPrimaryIconClickListener({ shareSelected(it) })
        binding.bottomBar.actionBar.setSecondaryIconClickListener({ onSaveActionClick(it) })
    }

    // Non-agent users get client cards while the client dashboard is enabled.
    private fun useClientCardAdapter(): Boolean {
        // A null user counts as non-agent, so signed-out users see client cards while the flag is
        // on.
        return viewModel.userState.value?.isAgent.orFalse().not() &&
            FeatureFlags.isCollectionsEnabled()
    }
}
