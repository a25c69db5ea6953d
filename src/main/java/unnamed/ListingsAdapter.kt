package unnamed

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

/**
 * The rows of a Home tab listings collection (favorites, a collection, ...): one row per listing
 * with its address and price (ListingCardPillBinder), and a loading row at the end while the next
 * page loads. A tap on a row goes to [listener] with the row's listing, its collection, its saved,
 * showing and new-match state and its position.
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
    }

    private class RowHolder(val row: TextView) : RecyclerView.ViewHolder(row)

    private class FooterHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)

    private var listings: List<ClientListingModel> = emptyList()
    private var loadingFooter = false

    /** Shows [listings] in place of the rows shown so far, then runs [committed]. */
    fun submitList(listings: List<ClientListingModel>, committed: () -> Unit = {}) {
        this.listings = listings.toList()
        notifyDataSetChanged()
        committed()
    }

    fun addLoadingFooter() {
        if (loadingFooter) return
        loadingFooter = true
        notifyItemInserted(listings.size)
    }

    fun removeLoadingFooter() {
        if (!loadingFooter) return
        loadingFooter = false
        notifyItemRemoved(listings.size)
    }

    override fun getItemCount(): Int = listings.size + if (loadingFooter) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < listings.size) ROW else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (viewType == FOOTER) return FooterHolder(ProgressBar(parent.context).apply { layoutParams = params })
        val row = TextView(parent.context).apply {
            layoutParams = params
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is RowHolder) return
        val item = listings[position]
        ListingCardPillBinder.bind(holder.row, item.listing)
        holder.row.setOnClickListener {
            val at = holder.bindingAdapterPosition
            val model = listings.getOrNull(at) ?: return@setOnClickListener
            listener.onListingClicked(
                model.listing, null, model.collectionId, model.tourInfo != null, model.isStarred,
                model.tourInfo, model.isNewMatch, at, null
            )
        }
    }

    private companion object {
        const val ROW = 0
        const val FOOTER = 1
    }
}
