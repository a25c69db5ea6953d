package unnamed

import android.content.Context
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.collections.common.listingshowing.ShowingStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.translationcommon.badges.Badge
import com.cydevex.compass.R
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import java.text.DateFormat
import java.util.Date

/**
 * What a client listing card (ClientListingCard.setup) shows of a listing and of its tour: price,
 * address, summary lines, badge types, and the tour banner and request button.
 */

/** The listing's price, "--" when it has none. */
fun ProcessedListing.getPriceText(): String = ListingCardViewModel(this).priceText ?: "--"

/** The street address and the "Town, ST 00000" line, one under the other. */
fun ProcessedListing.getAddressLines(): String =
    ListingCardViewModel(this).titles.joinToString("\n")

/** No street address to show (an undisclosed address): the address may take several lines. */
val ProcessedListing.isAddressHidden: Boolean
    get() = location?.street.isNullOrBlank() && location?.prettyAddress.isNullOrBlank()

/** The card's info items: bedrooms and bathrooms, each left out when unknown. */
fun ProcessedListing.buildSummaryLines(context: Context): List<String> {
    val card = ListingCardViewModel(this)
    return listOfNotNull(
        card.beds.takeIf { it != "--" }?.let { "$it ${context.getString(R.string.beds)}" },
        card.baths.takeIf { it != "--" }?.let { "$it ${context.getString(R.string.baths)}" },
    )
}

/** The interior size beside the price, "1,850 sq ft"; empty when unknown. */
fun ProcessedListing.formatSquareFeet(context: Context): String =
    ListingCardViewModel(this).squareFeet.takeIf { it != "--" }
        ?.let { context.getString(R.string.listing_square_feet, it) }.orEmpty()

/** The solid badge type (ProductBadgeType) of a corner badge; null for types without one. */
fun getSolidBadgeType(badge: Badge): Int? = badge.badgeType?.value?.takeIf { it in 0..12 }

/** A tour can be requested, or a requested one cancelled; a pending, scheduled or seen tour can't. */
fun ListingShowing?.isRequestable(): Boolean = when (this?.status) {
    null, ShowingStatus.REQUESTED, ShowingStatus.REQUEST_CANCELLED -> true
    else -> false
}

/** The request button's label: cancel for a requested tour, else request. */
val ListingShowing?.requestTourLabel: Int
    get() = if (this?.status == ShowingStatus.REQUESTED) R.string.cancel_tour_request else R.string.request_tour

/**
 * The tour banner over the card's photo; empty when no tour is under way. [forAgent] words a
 * requested tour as the client's request.
 */
fun ListingShowing.bannerText(context: Context, forAgent: Boolean): String = when (status) {
    ShowingStatus.REQUESTED -> context.getString(if (forAgent) R.string.client_requested_tour else R.string.tour_requested)
    ShowingStatus.PENDING_CONFIRMATION -> context.getString(R.string.tour_pending_confirmation)
    ShowingStatus.SCHEDULED -> tourDate?.let {
        context.getString(R.string.tour_scheduled_on, DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it)))
    } ?: context.getString(R.string.tour_scheduled)
    ShowingStatus.SEEN -> context.getString(R.string.toured)
    else -> ""
}

/** The banner's colour resource by tour status; for an agent a requested tour stands out as pending. */
fun ListingShowing.bannerColor(forAgent: Boolean): Int = when (status) {
    ShowingStatus.REQUESTED -> if (forAgent) R.color.tourBannerPending else R.color.tourBannerRequested
    ShowingStatus.PENDING_CONFIRMATION -> R.color.tourBannerPending
    ShowingStatus.SCHEDULED -> R.color.tourBannerScheduled
    else -> R.color.tourBannerSeen
}
