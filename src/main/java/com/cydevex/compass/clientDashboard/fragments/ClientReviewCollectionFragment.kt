/*
 * Shows a client collection in listing-review mode, reusing the shared collection screen and
 * supplying only the review-specific behaviour. The view model is built for the deal and board
 * from the navigation arguments, with isListingReview set. It must be first read after the
 * fragment is attached, because its factory calls requireContext and reads navArgs. Tapping a
 * listing opens the comments screen rather than the listing detail. The sort chip opens a radio
 * selection sheet keyed "key_client_collection_sort", and the empty view becomes a "caught up"
 * state whose button leads to the home tab.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.utils.collectionsSortSheetItems
import com.cydevex.compass.clientDashboard.viewModels.BaseListingsCollectionWithMapViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionViewModel
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.CommentsActivityNavData
import unnamed.AppComponent
import unnamed.ClientReviewCollectionFragmentArgs
import unnamed.CollectionAnalytics
import unnamed.EmptyStateImageMode
import unnamed.ViewModelFactory
import unnamed.clientCollectionViewModel

class ClientReviewCollectionFragment: ClientCollectionFragment() {

    /**
     * Built lazily through ViewModelProvider, so one ClientCollectionViewModel survives
     * configuration changes for this fragment. If the context is already gone when the factory
     * runs, the title falls back to an empty string.
     */
    override val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).clientCollectionViewModel(
                    navArgs.dealId,
                    navArgs.boardId,
                    context?.getString(R.string.review_and_save) ?: "",
                    isListingReview = true
                )
            }
        )[ClientCollectionViewModel::class.java]
    }

    private val navArgs by navArgs<ClientReviewCollectionFragmentArgs>()

    /**
     * After the collection's own setup, this fills in the empty view's "caught up" header, image
     * and button. Whether it is shown is decided elsewhere.
     */
    override fun onFragmentReady() {
        super.onFragmentReady()
        showCaughtUpState()
    }

    fun setUpAdditionalViews() {
    }

    /**
     * Clears the selection of the filter chip whenever the views are ready, so the review list
     * starts with that chip unselected.
     */
    override fun onViewsReady() {
        viewModel.updateChipsList(id = R.id.filter_chip, isSelected = false)
    }

    /**
     * Returns the same ClientCollectionViewModel instance, so the list and the map read and change
     * one shared state.
     */
    override val mapViewModel: BaseListingsCollectionWithMapViewModel
        get() = viewModel

    /**
     * Before going up, writes shouldShowAgentInvite() into the collection's (the previous) back
     * stack entry's saved state under "is_listing_reviewed".
     */
    override fun onBeforeNavigateUp() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "is_listing_reviewed",
            viewModel.shouldShowAgentInvite()
        )
    }

    override fun onToolbarReady() {
        // Only the sort chip is handled here, and any other chip id falls through the when and
        // does nothing.
        binding.chipsSubToolbar.setOnChipItemClickListener { context, chipId ->
            when (chipId) {
                R.id.sort_chip -> {
                    val title = context.getString(R.string.sort)
                    // The sheet items are built from the current viewModel.sortOrder, so the sheet
                    // opens with the active order reflected in its items.
                    val items = collectionsSortSheetItems(
                        context,
                        viewModel.sortOrder
                    )
                    findNavController().navigate(
                        ReviewRadioSelectionDirections.openReviewRadioSelectionSheet(
                            RadioButtonSelectionNavData(
                                title,
                                items,
                                true,
                                actionKey = "key_client_collection_sort"
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Tags the listing intent so the opened screen knows it came from a collection list card on
     * the review page. It also receives this collection's id and the deal id from the view model.
     */
    override fun putListingExtras(intent: Intent, listingIDSHA: String) {
        intent.let {
            it.putExtra("product_path", "collection_list_card")
            it.putExtra("referring_product_path", "collection_review_page")
            it.putExtra("collection_id", viewModel.collectionId)
            it.putExtra(
                "dealId",
                viewModel.dealId
            )
            it.putExtra(
                "feature",
                "collections"
            )
        }
    }

    private fun showCaughtUpState() {
        binding.emptyView.setHeaderText(binding.emptyView.context.getString(R.string.caught_up_text))
        // Sets an empty body so no leftover body text shows under the "caught up" header.
        binding.emptyView.setBodyText("")
        binding.emptyView.setImageSource(
            ContextCompat.getDrawable(
                binding.emptyView.context,
                R.drawable.ic_checkmark_green
            )
        )
        // Pins the checkmark to a fixed 60 by 60 image mode instead of the empty view's default
        // sizing.
        binding.emptyView.setImageMode(EmptyStateImageMode.Fixed(60, 60))
        binding.emptyView.setSecondaryButtonText(binding.emptyView.context.getString(R.string.review_and_save_back_button_text))
        binding.emptyView.secondaryButton.setOnClickListener {
            // When no mainListener is attached, the button does nothing.
            mainListener?.let {
                it.openTab(Tab.HOME)
            }
        }
    }

    /**
     * Ignores the collectionId parameter and uses viewModel.collectionId as the board id. The
     * comments screen opens in list view at the tapped position, with the deal id and referring
     * product taken from the navigation arguments.
     */
    override fun onListingSelected(collectionId: String?, listingIdSHA: String, position: Int) {
        navigateToComments(
            CommentsActivityNavData(
                boardId = viewModel.collectionId,
                listingId = listingIdSHA,
                listItemPosition = position,
                product = "collections",
                productPage = "collection_review_page",
                dealId = navArgs.dealId,
                referringProductPath = navArgs.referringProduct,
                selectedView = "list"
            )
        )
    }

    override fun trackListingAction(
        flowAction: String,
        listingIdSha: String?,
        collectionId: String?
    ) {
        // The user type is "consumer" when the deal id is null or empty, and "client" otherwise.
        // The collectionId argument is sent as the collection id.
        CollectionAnalytics.trackListingAction(
            "collections",
            flowAction,
            "collection_review_page",
            "listing_card",
            null,
            null,
            "list",
            listingIdSha,
            collectionId,
            viewModel.analyticsUserId,
            navArgs.dealId,
            if (viewModel.dealId.isNullOrEmpty()) "consumer" else "client",
            null
        )
    }
}
