/*
 * Shows a user's collections as cards in a RecyclerView and reports taps to whoever collects
 * itemClicks. setItems wraps each collection in a CollaboratorsViewModel and redraws the whole
 * list, and each holder's card view is built through Anko and then bound to its item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.jetbrains.anko.AnkoContext

/** The user's collections as cards (CollaboratorsCardView); a tapped card is sent on [itemClicks]. */
class CollectionCardAdapter : RecyclerView.Adapter<CollectionCardAdapter.CardHolder>() {

    private var items: List<CollaboratorsViewModel> = emptyList()
    /**
     * One slot of extra buffer lets a tap wait for a slow collector; tryEmit never suspends, so a
     * tap made while that slot is still full is dropped.
     */
    private val clicks = MutableSharedFlow<CollaboratorsViewModel>(extraBufferCapacity = 1)

    val itemClicks: Flow<CollaboratorsViewModel> = clicks

    /** [viewerId]: the person looking, whom the cards' "shared with" lines leave out. */
    fun setItems(collections: List<GetCollectionsForUserCollectionModel>, viewerId: String? = null) {
        items = collections.map { CollaboratorsViewModel(it, viewerId) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val card = CollaboratorsCardView()
        // createView runs before the holder is built, because the holder takes card.parent as its
        // item view.
        card.createView(AnkoContext.create(parent.context, parent))
        return CardHolder(card)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = items[position]
        holder.card.bindViewModel(item)
        // The listener captures the item bound here, so a tap sends this view model.
        holder.itemView.setOnClickListener { clicks.tryEmit(item) }
    }

    class CardHolder(val card: CollaboratorsCardView) : RecyclerView.ViewHolder(card.parent)
}
