/*
 * Shows whatever list setItems last received; each call replaces the previous list in full and
 * redraws every card. Cards are built in code as a vertical pair of text views using the typeface
 * from FontFactory. A tap passes the bound search's metadata to the callback.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.search.savedsearchesapi.SavedSearchMetadata

/** The user's saved searches as cards showing name and summary; a tapped card goes to [onClick]. */
class SavedSearchCardAdapter(
    private val onClick: (SavedSearchMetadata) -> Unit
) : RecyclerView.Adapter<SavedSearchCardAdapter.CardHolder>() {

    private var items: List<SavedSearchMetadata> = emptyList()

    fun setItems(savedSearches: List<SavedSearchMetadata>) {
        // Stores the given list itself, not a copy. No diff is computed, so notifyDataSetChanged
        // redraws all cards.
        items = savedSearches
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val context = parent.context
        // 16 dp in pixels, e.g. 48 px at density 3.0, with 24 px above and below.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val name = TextView(context).apply {
            textSize = 16f
            setTextColor(Color.BLACK)
            typeface = FontFactory.typeface(context)
        }
        val summary = TextView(context).apply {
            textSize = 12f
            setTextColor(Color.GRAY)
            typeface = FontFactory.typeface(context)
        }
        card.addView(name)
        card.addView(summary)
        return CardHolder(card, name, summary)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.summary.text = item.summary
        // The listener captures the item bound at this moment; a later rebind of the holder
        // replaces it.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class CardHolder(view: LinearLayout, val name: TextView, val summary: TextView) : RecyclerView.ViewHolder(view)
}
