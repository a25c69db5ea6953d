/*
 * Shows a collection's listings for review in a paged list and turns the user's save or delete
 * choices into view-model calls. Card taps, and any listing passed in the navigation arguments,
 * open the detail activity with request code 47. That result comes back through activityResults()
 * and is applied to the remembered listingId. setupViews() subscribes to the view model's loading,
 * listings and removed-position streams, which all drive the empty state, and onDestroyView()
 * disposes those subscriptions.
 */
package com.cydevex.compass.fragments.collections

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.adapters.ListingCardAdapter
import com.cydevex.compass.adapters.ListingCardHolder
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.viewmodels.collections.CollectionListingReviewViewModel
import com.cydevex.corelibrary.extensions.observeEvent
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import org.jetbrains.anko.AnkoContext
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import kotlinx.coroutines.Dispatchers
import unnamed.AppComponent
import unnamed.CollectionListingReviewFragmentArgs
import unnamed.CollectionListingReviewUi
import unnamed.Disposable
import unnamed.EndlessScrollListener
import unnamed.LifecycleScopes
import unnamed.NavigationHost
import unnamed.ViewActionListener
import unnamed.ViewModelFactory
import unnamed.collectionListingReviewViewModel

class CollectionListingReviewFragment : BaseFragment(), NavigationHost {

    /**
     * The listing last opened in the detail screen, set from the navigation arguments or a card
     * tap; handleReviewResult uses it to know which listing the returned save or delete applies
     * to.
     */
    private var listingId: String? = null

    private val binding = CollectionListingReviewUi()

    /**
     * Filled in setupViews() and disposed in onDestroyView(), so each recreated view starts with a
     * fresh set and old subscriptions never touch a destroyed view.
     */
    private val subscriptions = mutableListOf<Disposable>()

    private val navArgs: CollectionListingReviewFragmentArgs by navArgs()

    /**
     * Created lazily through a factory so navArgs.collectionId is read only on first use, when the
     * fragment's arguments are available; scoped to this fragment so it survives configuration
     * changes.
     */
    private val viewModel: CollectionListingReviewViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext())
                .collectionListingReviewViewModel(navArgs.collectionId)
        }).get(CollectionListingReviewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navArgs.listingId?.let {
            // Open the listing passed in the navigation arguments right away, on first creation only
            listingId = it
            // On recreation, listingId is still restored above so a late result can be matched,
            // but the detail screen is not opened a second time.
            if (savedInstanceState != null) return@let
            val bundle = Bundle().apply {
                putString("listing_id", listingId)
                putBoolean("is_reviewing_listing", true)
                putString("feature", "collections")
                putString("product_path", "collection_list_card")
                putString("collection_id", viewModel.collectionId())
            }
            openDetail(bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        subscriptions.forEach { it.dispose() }
        subscriptions.clear()
        super.onDestroyView()
    }

    fun onReset() {
        parentListener?.onReset()
    }

    /**
     * Inside a NavHostFragment the listener is the NavHostFragment's own parent; otherwise it is
     * the direct parent. A parent that does not implement ViewActionListener is logged and yields
     * null, which makes onReset() do nothing.
     */
    private val parentListener by lazy {
        try {
            if (parentFragment is NavHostFragment) {
                (parentFragment as NavHostFragment).parentFragment as ViewActionListener
            } else {
                return@lazy parentFragment as ViewActionListener
            }
        } catch (e: ClassCastException) {
            Log.e("CollectionListingReview", "no ViewActionListener parent", e)
            null
        }
    }

    /**
     * Request code 47 must match the check in handleReviewResult, or the result is never applied.
     */
    private fun openDetail(bundle: Bundle) {
        mainActivityListener?.launchForResult(
            ListingDetailV2Activity::class.java,
            bundle,
            47
        )
    }

    /**
     * Only a successful result for request 47 is handled; any other result is left in
     * activityResults() uncleared. The save flag is checked before the delete flag, so a result
     * with both set saves. The comment may be null.
     */
    private fun handleReviewResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 47 && resultCode == RESULT_OK) {

            val comment = data?.getStringExtra("review_save_comment")

            // With no listing to apply the choice to, the result is dropped but still cleared so
            // it is not handled again.
            if (listingId == null) {
                activityResults().clear()
                return
            }

            if (data?.getBooleanExtra("review_save_save_selected", false) == true) {
                viewModel.saveListingWithComment(listingId, comment)
            } else if (data?.getBooleanExtra("review_save_delete_selected", false) == true) {
                viewModel.deleteListingWithComment(listingId, comment)
            }
            // Consume the result so it is handled only once
            activityResults().clear()
        }
    }

    private fun setupViews() {
        // Results arrive as events on the view lifecycle, so a result delivered while the view was
        // gone is handled once the view is recreated.
        activityResults().result().observeEvent(viewLifecycleOwner) { e ->
            if (e == null) return@observeEvent
            handleReviewResult(e.requestCode, e.resultCode, e.data)
        }

        binding.recyclerView().apply {
            layoutManager = LinearLayoutManager(context)
            // Asks the view model for the next page as the user scrolls near the end of the list.
            addOnScrollListener(
                PaginationScrollListener(
                    layoutManager as LinearLayoutManager,
                    this@CollectionListingReviewFragment
                )
            )
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.collection_listing_divider)?.let { setDrawable(it) }
                }
            )
            // Reuses the same lazily built adapter across view recreations.
            adapter = this@CollectionListingReviewFragment.adapter
        }

        binding.toolbar().apply {
            setNavigationOnClickListener(::onNavigationClick)
            setOnMenuItemClickListener(::onMenuItemSelected)
        }

        // The empty state is recomputed here because the empty message also depends on loading: it
        // stays hidden while a load is running.
        subscriptions += viewModel.isLoading.subscribe(Dispatchers.Main, {
            binding.progressView().isVisible = it
            updateEmptyState(viewModel.listings.value.orEmpty().isEmpty())
        })

        subscriptions += viewModel.listings.subscribe(Dispatchers.Main, { t ->
            adapter.submitListings(t)
            updateEmptyState(t.isEmpty())
        })

        // notifyItemRemoved animates the removed row instead of rebinding the whole list;
        // emptiness is then checked against the current listings value.
        subscriptions += viewModel.removedPositions.subscribe(Dispatchers.Main, { pos ->
            adapter.notifyItemRemoved(pos)
            updateEmptyState(viewModel.listings.value.orEmpty().isEmpty())
        })

        // The prompt is shown only when the view model's prompt state allows it; it needs the host
        // MainActivity.
        viewModel.completionEvent.observe(
            viewLifecycleOwner,
            {
                if (viewModel.promptState().isEnabled()) {
                    viewModel.showPrompt(activity as MainActivity)
                }
            }
        )
    }

    /**
     * Example: empty while loading hides both the message and the list, leaving only the progress
     * view; empty and not loading shows the message; any listings show the list and hide the
     * message.
     */
    private fun updateEmptyState(empty: Boolean) {
        val emptyMessageVisibility =
            if (empty && viewModel.isLoading.value != true) View.VISIBLE else View.GONE
        binding.emptyView().visibility = emptyMessageVisibility
        val recyclerVisibility = if (empty) View.GONE else View.VISIBLE
        binding.recyclerView().visibility = recyclerVisibility
    }

    private fun onNavigationClick(view: View) {
        onReset()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onReset()
            true
        } else {
            false
        }
    }

    /**
     * The page number is ignored; the view model tracks paging itself and is only asked to load
     * when it reports more pages.
     */
    private class PaginationScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: CollectionListingReviewFragment
    ) :
        EndlessScrollListener(layoutManager) {

        override fun onLoadMore(page: Int, view: RecyclerView) {
            if (fragment.viewModel.hasMorePages()) {
                fragment.viewModel.loadMore()
            }
        }
    }

    private fun showDeletePrompt(listing: ListingCardViewModel) {
        LifecycleScopes.showConfirmationDialog(
            this,
            getString(R.string.review_delete_message),
            R.string.review_delete_title,
            R.string.review_delete_confirm,
            R.string.cancel,
            { viewModel.deleteListing(listing.listing.listingIDSHA) },
            null
        )
    }

    private fun showSavePrompt(listing: ListingCardViewModel) {
        LifecycleScopes.showConfirmationDialog(
            this,
            getString(R.string.review_save_confirm_message),
            R.string.review_save_title,
            R.string.save,
            R.string.cancel,
            { viewModel.saveListing(listing.listing.listingIDSHA) },
            null
        )
    }

    /**
     * Lazy because admin mode needs the view model's current user; with no current user, admin
     * mode is off.
     */
    private val adapter by lazy {
        ListingCardAdapter(
            active = false,
            mainHeader = true,
            reviewing = true,
            isAdminMode = viewModel.currentUser()?.isStaff ?: false,
            listener = ListingCardActions(this)
        )
    }

    private class ListingCardActions(private val fragment: CollectionListingReviewFragment) : ListingCardHolder.Listener {

        /**
         * Deletes right away when the view model says confirmation can be skipped; otherwise asks
         * first, and the dialog's confirm action performs the same delete.
         */
        override fun onDeleteClicked(listing: ListingCardViewModel, position: Int) {
            if (!fragment.viewModel.skipDeleteConfirmation()) {
                fragment.showDeletePrompt(listing)
            } else {
                fragment.viewModel.deleteListing(listing.listing.listingIDSHA)
            }
        }

        override fun onSecondaryActionClicked(listing: ListingCardViewModel, position: Int) {
            // do nothing
        }

        /**
         * Same pattern as delete: save directly when confirmation is skipped, else after the
         * dialog is confirmed.
         */
        override fun onSaveClicked(listing: ListingCardViewModel, position: Int) {
            if (!fragment.viewModel.skipSaveConfirmation()) {
                fragment.showSavePrompt(listing)
            } else {
                fragment.viewModel.saveListing(listing.listing.listingIDSHA)
            }
        }

        /**
         * listingId is stored before launching so the returned review result applies to this card;
         * the bundle uses the same keys as the one built in onCreate.
         */
        override fun onCardClicked(listing: ListingCardViewModel, position: Int) {
            fragment.listingId = listing.listing.listingIDSHA
            val args = Bundle().apply {
                putSerializable("listing_id", listing.listing.listingIDSHA)
                putBoolean("is_reviewing_listing", true)
                putString("feature", "collections")
                putString("product_path", "collection_list_card")
                putString("collection_id", fragment.viewModel.collectionId())
            }
            fragment.openDetail(args)
        }
    }
}
