/*
 * Keeps a snapshot of listing models and a flag for a trailing progress row, and derives the item
 * count, view types and binding from these two. submitList swaps the snapshot with a full refresh,
 * while the footer methods report a single insert or removal just past the last listing. Each row
 * sets up a ClientListingCard from its model and hands it the listener, so card taps reach the
 * Listener directly.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.extensions.setup
import com.cydevex.designsystem.library.components.ClientListingCard

/**
 * The rows of a Home tab listings collection (favorites, a collection, ...): one client listing
 * card per listing (ClientListingCard.setup: photos, price, address, star, not interested, tour,
 * comments), and a loading row at the end while the next page loads. The card's taps go to
 * [listener] with the row's listing, its collection, its saved, showing and new-match state and
 * its position.
 */
class ListingsAdapter(
    private val showListingActions: Boolean,
    private val showShareButton: Boolean,
    private val showStarButton: Boolean,
    private val usesCompactCards: Boolean,
    private val listener: Listener,
    private val cardStyle: CardStyle = CardStyle.Standard
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the rows report. */
    interface Listener {
        fun onListingNavigateClicked(listing: ProcessedListing, source: String?, collectionId: String?)

        fun onListingClicked(
            listing: ProcessedListing,
            source: String?,
            collectionId: String?,
            hasUpcomingShowings: Boolean,
            isSaved: Boolean,
            showing: ListingShowing?,
            seen: Boolean,
            position: Int,
            lifecycleOwner: LifecycleOwner?
        )

        fun onListingChangeClicked(
            listing: ProcessedListing,
            source: String?,
            collectionId: String?,
            isSaved: Boolean,
            seen: Boolean,
            position: Int,
            lifecycleOwner: LifecycleOwner?
        )

        fun onListingUpdateClicked(
            listing: ProcessedListing,
            source: String?,
            collectionId: String?,
            isSaved: Boolean,
            seen: Boolean,
            position: Int,
            lifecycleOwner: LifecycleOwner?
        )

        fun onListingItemSelected(collectionId: String?, listing: ProcessedListing, seen: Boolean, position: Int)

        fun onShowingClicked(listingIdSHA: String, showing: ListingShowing?, seen: Boolean, position: Int)

        /** A tap on a card that stands for a building pin rather than a listing. */
        fun onPlaceholderClick() = Unit
    }

    private class RowHolder(val row: ClientListingCard) : RecyclerView.ViewHolder(row)

    private class FooterHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)

    private var listings: List<ClientListingModel> = emptyList()
    private var loadingFooter = false

    /** Shows [listings] in place of the rows shown so far, then runs [committed]. */
    fun submitList(listings: List<ClientListingModel>, committed: () -> Unit = {}) {
        // The list is copied, so later changes to the caller's list cannot alter the rows without
        // a notify.
        this.listings = listings.toList()
        notifyDataSetChanged()
        // committed runs right after the notify call, before RecyclerView has laid out the new
        // rows.
        committed()
    }

    fun addLoadingFooter() {
        // The guards keep the flag and the notify calls in step: a second add would report a row
        // the count never gained.
        if (loadingFooter) return
        loadingFooter = true
        // The footer sits at index listings.size; with 20 listings it is inserted, and later
        // removed, at position 20.
        notifyItemInserted(listings.size)
    }

    fun removeLoadingFooter() {
        if (!loadingFooter) return
        loadingFooter = false
        notifyItemRemoved(listings.size)
    }

    override fun getItemCount(): Int = listings.size + if (loadingFooter) 1 else 0

    /**
     * Any position at or past the end of the listings is the footer, the only non-listing row.
     */
    override fun getItemViewType(position: Int): Int = if (position < listings.size) ROW else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The footer is a bare ProgressBar using the shared params, and only listing rows get
        // margins.
        if (viewType == FOOTER) return FooterHolder(ProgressBar(parent.context).apply { layoutParams = params })
        val row = ClientListingCard(parent.context).apply {
            // 8dp becomes pixels through the display density: for example, 24px at density 3.
            val margin = (8 * resources.displayMetrics.density).toInt()
            layoutParams = params.apply { setMargins(margin, margin, margin, margin) }
        }
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A footer holder has nothing to bind, and its position lies past the listings, where
        // listings[position] would be out of range.
        if (holder !is RowHolder) return
        val item = listings[position]
        // A compact card style picks the Shaped image size and any other style picks Standard,
        // while usesCompactCards separately shrinks the carousel.
        holder.row.setup(
            listing = item.listing,
            reducedCarouselImage = usesCompactCards,
            showActionButtons = showListingActions,
            showShareButton = showShareButton,
            showStarButton = showStarButton,
            isStarred = item.isStarred,
            isNewMatch = item.isNewMatch,
            isDisliked = item.isNotInterested,
            commentCount = item.numberOfComments,
            showComments = item.hasUnreadComments,
            isRequestListingTourVisible = item.canRequestTour,
            listingShowing = item.tourInfo,
            listingsPosition = position,
            listingImageSize = if (cardStyle is CardStyle.Compact) ListingImageSize.Shaped else ListingImageSize.Standard,
            externalId = item.collectionId,
            listingActionsListener = listener
        )
    }

    private companion object {
        /**
         * These are the row and footer view types; onCreateViewHolder treats every type other than
         * FOOTER as a row.
         */
        const val ROW = 0
        const val FOOTER = 1
    }
}
