/*
 * Shows ClientListingModel items as ListingCardXL cards through a ListAdapter. DiffUtil decides
 * which rows change when a new list is submitted. Each holder wires both the card tap and its
 * carousel item tap to one open step. That step reads the holder's position at tap time and
 * reports that item's listing to the listener. Binding passes only the model's listing to the
 * card.
 */
package unnamed

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.designsystem.library.components.ListingCardXL

/**
 * Listings as large cards ([cardStyle] says which kind of list they stand in); a tap on a card, or
 * on its photo, goes to [listener] with the listing and its position. The show flags say which of
 * a card's actions (heart, compare, new, not interested) the list offers.
 */
class ListingsV2Adapter(
    val showHeart: Boolean,
    val showCompareAction: Boolean,
    val showNewAction: Boolean,
    val showNotInterestedAction: Boolean,
    private val listener: Listener,
    val cardStyle: CardStyle,
) : ListAdapter<ClientListingModel, ListingsV2Adapter.CardHolder>(DIFF) {

    /**
     * Callers get every argument, but this adapter fills most of them with fixed values (see
     * open).
     */
    interface Listener {
        fun onListingClicked(
            listing: ProcessedListing,
            source: String?,
            connectionId: String?,
            isGapListing: Boolean,
            isDraftListing: Boolean,
            draftShowing: ListingShowing?,
            isPrelisting: Boolean,
            nonGapRank: Int,
            lifecycleOwner: LifecycleOwner?
        )
    }

    /**
     * Click listeners are set once per holder, not per bind, which works because open looks up the
     * item only when the tap happens.
     */
    inner class CardHolder(val card: ListingCardXL) : RecyclerView.ViewHolder(card) {
        init {
            card.setOnClickListener { open() }
            card.setOnCarouselItemClick { _, _ -> open() }
        }

        private fun open() {
            // NO_POSITION occurs while the holder is being removed or the list is mid-update; the
            // tap is then dropped.
            val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
            val model = getItem(position)
            // Every tap is reported as a plain listing: no source, connection or draft showing,
            // and all flags false. The adapter position is passed as nonGapRank, so a tap on the
            // third row gives 2.
            listener.onListingClicked(model.listing, null, null, false, false, null, false, position, card.findViewTreeLifecycleOwner())
        }
    }

    /**
     * Each card fills the list's width and wraps its height; MarginLayoutParams leaves room for
     * margins to be set later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(ListingCardXL(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.card.bind(getItem(position).listing)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ClientListingModel>() {
            // Rows match by listingIDSHA, so a listing whose other fields change keeps its row and
            // is rebound instead of being removed and added.
            override fun areItemsTheSame(oldItem: ClientListingModel, newItem: ClientListingModel) =
                oldItem.listing.listingIDSHA == newItem.listing.listingIDSHA

            // Contents compare with the model's equals, so any difference it sees triggers a
            // rebind.
            override fun areContentsTheSame(oldItem: ClientListingModel, newItem: ClientListingModel) = oldItem == newItem
        }
    }
}
