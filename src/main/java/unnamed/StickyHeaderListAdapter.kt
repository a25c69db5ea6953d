package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a building details sheet, each in the layout [layouts] gives for its view type; the
 * header callback tells a StickyHeaderRecyclerView which rows are the section headers.
 */
class StickyHeaderListAdapter(
    private val layouts: Map<Int, Int>,
    headerCallback: StickyHeaderCallback,
    diffCallback: DiffUtil.ItemCallback<BuildingDetailsListItem>
) : ListAdapter<BuildingDetailsListItem, StickyHeaderListAdapter.RowHolder>(diffCallback), StickyHeaderCallback by headerCallback {

    class RowHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(layouts.getValue(viewType), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        getItem(position).bind(holder.itemView)
    }
}
