/*
 * Shows the listings of a collection that have not yet been shared, filtered by a chosen saved
 * search, and lets the user sort, page through, select, share, trash, favorite and invite
 * collaborators. The fragment takes the parent fragment's CollectionViewViewModel in onViewCreated
 * and passes it to its own CollectionUnSharedViewModel, whose LiveData streams (saved searches,
 * loading, listings, count, selection) drive the views. User actions from the card adapter, the
 * bottom action bar built by CollectionUnsharedFragmentUi and the spinner call back into that view
 * model. The count is pushed to the parent's shareStatusState, and a successful invite makes the
 * parent refetch collaborators, which updates the warning banner here.
 */
package com.cydevex.compass.fragments.collaboration.collection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.CollectionInvitationActivity
import com.cydevex.compass.adapters.CollabAdapter
import com.cydevex.compass.adapters.CollabListingCardHolder
import com.cydevex.compass.common.bottomSheetfragments.RadioButtonSelectionBottomSheetFragment
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.ShareBottomSheetFragment
import com.cydevex.compass.viewmodels.collaboration.CollectionUnSharedViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionViewViewModel
import com.cydevex.compass.views.listings.ListingCardAction
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import java.text.NumberFormat
import java.util.Locale
import unnamed.AnalyticsHolder
import org.jetbrains.anko.AnkoContext
import unnamed.AppComponent
import unnamed.CollectionUnsharedFragmentUi
import unnamed.CompletionListener2
import unnamed.FragmentCollectionUnsharedBinding
import unnamed.EndlessScrollListener
import unnamed.ListingItem
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.orZero
import unnamed.setVisible
import unnamed.showSnackBar
import unnamed.viewScope
import com.cydevex.compass.factories.collectionUnSharedViewModel

class CollectionUnsharedFragment : BaseFragment(), CompletionListener2, NavigationHost {

    private lateinit var binding: FragmentCollectionUnsharedBinding
    /**
     * Set in onViewCreated from the parent fragment's ViewModelProvider, so it is shared with the
     * parent and its sibling tabs; stays null if there is no parent fragment.
     */
    private var parentViewModel: CollectionViewViewModel? = null

    private val viewFactory = CollectionUnsharedFragmentUi()

    /**
     * Lazily built with parentViewModel!!, so it must not be touched before onViewCreated has
     * assigned parentViewModel; that is why setupObservers runs only after that assignment.
     */
    private val viewModel: CollectionUnSharedViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().collectionUnSharedViewModel(parentViewModel!!)
        })[CollectionUnSharedViewModel::class.java]
    }

    private val listingsAdapter by lazy {
        CollabAdapter(showFavorite = true,object : CollabListingCardHolder.Listener {
            override fun onFavoriteClicked(vm: ListingCardViewModel, entilementState: Int) {}
            override fun onImageClicked(vm: ListingCardViewModel, entilementState: Int) {}
            override fun onSelectionToggled(vm: ListingCardViewModel, entilementState: Int) {
                viewModel.toggleSelection(vm)
            }

            // The `?: return` exits this callback when the listing has no listingIDSHA, so a card
            // without an id is neither shared nor trashed; any other action is ignored.
            override fun onActionClicked(listingItem: ListingItem, action: ListingCardAction) {

                val listing = listingItem.listingCardViewModel.listing
                when(action) {
                    ListingCardAction.SHARE -> {
                        viewModel.shareListings(
                            listOf(listing.listingIDSHA ?: return)
                        )
                    }
                    ListingCardAction.TRASH-> {
                        viewModel.trashListings(listOf(listing.listingIDSHA ?: return))
                    }
                    else -> {}
                }
            }

            override fun onCardClicked(vm: ListingCardViewModel, entilementState: Int) {
                viewModel.openListing(vm)
            }
        })
    }

    /* Invite collaborator activity launcher */
    private val inviteCollaboratorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onInviteResult(result)
    }

    /**
     * Callback from CompletionListener2; shows a success snackbar carrying the copy-to-clipboard
     * message, tied to the view's scope.
     */
    override fun onComplete() {
        binding.root.showSnackBar(getString(R.string.copy_to_clipboard_success_message), type = SnackBarType.SUCCESS, scope = viewScope())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored via also before apply runs, so the block below can already use it;
        // the Anko-built view holding the bottom action bar is placed inside frameLayout, whose
        // visibility the selection observer later toggles.
        return FragmentCollectionUnsharedBinding.inflate(inflater).also { binding = it }.apply {
            viewFactory.createView(AnkoContext.create(requireActivity())).apply {
                visibility = VISIBLE
                frameLayout.addView(this)
            }
            footer.visibility = VISIBLE
            submitButton.visibility = VISIBLE
        }.root
    }

    override fun onPause() {
        super.onPause()
        // Reports the listings seen since the last pause as one comma-joined string, e.g. ids a
        // and b become "a,b", and sends nothing if none were viewed.
        val ids = listingsAdapter.viewedListingIds()
        if (ids.isNotEmpty()) {
            AnalyticsHolder.tracker?.track(
                "listing_scrolled",
                mapOf(
                    "listing_ids" to ids.joinToString(","),
                    "product" to "listings",
                    "referring_product" to "collections",
                    "collection_tab" to "unshared",
                )
            )
        }
        // Cleared on every pause so the next report covers only listings viewed after resuming.
        listingsAdapter.clearViewedListingIds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupObservers, which is the first to read viewModel and so triggers its
        // lazy creation with this parent view model.
        parentViewModel = parentFragment?.let {
            ViewModelProvider(it)[CollectionViewViewModel::class.java]
        }
        setupRecyclerView()
        setupObservers()
        setupListeners()
    }

    private fun showSortDialog(){//pass list of sort options for dialog
        // The current sort index is passed in so the sheet opens with it checked; the chosen
        // position goes back to viewModel.onSortSelected.
        RadioButtonSelectionBottomSheetFragment.newInstance(
            title = getString(R.string.sort),
            itemList = viewModel.sortOptions().map { it.label },
            selectedPosition = viewModel.sortPosition()
        ).apply {
            listener = (object : RadioButtonSelectionBottomSheetFragment.ItemSelectedListener{
                override fun onItemSelected(position: Int) {
                    viewModel.onSortSelected(position)
                }
            })
        }.also {
            // Added through the activity's fragment manager rather than childFragmentManager; if
            // the fragment has no activity, no sheet is shown.
            activity?.supportFragmentManager?.beginTransaction()?.run {
                add(it, null)
                commit()
            }
        }
    }

    /**
     * Guarded by isAdded because the lazy viewModel calls requireContext, which throws when the
     * fragment is not attached.
     */
    fun refreshIfAdded() {
        if (isAdded) {
            viewModel.refresh()
        }
    }

    private fun setupObservers() {
        // The spinner is rebuilt on each emission; entries without a summary show "No name".
        viewModel.savedSearches().observe(viewLifecycleOwner) { savedSearches ->
            val names = savedSearches.map { it.summary ?: "No name" }
            val adapter = ArrayAdapter(
                binding.root.context,
                R.layout.unshared_collection_spinner_text_view_layout,
                names
            )
            binding.spinner.adapter = adapter

            // With no saved searches the empty state is shown; with more than one the spinner is
            // revealed and its listener picks the search; with exactly one it is selected directly
            // and the spinner stays hidden.
            if (savedSearches.isEmpty()) {
                binding.recyclerView.setVisible(false)
                binding.emptyContainer.setVisible(true)
                showEmptyState()
            } else if (savedSearches.size > 1) {
                    binding.spinner.visibility = VISIBLE
            } else viewModel.selectSavedSearch(0)

        }

        viewModel.loading()
            .observe(viewLifecycleOwner) {
                binding.swipeRefreshLayout.isRefreshing = it
                // While loading, both the list and the empty view are hidden; the listings
                // observer restores the right one when data arrives.
                if (it) {
                    binding.emptyContainer.setVisible(false)
                    binding.recyclerView.setVisible(false)
                }
            }

        viewModel.listings()
            .observe(viewLifecycleOwner) {
                // A null list counts as empty, so the empty state is shown for both null and an
                // empty list.
                val isEmpty = it.isNullOrEmpty()
                listingsAdapter.setItems(it)
                binding.recyclerView.setVisible(!isEmpty)
                binding.emptyContainer.setVisible(isEmpty)
                if (isEmpty) {
                    showEmptyState()
                }
            }

        viewModel.listingCount()
            .observe(viewLifecycleOwner) {
                // Formatted with US grouping, e.g. 1234 becomes "1,234", while the plural form and
                // the button state use the raw number; the submit button is enabled only when the
                // count is above zero.
                val count = NumberFormat.getNumberInstance(Locale.US).format(it)
                binding.primaryText.text = resources.getQuantityString(R.plurals.listing_count, it, count)
                binding.submitButton.isEnabled = it > 0
                // The parent receives the formatted string, not the number.
                parentViewModel?.shareStatusState?.value = count
            }

        viewModel
            .selection()
            .observe(viewLifecycleOwner) {
                it?.let {
                    // The action bar is shown only while something is selected, titled with the
                    // count, e.g. three cards give "3 Selected".
                    binding.frameLayout.visibility = if (it.isEmpty()) {
                        GONE
                    } else {
                        viewFactory.bottomActionBar.setActionBarTitle("${it.size} Selected")
                        VISIBLE
                    }
                }
            }

        parentViewModel?.collaboratorsLiveData?.observe(viewLifecycleOwner) {
            // A null collaborator list counts as zero via orZero, so the warning is hidden only
            // when there are at least two collaborators.
            binding.unsharedCollectionWarning.visibility = if ((it?.size).orZero() > 1)  GONE else VISIBLE
        }
    }

    private fun setupListeners() {
        // The submit button opens the sort dialog, not a submission.
        binding.submitButton.setOnClickListener(::onSortClick)
        binding.swipeRefreshLayout.setOnRefreshListener(::onRefreshAction)
        viewFactory.bottomActionBar.setStartIconClickListener(::onStartIconClick)
        viewFactory.bottomActionBar.setSecondaryIconClickListener(::onSecondaryIconClick, leftToRight = true)
        viewFactory.bottomActionBar.setPrimaryIconClickListener(::onPrimaryIconClick)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // After selecting the search, the shown item's text is prefixed with the
                // results-from string in the form "label : name"; the null check covers item views
                // without a spinner_text child.
                viewModel.selectSavedSearch(position)
                view?.run {
                    with(findViewById<TextView>(R.id.spinner_text)) {
                        if(this != null){
                            setSingleLine()
                            text = String.format("%s : %s",getString(R.string.results_from),text)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing if nothing is selected
            }
        }
    }

    private fun onStartIconClick(view: View) {
        viewModel.clearSelection()
    }

    private fun onSecondaryIconClick(view: View) {
        viewModel.favoriteSelection()
    }

    private fun onPrimaryIconClick(view: View) {
        // Nothing happens when selectedListings returns null; otherwise each selected card becomes
        // an id and its first photo URL, or an empty string when it has no photos, and cards
        // without an id are dropped.
        viewModel.selectedListings()?.let {
            ShareBottomSheetFragment.newInstance(
                ArrayList(it.mapNotNull { card -> card.listing.listingIDSHA?.let { id -> id to card.photoUrls.getOrNull(0).orEmpty() } })
            ).show(childFragmentManager, "ShareBottomSheetFragment")
            // Selection is cleared right after the share sheet is shown; collection_id in the
            // event may be null if the argument is absent.
            viewModel.clearSelection()
            val map = mapOf(
                "product" to "collections",
                "product_path" to "action_bar",
                "collection_tab" to "unshared",
                "collection_id" to arguments?.getString("collection_id"),
            )
            AnalyticsHolder.tracker?.track("listing_share_initiated",map)
        }
    }

    private fun onSortClick(view: View) {
        showSortDialog()
    }

    private fun onRefreshAction() {
        viewModel.refresh()
    }

    private fun onInviteClick(view: View) {

        // Open invite collaborator activity
        val intent = Intent(activity, CollectionInvitationActivity::class.java).apply {
            // The parent's collection id goes under the "board_id" key; the result comes back to
            // onInviteResult through inviteCollaboratorLauncher.
            putExtra("board_id", parentViewModel?.collectionId)
        }
        inviteCollaboratorLauncher.launch(intent)
    }

    private fun onInviteResult(result: ActivityResult) {
        // Only RESULT_OK is handled; when the result carries no data intent, the invite is treated
        // as sent.
        if (result.resultCode == Activity.RESULT_OK) {
            val isInvited = result.data?.getBooleanExtra("is_invited", false)
                ?: true

            if (isInvited) {
                // Refetching collaborators updates collaboratorsLiveData, which in turn drives the
                // unshared-collection warning.
                parentViewModel?.fetchCollectionCollaborators()

                // Show snackbar
                mainActivityListener?.showSnackBar(
                    getString(R.string.invite_sent),
                    "",
                    {},
                    type = SnackBarType.SUCCESS,
                    scope = viewScope()
                )
            }
        }
    }

    /**
     * Fills the image, caption and subtitle of the empty container; callers decide its visibility.
     */
    private fun setEmptyState(imgId: Int, title: String, subtitle: String) {
            binding.rightIcon.setImageResource(imgId)
            binding.captionText.text = title
            binding.subtitleText.text = subtitle
    }

    private fun showEmptyState() {
        setEmptyState(R.drawable.ic_no_unshared, getString(R.string.no_unshared_listings), getString(R.string.no_unshared_listing_found_message))
    }

    private fun setupRecyclerView() {
        // The action bar's secondary icon is a filled star, matching onSecondaryIconClick, which
        // favorites the selection.
        viewFactory.bottomActionBar.setSecondaryActionIcon(R.drawable.ds_icon_star_filled)
        binding.recyclerView.run {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            adapter = listingsAdapter
            // Load the next page when the list is scrolled to its end
            val scrollListener = object : EndlessScrollListener(linearLayoutManager) {
                // The page number from the listener is unused; the view model decides through
                // canLoadMore whether another page may be requested.
                override fun onLoadMore(page: Int, view: RecyclerView) {
                    if (viewModel.canLoadMore()) {
                        viewModel.loadMore()
                    }
                }
            }
            addOnScrollListener(scrollListener)
        }
        // Spinner, empty view and list start hidden; the observers in setupObservers show them
        // once data arrives.
        binding.spinner.visibility = GONE
        binding.emptyContainer.visibility = GONE
        binding.recyclerView.visibility = GONE
        binding.inviteButton.setOnClickListener(::onInviteClick)
    }

}
