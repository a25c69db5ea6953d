@file:JvmName("DealViewBindingAdaptersKt")
@file:JvmMultifileClass

package com.cydevex.compass.businessTracker.adapters

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import apiv3.gen.deals.dealsmodel.DealConfidence
import apiv3.gen.deals.dealsmodel.DealPrice
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.deals.dealsmodel.OpportunityStageMetadata
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.create.contracts.AddListing
import com.cydevex.compass.businessTracker.create.views.DealListingCardView
import com.cydevex.compass.businessTracker.views.DealDetailsView
import java.util.Date
import java.util.Locale
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import unnamed.AreaFormatter
import unnamed.ConfirmationDialog
import unnamed.ListingImage

// The deal binding adapters that bind the deal screen's summary and listing card (its data and its
// add, remove and open actions), apart from the others (DealViewBindingAdaptersKt.kt) so that they
// compile with the deal screen's views; one JVM class, DealViewBindingAdaptersKt, holds both files'
// functions.

fun bindDealDetails(
    dealDetailsView: DealDetailsView,
    type: DealType?,
    price: DealPrice?,
    metadata: OpportunityStageMetadata?,
    confidence: DealConfidence?,
    closingDate: Long?,
) {
    dealDetailsView.topDivider.visibility = View.GONE
    dealDetailsView.bottomDivider.visibility = View.GONE

    dealDetailsView.dealTypeView.text =
        dealDetailsView.context.getString(type.dealTypeStringRes())

    dealDetailsView.dealStageView.text =
        metadata?.name?.formatStageName()

    // Without a price, listing-side deals ask for a price and the others for a budget
    val (priceText, priceColorRes) = price?.max?.let {
        // Only the maximum is shown. A price whose max is null falls through to the add prompt,
        // like a missing price.
        "$" + AreaFormatter.format(it) to R.color.grey_80
    } ?: if (type == DealType.LEASE_LISTING || type == DealType.SELL) {
        dealDetailsView.context.getString(R.string.deal_add_price) to R.color.blue_80
    } else {
        dealDetailsView.context.getString(R.string.deal_add_budget) to R.color.blue_80
    }

    with(dealDetailsView.dealPriceView) {
        text = priceText
        setTextColor(ContextCompat.getColor(context, priceColorRes))
    }

    // A missing closing date shows the add prompt in blue instead of a formatted date.
    val (dateText, dateColorRes) = closingDate?.let {
        it.formatDate(dealDetailsView.context) to R.color.grey_80
    } ?: dealDetailsView.context.getString(R.string.deal_add_close_date) to R.color.blue_80

    with(dealDetailsView.dealTimelineView) {
        text = dateText
        setTextColor(ContextCompat.getColor(context, dateColorRes))
    }

    // A missing confidence shows the add prompt in blue.
    val (confidenceText, confidenceColorRes) = confidence?.let {
        it.name.formatConfidenceName() to R.color.grey_80
    } ?: dealDetailsView.context.getString(R.string.deal_add_confidence) to R.color.blue_80

    with(dealDetailsView.dealConfidenceView) {
        text = confidenceText
        setTextColor(ContextCompat.getColor(context, confidenceColorRes))
    }
}

fun DealListingCardView.bindProcessedListing(listing: ProcessedListing?) {
    setProcessedListing(listing)
}

/** The deal type's name as the deal screen shows it; a deal without a type shows as "Other". */
fun DealType?.dealTypeStringRes(): Int = when (this) {
    DealType.BUY -> R.string.deal_type_buyer
    DealType.SELL -> R.string.deal_type_seller
    DealType.LEASE_LISTING -> R.string.deal_type_landlord
    DealType.LEASE_RENTAL -> R.string.deal_type_renter
    DealType.REFERRED_OUT -> R.string.deal_type_referred_out
    DealType.OTHER, null -> R.string.deal_type_other
}

/** A stage or constant name as words, first letter upper case: "UNDER_CONTRACT" gives "Under contract". */
fun String.formatStageName(): String =
    replace('_', ' ').trim().lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

/** A confidence name as a word: "HIGH" gives "High". */
fun String.formatConfidenceName(): String = formatStageName()

/** The day in the device's medium date format, e.g. "Dec 15, 2026". */
fun Long.formatDate(context: Context): String =
    android.text.format.DateFormat.getMediumDateFormat(context).format(Date(this))

fun DealListingCardView.configureForDealView(addListing: AddListing?, updateListing: (ListingImage?) -> Unit) {
    setListingActions(
        { addListing?.addListing { updateListing(it) } },
        {
            // Confirming passes null to updateListing, which clears the listing. Cancelling leaves
            // it unchanged.
            ConfirmationDialog(
                context,
                title = context.getString(R.string.remove_listing_title),
                message = context.getString(R.string.remove_listing_subtitle),
                positiveText = context.getString(R.string.remove),
                negativeText = context.getString(R.string.cancel),
                positiveAction = { updateListing(null) },
                negativeAction = {}
            ).create().show()
        },
        {
            context.startActivity(
                Intent(context, ListingDetailV2Activity::class.java).apply {
                    // The listing ID comes from the card's third action. The feature and
                    // product_path extras tag where the detail screen was opened from.
                    putExtra("listing_id", it)
                    putExtra("feature", "business_tracker")
                    putExtra("product_path", "business_tracker_list_card")
                }
            )
        }
    )
}
