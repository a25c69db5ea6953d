/*
 * Colored status label that takes its text and colors from a ListingStatusViewModel. bindListing
 * pushes a listing into the view model and resolves the text for the model's status type. It hides
 * the label when that text is empty or hiding is requested, then applies colors through
 * updateViews.
 */
package com.cydevex.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.uilibrary.viewmodels.ListingStatusViewModel
import com.cydevex.uilibrary.viewmodels.Status
import unnamed.ColorPalette
import unnamed.ListingStatusLabelBinding
import com.cydevex.uilibrary.R
import unnamed.formatOpenHouseText
import unnamed.toDisplayText

class ListingStatusLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Must be set before bindListing. While it is null, updateViews does nothing and
     * resolveStatusText returns null.
     */
    var viewModel: ListingStatusViewModel? = null

    private val bindingViewLazy: Lazy<ListingStatusLabelBinding> =
        lazy { ListingStatusLabelBinding.bind(this) }
    /**
     * With this as root, inflate attaches the layout and returns the root. So statusContainer is
     * this label itself, and hiding it hides the whole view.
     */
    val statusContainer: LinearLayout =
        inflate(context, R.layout.listing_status_label, this)
            as LinearLayout
    /**
     * The binding is bound to the layout inflated above on the first access to bindingView.
     */
    private val bindingView: ListingStatusLabelBinding by bindingViewLazy

    fun updateViews() {
        val vm: ListingStatusViewModel = viewModel ?: return
        when (vm.type) {
            // NONE applies no colors, so whatever an earlier binding set stays in place.
            Status.NONE -> {
            }
            Status.STATUS -> {
                bindingView.listingIncentiveStatusLabelTextview.setTextColor(vm.resolveStatusColorScheme().textColor)
                bindingView.listingIncentiveStatusLabelTextview.setBackgroundColor(vm.resolveStatusColorScheme().color)
                setBackgroundColor(vm.resolveStatusColorScheme().color)
            }
            // Only the container background changes here. The text view keeps its earlier text and
            // background colors.
            Status.INCENTIVE -> {
                setBackgroundColor(ColorPalette.incentiveColor())
            }
            Status.OPEN_HOUSE -> {
                // Text color comes from the fixed OPEN_HOUSE scheme, while both backgrounds use
                // the view model's resolved open-house scheme.
                bindingView.listingIncentiveStatusLabelTextview
                    .setTextColor(ListingStatusViewModel.ColorScheme.OPEN_HOUSE.textColor)
                bindingView.listingIncentiveStatusLabelTextview
                    .setBackgroundColor(vm.resolveOpenHouseColorScheme().color)
                setBackgroundColor(vm.resolveOpenHouseColorScheme().color)
            }
            Status.INVENTORY -> {
                bindingView.listingIncentiveStatusLabelTextview
                    .setTextColor(vm.resolveInventoryColorScheme().textColor)
                bindingView.listingIncentiveStatusLabelTextview.setBackgroundColor(vm.resolveInventoryColorScheme().color)
                setBackgroundColor(vm.resolveInventoryColorScheme().color)
            }
        }
    }

    fun resolveStatusText(): String? {
        val vm: ListingStatusViewModel = viewModel ?: return null
        // Returns null for NONE, for an unresolved inventory type and for open house without a
        // listing. bindListing turns each of these into an empty string.
        return when (vm.type) {
            Status.NONE -> null
            Status.STATUS -> vm.statusText
            Status.INCENTIVE -> vm.getConcessionText(context)
            Status.INVENTORY -> vm.resolveListingInventoryType()?.run {
                context.getString(this.labelResource)
            }
            Status.OPEN_HOUSE -> {
                val listing: ProcessedListing = vm.listing ?: return null
                val openHouseText: String =
                    context.getString(R.string.open_house)
                val openHouseLiveStream: String =
                    context.getString(R.string.open_house_livestream)
                formatOpenHouseText(listing, openHouseText, openHouseLiveStream)
            }
        }
    }

    fun bindListing(listing: ProcessedListing, shouldHide: Boolean = false) {
        // The listing must reach the view model before resolveStatusText reads it. With no view
        // model, the text resolves to null and the label is hidden.
        viewModel?.listing = listing
        val statusText: String = resolveStatusText() ?: ""
        // Text and colors are still applied below even when the label is hidden.
        statusContainer.visibility = if (statusText.isEmpty() || shouldHide) View.GONE else View.VISIBLE
        bindingView.listingIncentiveStatusLabelTextview.text = statusText.toDisplayText()
        updateViews()
    }
}
