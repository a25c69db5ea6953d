/*
 * Extension functions that fill a ClientListingCard. setup binds a full ProcessedListing: images,
 * corner badges, price, address, tour banner and the action buttons, sending each tap to a
 * ListingsAdapter.Listener. setupForBuildingPin fills only price, address and thumbnails, hides
 * the other controls, and routes every tap to onPlaceholderClick. Both replace the card's
 * listeners. Each click lambda captures values such as isStarred and listingsPosition as they were
 * at setup time, so those values change only when setup is called again.
 */
package com.cydevex.compass.extensions

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.corelibrary.constants.Size
import com.cydevex.designsystem.library.components.ClientListingCard
import com.cydevex.designsystem.library.components.badges.ListingSolidBadge
import unnamed.ListingImageSize
import unnamed.ListingsAdapter
import unnamed.bannerColor
import unnamed.bannerText
import unnamed.buildSummaryLines
import unnamed.formatSquareFeet
import unnamed.getAddressLines
import unnamed.getPriceText
import unnamed.getSolidBadgeType
import unnamed.isAddressHidden
import unnamed.isRequestable
import unnamed.requestTourLabel
import unnamed.withSize

/**
 * showShareButton, showStarButton and listingImageSize have no defaults and must always be passed;
 * listingsPosition defaults to -1 and is passed to the listener unchanged.
 */
fun ClientListingCard.setup(
    listing: ProcessedListing,
    reducedCarouselImage: Boolean = false,
    showActionButtons: Boolean = true,
    showShareButton: Boolean,
    showStarButton: Boolean,
    showDislikeButton: Boolean = true,
    isStarred: Boolean = false,
    isNewMatch: Boolean = false,
    isDisliked: Boolean = false,
    commentCount: Int = 0,
    showComments: Boolean = false,
    isRequestListingTourVisible: Boolean = false,
    listingShowing: ListingShowing? = null,
    listingsPosition: Int = -1,
    listingImageSize: ListingImageSize,
    contentType: String? = null,
    externalId: String? = null,
    listingActionsListener: ListingsAdapter.Listener? = null,
    owner: LifecycleOwner? = null
) {

    this.listingImageSize = listingImageSize

    // With reducedCarouselImage, only the first media thumbnail is used, so five photos give a
    // one-image carousel. Otherwise every media item with a thumbnail URL is kept. Both ask for
    // the NoCrop640x480 size, and null media gives an empty list.
    val imageUrls = if (reducedCarouselImage)
        listOfNotNull(
            listing.media?.getOrNull(0)?.thumbnailURL?.withSize(Size.NoCrop640x480)
        )
    else
        listing.media?.mapNotNull {
            it.thumbnailURL?.withSize(Size.NoCrop640x480)
        }.orEmpty()

    this.imageUrls = imageUrls
    with(carouselView) {
        // Keeps one page on each side of the current image laid out.
        viewPager2.offscreenPageLimit = 1
        // A tap on the carousel and a tap on the card send the same onListingClicked arguments, so
        // both behave alike.
        this@setup.onCarouselItemClick = { _, _ ->
            listingActionsListener?.onListingClicked(
                listing,
                contentType,
                externalId,
                isStarred,
                isDisliked,
                listingShowing,
                isNewMatch,
                listingsPosition,
                owner
            )
        }
        isInfiniteScroll = true
    }
    setOnClickListener {
        listingActionsListener?.onListingClicked(
            listing,
            contentType,
            externalId,
            isStarred,
            isDisliked,
            listingShowing,
            isNewMatch,
            listingsPosition,
            owner
        )
    }

    // Removes the badges from any earlier setup before this listing's are added.
    clearBadges()
    listing.badges?.cornerBadges?.let { cornerBadges ->
        cornerBadges.forEach { badge ->
            val type = getSolidBadgeType(badge)

            // Corner badges whose type getSolidBadgeType cannot map are skipped; a badge without
            // display text shows --.
            if (type != null) {
                addBadge(
                    ListingSolidBadge(context).apply {
                        badgeText = badge.displayText ?: "--"
                        badgeType = type
                    }
                )
            }
        }
    }

    // A missing deal info or disclaimer leaves the caption empty.
    listingCaption = listing.dealInfo?.cardDisclaimer ?: ""

    showActions = showActionButtons
    infoList = listing.buildSummaryLines(context)
    // The -- placeholder from getPriceText is shown as a single dash, so -- becomes -; any other
    // text is shown as is.
    price = when (listing.getPriceText()) {
        "--" -> "-"
        else -> listing.getPriceText()
    }
    address = listing.getAddressLines()
    // Only a visible address is forced onto one line; a hidden-address text may wrap.
    addressTextView.setSingleLine(!listing.isAddressHidden)
    this.starred = isStarred
    dislikeButton.run {
        visibility = if (showDislikeButton) View.VISIBLE else View.GONE
        // Sets the card's disliked state through the outer receiver, not a property of the button.
        this@setup.disliked = isDisliked
        setOnClickListener {
            listingActionsListener?.onListingChangeClicked(
                listing,
                contentType,
                externalId,
                isDisliked,
                isNewMatch,
                listingsPosition,
                owner
            )
        }
    }
    this.newMatch = isNewMatch

    // With a showing, the tour banner gets its text, black lettering and a background from
    // bannerColor; without one, the banner text is cleared.
    if (listingShowing != null) {
        bannerText = listingShowing.bannerText(context, false)
        tourBanner.setTextColor(ContextCompat.getColor(tourBanner.context, R.color.black))
        tourBanner.setBackgroundColor(
            ContextCompat.getColor(
                tourBanner.context,
                listingShowing.bannerColor(false)
            )
        )
    } else {
        bannerText = ""
    }
    shareButton.run {
        visibility = if (showShareButton) View.VISIBLE else View.GONE
        setOnClickListener {
            listingActionsListener?.onListingNavigateClicked(listing, contentType, externalId)
        }
    }
    starButton.run {
        visibility = if (showStarButton) View.VISIBLE else View.GONE
        setOnClickListener {
            listingActionsListener?.onListingUpdateClicked(
                listing,
                contentType,
                externalId,
                isStarred,
                isNewMatch,
                listingsPosition,
                owner
            )
        }
    }

    requestTourButton.run {
        // Called before the rest, so the button starts from its reset state on every setup.
        resetState()
        // Enabled only when the caller allows tour requests and isRequestable accepts the showing,
        // which may be null; the label also comes from that possibly null showing.
        isEnabled = isRequestListingTourVisible && listingShowing.isRequestable()
        text = context.getString(listingShowing.requestTourLabel)
        setOnClickListener {
            // Without a listingIDSHA, a tap neither shows loading nor calls the listener.
            listing.listingIDSHA?.let { listingIdSha ->
                showLoading()
                listingActionsListener?.onShowingClicked(listingIdSha, listingShowing, isNewMatch, listingsPosition)
            }
        }
    }

    commentButton.run {
        // A positive count goes into the label, so 3 gives the comment_with_count text with 3;
        // zero or less gives the plain comment label.
        text = if (commentCount > 0) {
            context.getString(R.string.comment_with_count, commentCount)
        } else {
            context.getString(R.string.comment)
        }
        setOnClickListener {
            listingActionsListener?.onListingItemSelected(
                externalId,
                listing,
                isNewMatch,
                listingsPosition
            )
        }
    }
    showCommentBadge = showComments
    additionalPriceInfo = listing.formatSquareFeet(context)
}

/**
 * A null listingImageSize keeps the size the card already has.
 */
fun ClientListingCard.setupForBuildingPin(
    priceText: String,
    addressText: String,
    thumbnails: List<String>,
    listingImageSize: ListingImageSize?,
    onPlaceholderClickedListener: ListingsAdapter.Listener?
) {

    if (listingImageSize != null) {
        this.listingImageSize = listingImageSize
    }

    // An empty thumbnail list becomes a list holding one empty string, so the carousel gets one
    // entry rather than none.
    val imageUrls = thumbnails.ifEmpty { listOf("") }

    this.imageUrls = imageUrls
    with(carouselView) {
        // Carousel taps and card taps both call onPlaceholderClick; with a null listener, neither
        // does anything.
        this@setupForBuildingPin.onCarouselItemClick = { _, _ ->
            onPlaceholderClickedListener?.onPlaceholderClick()
        }
        isInfiniteScroll = true
    }
    setOnClickListener {
        onPlaceholderClickedListener?.onPlaceholderClick()
    }
    // These fields are reset because setup may have filled them on the same card; only price,
    // address and thumbnails carry this pin's content.
    imageCountTextView.visibility = View.GONE
    showActions = false
    this.price = priceText
    this.address = addressText
    infoList = emptyList()
    listingCaption = ""
    dislikeButton.visibility = View.GONE
    shareButton.visibility = View.GONE
    starButton.visibility = View.GONE
    newMatch = false
}
