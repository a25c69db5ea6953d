/*
 * Feeds a RecyclerView from a list of ClientListingModel, plus an optional trailing slot.
 * updateListings replaces the list and both flags, then redraws everything. getItemCount adds one
 * slot when hasViewAllCard is set, and getItemViewType splits positions at listings.size, so cards
 * fill 0 to size-1 and the extra slot sits at size. onBindViewHolder fills a CardHolder from its
 * model and sends each tap to whichever listener is current at tap time, with the holder's live
 * position and the view tree's lifecycle owner.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

/**
 * The listing cards of a horizontal carousel (ListingsCarouselView): one card per
 * ClientListingModel (price, address, star / not interested / share), and, while the section holds
 * more listings than it shows, a last "View all" card that runs [placeholderHeaderAction].
 * [hasShortList] shows the star and not-interested actions; [cardStyle] is the card's style.
 * Card taps go to [cardListener] with the card's state and position.
 */
class ListingCardsAdapter(
    private val hasFeaturedLabel: Boolean,
    private val hasShortList: Boolean,
    private val hasListingDate: Boolean,
    private val shouldUpdateHeartPlacement: Boolean,
    private var cardListener: ListingCardListener?,
    private val placeholderHeaderAction: () -> Unit,
    private val cardStyle: CardStyle
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What a card reports; the section and source names are null where the card has none. */
    interface ListingCardListener {
        fun onListingItemClicked(
            listing: ProcessedListing,
            sectionName: String?,
            sourceType: String?,
            isFavorite: Boolean,
            isNotInterested: Boolean,
            listingShowing: ListingShowing?,
            shouldTrack: Boolean,
            viewPosition: Int,
            viewLifecycleOwner: LifecycleOwner?
        )

        fun onStarClicked(
            listing: ProcessedListing,
            tabName: String?,
            sourceType: String?,
            isFeedbackSelected: Boolean,
            shouldTrack: Boolean,
            viewPosition: Int,
            viewLifecycleOwner: LifecycleOwner?
        )

        fun onNotInterestedClicked(
            listing: ProcessedListing,
            sectionName: String?,
            sourceType: String?,
            isFeedbackSelected: Boolean,
            shouldTrack: Boolean,
            viewPosition: Int,
            viewLifecycleOwner: LifecycleOwner?
        )

        fun onShareClicked(listing: ProcessedListing, sectionName: String?, sourceType: String?)
    }

    /**
     * Replaced whole by updateListings. The adapter keeps the caller's list reference rather than
     * a copy.
     */
    private var listings: List<ClientListingModel> = emptyList()
    private var hasViewAllCard = false
    /**
     * Passed to every listener call except onShareClicked.
     */
    private var shouldTrack = false

    /**
     * No rebind is needed: the click lambdas read cardListener when tapped, so after setting null,
     * taps are dropped.
     */
    fun setCardListener(listener: ListingCardListener?) {
        cardListener = listener
    }

    /**
     * Shows [newListings]; [hasMore] adds the "View all" card after them. [trackCards] makes the
     * card taps ask for tracking. [scrollToStart] runs when [shouldScrollToLeft].
     */
    fun updateListings(
        hasMore: Boolean,
        newListings: List<ClientListingModel>,
        trackCards: Boolean,
        shouldScrollToLeft: Boolean,
        scrollToStart: () -> Unit
    ) {
        listings = newListings
        hasViewAllCard = hasMore
        shouldTrack = trackCards
        // Refreshes the whole set, so any change in count or order redraws every slot.
        notifyDataSetChanged()
        // Runs after the adapter has been told of the new list, so the scroll applies to the new
        // contents.
        if (shouldScrollToLeft) scrollToStart()
    }

    /**
     * For example, 5 listings with hasViewAllCard give 6 slots. An empty list with the flag shows
     * only the View all card.
     */
    override fun getItemCount(): Int = listings.size + if (hasViewAllCard) 1 else 0

    /**
     * Any position at or past listings.size is the View all slot: with 3 listings, position 3 is
     * that slot.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < listings.size) TYPE_CARD else TYPE_VIEW_ALL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CARD) {
            CardHolder(inflater.inflate(R.layout.item_listing_card, parent, false))
        } else {
            // The View all card needs no fields, so an anonymous holder is enough. Its click is
            // set in onBindViewHolder.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_listing_card_view_all, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a CardHolder is the View all slot, and its click listener is set
        // again on each bind.
        if (holder !is CardHolder) {
            holder.itemView.setOnClickListener { placeholderHeaderAction() }
            return
        }
        val model = listings[position]
        val listing = model.listing
        // As the search results' cards show it: the formatted price, else the listing's price itself
        holder.price.text = ListingCardViewModel(listing).priceText.orEmpty()
        // A missing location or pretty address sets empty text, so a recycled holder never keeps
        // the previous card's address.
        holder.address.text = listing.location?.prettyAddress.orEmpty()
        // Visibility is set in both directions on every bind, because holders are recycled between
        // cards.
        holder.star.visibility = if (hasShortList) View.VISIBLE else View.GONE
        holder.notInterested.visibility = if (hasShortList) View.VISIBLE else View.GONE
        holder.star.setImageResource(if (model.isStarred) R.drawable.ds_icon_star_filled else R.drawable.ds_icon_star)
        holder.notInterested.setImageResource(if (model.isNotInterested) R.drawable.ds_icon_dislike_filled else R.drawable.ds_icon_dislike)

        // The owner is looked up when a tap happens, while the item is attached, rather than at
        // bind time.
        val owner = { holder.itemView.findViewTreeLifecycleOwner() }
        holder.itemView.setOnClickListener {
            // The starred and not-interested states are captured from the model at bind time. A
            // later change reaches the listener only after updateListings rebinds. Section and
            // source names are always null from this adapter.
            cardListener?.onListingItemClicked(listing, null, null, model.isStarred, model.isNotInterested,
                model.tourInfo, shouldTrack, holder.bindingAdapterPosition, owner())
        }
        holder.star.setOnClickListener {
            cardListener?.onStarClicked(listing, null, null, model.isStarred, shouldTrack,
                holder.bindingAdapterPosition, owner())
        }
        holder.notInterested.setOnClickListener {
            cardListener?.onNotInterestedClicked(listing, null, null, model.isNotInterested, shouldTrack,
                holder.bindingAdapterPosition, owner())
        }
        // Share passes neither the tracking flag nor a position.
        holder.share.setOnClickListener { cardListener?.onShareClicked(listing, null, null) }
    }

    private class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val price: TextView = view.findViewById(R.id.price_text)
        val address: TextView = view.findViewById(R.id.address_text)
        val star: ImageButton = view.findViewById(R.id.star_button)
        val notInterested: ImageButton = view.findViewById(R.id.not_interested_button)
        val share: ImageButton = view.findViewById(R.id.share_button)
    }

    private companion object {
        /**
         * onCreateViewHolder treats every type other than TYPE_CARD as the View all card.
         */
        const val TYPE_CARD = 0
        const val TYPE_VIEW_ALL = 1
    }
}
