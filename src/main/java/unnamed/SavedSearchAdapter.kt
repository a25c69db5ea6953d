/*
 * Keeps the saved searches in one growing list plus a loading flag. The item count is the list
 * size, plus one while the flag is set, and that extra last position renders as a spinner.
 * addItems appends a page and drops the spinner, addLoadingItem shows it, and clear resets both.
 * Views are built in code, without layouts.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.businessTracker.models.DealCollectionSavedSearchModel

/**
 * The rows of the Home tab's saved searches list: each search's name, summary and count of new
 * listings, and a loading row at the end while the next page loads. A tapped row goes to
 * [onClick] with the search's id, name and position.
 */
class SavedSearchAdapter(
    private val onClick: (String, String?, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class RowHolder(view: LinearLayout, val name: TextView, val summary: TextView) : RecyclerView.ViewHolder(view)

    private class LoadingHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)

    private val items = mutableListOf<DealCollectionSavedSearchModel>()
    private var loading = false

    fun clear() {
        items.clear()
        loading = false
        notifyDataSetChanged()
    }

    /** Adds [list] after the rows shown (dropping the loading row), then runs [added]. */
    fun addItems(list: List<DealCollectionSavedSearchModel>, added: () -> Unit) {
        loading = false
        items.addAll(list)
        notifyDataSetChanged()
        added()
    }

    fun addLoadingItem() {
        if (loading) return
        loading = true
        // The spinner takes the position just after the last search; e.g. with 20 searches shown
        // it is inserted at position 20.
        notifyItemInserted(items.size)
    }

    override fun getItemCount(): Int = items.size + if (loading) 1 else 0

    /**
     * Type 0 is a search row and type 1 the spinner; only the single past-the-end position can be
     * type 1.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (viewType == 1) return LoadingHolder(ProgressBar(context).apply { layoutParams = params })
        // 16 dp in pixels, e.g. 32 px at density 2.0, with half of it above and below.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = params
        }
        val name = TextView(context).apply { textSize = 16f; setTextColor(Color.BLACK) }
        val summary = TextView(context).apply { textSize = 12f; setTextColor(Color.GRAY) }
        row.addView(name)
        row.addView(summary)
        return RowHolder(row, name, summary)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is RowHolder) return
        val item = items[position]
        val badge = item.badgeCount ?: 0
        // The new-listing count is appended only when positive, e.g. "Lofts (3)"; a null count
        // counts as zero.
        holder.name.text = if (badge > 0) "${item.title.orEmpty()} ($badge)" else item.title.orEmpty()
        holder.summary.text = item.subtitle.orEmpty()
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so a row moved by later changes reports its
            // current index. A stale position gives no item and the tap is ignored, as is a search
            // without an id.
            val at = holder.bindingAdapterPosition
            val row = items.getOrNull(at) ?: return@setOnClickListener
            row.id?.let { onClick(it, row.title, at) }
        }
    }
}
