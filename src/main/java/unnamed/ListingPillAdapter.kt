package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a Home tab list of listing pills (not interested, ...): one pill per listing, its
 * address and price (ListingCardPillBinder). Every row reports [itemType] as its view type; a tap
 * on a row runs [clickAction] with the row's position.
 */
class ListingPillAdapter(
    private val itemType: Int,
    private val clickAction: (Int) -> Unit
) : RecyclerView.Adapter<ListingPillAdapter.PillHolder>() {

    class PillHolder(val pill: TextView) : RecyclerView.ViewHolder(pill)

    private var listings: List<ClientListingModel> = emptyList()

    /** Shows [listings] in place of the rows shown so far. */
    fun setListings(listings: List<ClientListingModel>) {
        this.listings = listings.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listings.size

    override fun getItemViewType(position: Int): Int = itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PillHolder {
        val pill = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        return PillHolder(pill)
    }

    override fun onBindViewHolder(holder: PillHolder, position: Int) {
        ListingCardPillBinder.bind(holder.pill, listings[position].listing)
        holder.pill.setOnClickListener { clickAction(holder.bindingAdapterPosition) }
    }
}
