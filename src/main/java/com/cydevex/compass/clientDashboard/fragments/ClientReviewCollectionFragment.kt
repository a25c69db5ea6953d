package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.utils.getCollectionsSortSheetItems
import com.cydevex.compass.clientDashboard.viewModels.BaseListingsCollectionWithMapViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionViewModel
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.CommentsActivityNavData
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.ClientReviewCollectionFragmentArgs
import unnamed.EmptyStateImageMode
import unnamed.FragmentViewModelFactory
import unnamed.clientCollectionViewModel

class ClientReviewCollectionFragment: ClientCollectionFragment() {

    /**
     * Built once on first access. The title falls back to "" when the fragment has no context yet.
     * isListingReview = true puts the shared collection view model into review mode.
     */
    override val viewModel by lazy {
        ViewModelProvider(
            this,
            FragmentViewModelFactory {
                AppComponent.from(requireContext()).clientCollectionViewModel(
                    navArgs.listingId,
                    navArgs.boardId,
                    context?.getString(R.string.review_and_save) ?: "",
                    isListingReview = true
                )
            }
        )[ClientCollectionViewModel::class.java]
    }

    private val navArgs by navArgs<ClientReviewCollectionFragmentArgs>()

    /**
     * This only fills in the empty view's "caught up" header, image and button. Whether it is
     * shown is decided elsewhere.
     */
    override fun onFragmentReady() {
        showCaughtUpState()
    }

    override fun setUpAdditionalViews() {
    }

    override fun onViewsReady() {
        // The filter chip always starts deselected on this screen.
        viewModel.updateChipsList(chipId = R.id.filter_chip, isSelected = false)
    }

    override fun getMapViewModel(): BaseListingsCollectionWithMapViewModel = viewModel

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
        binding.toolbar.setOnChipItemClickListener { context, chipId ->
            when (chipId) {
                // Only the sort chip is handled; other chip ids are ignored.
                R.id.sort_chip -> {
                    val title = context.getString(R.string.sort)
                    val items = getCollectionsSortSheetItems().invoke(
                        context,
                        viewModel.getSortOrder()
                    )
                    // canDeselect lets the user clear the current sort. The code that reads the
                    // sort choice has to use the same requestKey.
                    findNavController().navigate(
                        ReviewRadioSelectionDirections.openReviewRadioSelectionSheet(
                            RadioButtonSelectionNavData(
                                title,
                                items,
                                canDeselect = true,
                                requestKey = "key_client_collection_sort"
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Nothing is added when the intent is null.
     */
    override fun putListingExtras(intent: Intent?, listingIDSHA: String) {
        intent?.let {
            it.putExtra("product_path", "collection_list_card")
            it.putExtra("referring_product_path", "collection_review_page")
            it.putExtra("collection_id", viewModel.getBoardId())
            it.putExtra(
                "dealId",
                viewModel.getDealId()
            )
            it.putExtra(
                "feature",
                "collections"
            )
        }
    }

    private fun showCaughtUpState() {
        binding.emptyView.setHeaderText(binding.emptyView.context.getString(R.string.caught_up_text))
        binding.emptyView.setBodyText("")
        binding.emptyView.setImageSource(
            ContextCompat.getDrawable(
                binding.emptyView.context,
                R.drawable.ic_checkmark_green
            )
        )
        // The checkmark is drawn at a fixed 60 x 60 rather than scaled to the view.
        binding.emptyView.setImageMode(EmptyStateImageMode.Fixed(60, 60))
        binding.emptyView.setSecondaryButtonText(binding.emptyView.context.getString(R.string.review_and_save_back_button_text))
        // Sends the user to the Home tab. The click does nothing if mainListener is null.
        binding.emptyView.secondaryButton.setOnClickListener {
            mainListener?.let {
                it.openTab(Tab.HOME)
            }
        }
    }

    /**
     * Selecting a listing here opens its comments, with isListingReviewed = true, instead of the
     * detail screen.
     */
    override fun onListingSelected(id: String?, listingIdSHA: String, position: Int) {
        openComments(
            CommentsActivityNavData(
                collectionId = viewModel.getBoardId(),
                listingIdSHA = listingIdSHA,
                listingItemName = id,
                position = position,
                feature = "collections",
                listingProductId = "collection_review_page",
                listingAction = "listing_card",
                dealId = navArgs.dealId,
                referringProductPath = navArgs.referringProduct,
                isListingReviewed = true,
                displayType = "list"
            )
        )
    }

    override fun trackListingAction(
        flowAction: String,
        sourceId: String?,
        productId: String?
    ) {
        // userId is "consumer" when the deal id is null or empty, and "client" otherwise. The
        // productId argument is sent as recipientId.
        AnalyticsTracker.trackListingAction(
            feature = "collections",
            type = flowAction,
            productId = "collection_review_page",
            referringProductId = "listing_card",
            dealId = navArgs.dealId,
            referringProductPath = navArgs.referringProduct,
            listingAction = "list",
            sourceId = sourceId,
            recipientId = productId,
            entryId = viewModel.getReferralSource(),
            pageProductId = viewModel.getDealId(),
            userId = if (viewModel.getDealId().isNullOrEmpty()) "consumer" else "client"
        )
    }
}
