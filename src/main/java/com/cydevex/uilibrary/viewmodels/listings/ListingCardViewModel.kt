package com.cydevex.uilibrary.viewmodels.listings

import unnamed.toTitleCase
import androidx.databinding.ObservableBoolean
import apiv3.gen.collections.common.collectionsapi.CollectionListingReviewStage
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.translationcommon.media.MediaCategory
import apiv3.gen.userlistingrelation.userlistingrelationservice.ProcessedListingRelation
import com.cydevex.uilibrary.R
import unnamed.AnalyticsHolder
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID

/**
 * What a listing card shows, read from one processed listing: photos, price, beds/baths/size,
 * address lines and status, plus the card's own state (selected, favorited, review stage).
 */
class ListingCardViewModel(
    val processedListing: ProcessedListing,
    var reviewStage: CollectionListingReviewStage? = null,
    isFavorited: Boolean = false,
    val tourInfo: ListingShowing? = null,
    val trackingId: UUID? = null
) {
    companion object {
        private val countFormat = DecimalFormat("##.##")

        /** One card per listing, each carrying the search that found it. */
        fun fromListings(listings: List<ProcessedListing>, searchId: String? = null): List<ListingCardViewModel> =
            listings.map { ListingCardViewModel(it).apply { this.searchId = searchId } }

        /** One card per relation that holds a listing; a listing saved to a board shows as favorited. */
        fun fromRelations(relations: List<ProcessedListingRelation>): List<ListingCardViewModel> =
            relations.mapNotNull { relation ->
                relation.listing?.let { listing ->
                    ListingCardViewModel(
                        listing,
                        isFavorited = relation.userListingRelation?.boardsRelation?.addedToBoard == true
                    )
                }
            }
    }

    val listing: ProcessedListing
        get() = processedListing

    val selected = ObservableBoolean(false)

    val favorited = ObservableBoolean(isFavorited)

    /** The search session the card came from, sent with its view events. */
    var searchId: String? = null

    /** False hides the card's "view details" call to action. */
    var showDetailCta: Boolean = true

    // ----- media -----

    private fun mediaUrls(floorplans: Boolean): List<String> =
        processedListing.media.orEmpty()
            .filter { it.category == if (floorplans) MediaCategory.FLOORPLAN else MediaCategory.PHOTO }
            .mapNotNull { it.originalURL ?: it.thumbnailURL }

    /** The listing's photos (floor plans, videos and 3-D tours left out). */
    val photoUrls: ArrayList<String> = ArrayList(mediaUrls(floorplans = false))

    val imageUrl: String?
        get() = photoUrls.firstOrNull()

    val hasPhotos: Boolean
        get() = photoUrls.isNotEmpty()

    /** The photos followed by the floor plans, as the media gallery pages through them. */
    val images: ArrayList<String> = ArrayList(photoUrls + mediaUrls(floorplans = true))

    /** Position of the first floor plan in images, -1 when the listing has none. */
    val floorplanIndex: Int
        get() = if (images.size > photoUrls.size) photoUrls.size else -1

    // ----- price -----

    private val priceValue: Double?
        get() = processedListing.price?.let { it.closed ?: it.listed ?: it.lastKnown }

    /** The listing's formatted price, "$1,250,000"; null when it has none. */
    val priceText: String?
        get() = processedListing.price?.formatted?.takeIf { it.isNotBlank() }
            ?: priceValue?.let { "$" + String.format(Locale.US, "%,d", Math.round(it)) }

    /** Shown instead of priceText when the listing has no price. */
    val priceTextRes: Int?
        get() = if (priceText == null) R.string.price_upon_request else null

    /** The label under the price: the sold price for closed sales. */
    val priceLabelRes: Int
        get() = if (processedListing.price?.closed != null) R.string.sold_price else R.string.price

    // ----- size -----

    /** Bedroom count, "Studio" for none, "--" when unknown. */
    val beds: String
        get() = processedListing.size?.bedrooms?.let {
            if (it == 0.0) "Studio" else countFormat.format(it)
        } ?: "--"

    val bedsValue: String
        get() = beds

    /** Full bathrooms when known, else the total; "--" when unknown. */
    val baths: String
        get() = processedListing.size?.let { size ->
            size.fullBathrooms?.toString()
                ?: (size.totalBathrooms ?: size.bathrooms)?.let { countFormat.format(it) }
        } ?: "--"

    val bathsValue: String
        get() = baths

    val bathsText: String
        get() = baths

    /** Half bathrooms, empty when there are none. */
    val halfBaths: String
        get() = processedListing.size?.halfBathrooms?.takeIf { it > 0 }?.toString() ?: ""

    /** Interior square feet, "1,850"; "--" when unknown. */
    val squareFeet: String
        get() = processedListing.size?.squareFeet?.let { String.format(Locale.US, "%,d", Math.round(it)) } ?: "--"

    /** Lot sizes under an acre are shown as a lot size rather than in acres. */
    fun showsLotSize(): Boolean {
        val lot = processedListing.size?.lotSizeInSquareFeet ?: return false
        return lot in 1 until 43_560
    }

    fun showsAcreage(): Boolean = (processedListing.size?.lotSizeInSquareFeet ?: 0) >= 43_560

    // ----- address -----

    private val streetLine: String
        get() {
            val location = processedListing.location ?: return ""
            val street = listOf(location.streetNumber, location.preDirection, location.street, location.streetType,
                location.postDirection)
                .filter { !it.isNullOrBlank() }
                .joinToString(" ")
            val unit = location.unitNumber?.takeIf { it.isNotBlank() }?.let { number ->
                val type = location.unitType?.takeIf { it.isNotBlank() } ?: "#"
                if (type == "#") "#$number" else "$type $number"
            }
            return listOfNotNull(street.takeIf { it.isNotBlank() }, unit).joinToString(", ")
        }

    /** The street address, or the first part of the pretty address; empty when unknown. */
    val address: String
        get() = streetLine.takeIf { it.isNotBlank() }
            ?: processedListing.location?.prettyAddress?.substringBefore(",")?.trim()
            ?: ""

    /** "Town, ST 00000"; null when none of the three is known. */
    val cityStateZip: String?
        get() {
            val location = processedListing.location ?: return null
            val stateZip = listOf(location.state, location.zipCode).filter { !it.isNullOrBlank() }.joinToString(" ")
            return listOf(location.city, stateZip).filter { !it.isNullOrBlank() }.joinToString(", ")
                .takeIf { it.isNotBlank() }
        }

    val neighborhood: String?
        get() = processedListing.location?.neighborhood

    /** A neighborhood that only repeats the city is left out. */
    val hideNeighborhood: Boolean
        get() = neighborhood != null && neighborhood.equals(processedListing.location?.city, ignoreCase = true)

    /** The MLS area the listing belongs to; empty when unknown. */
    val marketName: String
        get() = processedListing.location?.mlsNeighborhoods?.firstOrNull().orEmpty()

    fun getShortFormattedAddress(): String = address

    val courtesyText: String?
        get() = processedListing.dealInfo?.courtesyOf?.takeIf { it.isNotBlank() }?.let { "Courtesy of $it" }

    // ----- header lines -----

    /** The address lines: the street address, then the city, state and zip. */
    val titles: List<String>
        get() = listOfNotNull(address.takeIf { it.isNotBlank() }, cityStateZip)

    fun title(): String? = titles.firstOrNull()

    val subtitle: String?
        get() = cityStateZip

    /** The localized status ("Active", "Sold"...); null when the listing has none. */
    val statusText: String?
        get() = processedListing.localizedStatus?.takeIf { it.isNotBlank() }
            ?: processedListing.status?.name?.replace('_', ' ')?.toTitleCase()

    val statusTextRes: Int?
        get() = if (statusText == null) R.string.listing_status_unknown else null

    /** The four values of the one-line features text: price, beds, baths and square feet. */
    fun primaryFeature(): String? = priceText

    fun primaryFeatureRes(): Int? = priceTextRes

    fun secondaryFeature(): String = beds

    fun tertiaryFeature(): String = baths

    fun quaternaryFeature(): String = squareFeet

    // ----- sharing and tracking -----

    /** The public page of the listing. */
    val shareUrl: String?
        get() = processedListing.canonicalPageLink ?: processedListing.pageLink

    fun trackVirtualTourViewed() {
        AnalyticsHolder.tracker?.track(
            "virtual_tour_viewed",
            mapOf(
                "listing_id" to processedListing.listingIDSHA,
                "tracking_id" to trackingId?.toString(),
                "search_id" to searchId
            )
        )
    }
}
