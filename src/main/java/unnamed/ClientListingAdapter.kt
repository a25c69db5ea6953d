package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.extensions.setup
import com.cydevex.compass.models.search.SearchSuggestAnalytics.ListingFeature
import com.cydevex.designsystem.library.components.ClientListingCard

/** A listing shown as a client card: the listing, whether the user saved it, and its detail lines. */
data class ClientListingItem(
    val listing: ProcessedListing,
    val isSaved: Boolean,
    val details: List<String>
)

/**
 * Listings as client listing cards (ClientListingCard: photos, price, address, details). The star
 * saves the listing, the share icon opens the listing's options, a tap opens it; each goes to
 * [action] with the listing and its position. The show flags say which icons the cards offer;
 * [showNeighborhood] and [showMultipleOffice] add nothing to these cards.
 */
class ClientListingAdapter(
    private val showNeighborhood: Boolean,
    private val showShareIcon: Boolean,
    private val showFavouriteIcon: Boolean,
    private val showMultipleOffice: Boolean,
    private val action: Listener,
    private val imageSize: ListingImageSize
) : ListAdapter<ClientListingItem, ClientListingAdapter.CardHolder>(DIFF) {

    interface Listener {
        fun onSaveClick(
            listing: ProcessedListing,
            dealId: String?,
            collectionId: String?,
            hideMenu: Boolean,
            isRentProductUsed: Boolean,
            position: Int,
            feature: ListingFeature?
        )

        fun onMoreClick(listing: ProcessedListing, source: String?, collectionId: String?)

        fun onListingClick(
            listing: ProcessedListing,
            dealId: String?,
            listingCardCollectionId: String?,
            isRentProductUsed: Boolean,
            hideMenu: Boolean,
            showing: ListingShowing?,
            isRelevantShowing: Boolean,
            position: Int,
            feature: ListingFeature?
        )
    }

    class CardHolder(val card: ClientListingCard) : RecyclerView.ViewHolder(card)

    /** Shows the card at [position] saved or not (a position outside the list is ignored). */
    fun setSaved(position: Int, saved: Boolean) {
        val item = currentList.getOrNull(position) ?: return
        submitList(currentList.toMutableList().also { it[position] = item.copy(isSaved = saved) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(ClientListingCard(parent.context).apply {
        val margin = (8 * resources.displayMetrics.density).toInt()
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(margin, margin, margin, margin) }
    })

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = getItem(position)
        val listing = item.listing
        holder.card.setup(
            listing = listing,
            showActionButtons = false,
            showShareButton = showShareIcon,
            showStarButton = showFavouriteIcon,
            showDislikeButton = false,
            isStarred = item.isSaved,
            listingsPosition = position,
            listingImageSize = imageSize
        )
        holder.card.infoList = item.details
        val open = {
            action.onListingClick(listing, null, null, false, false, null, false, holder.bindingAdapterPosition, ListingFeature.Search)
        }
        holder.card.setOnClickListener { open() }
        holder.card.onCarouselItemClick = { _, _ -> open() }
        holder.card.shareButton.setOnClickListener { action.onMoreClick(listing, null, null) }
        holder.card.starButton.setOnClickListener {
            action.onSaveClick(listing, null, null, false, false, holder.bindingAdapterPosition, ListingFeature.Search)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ClientListingItem>() {
            override fun areItemsTheSame(oldItem: ClientListingItem, newItem: ClientListingItem) =
                oldItem.listing.listingIDSHA == newItem.listing.listingIDSHA

            override fun areContentsTheSame(oldItem: ClientListingItem, newItem: ClientListingItem) = oldItem == newItem
        }
    }
}
