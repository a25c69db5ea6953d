package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.deals.dealsservice.Deal
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem

/**
 * The deals a task may be related to, one row each (the deal's name, the part that matches the
 * search in bold); a tap hands the deal to [onClick].
 */
class BusinessFolderAdapter(
    private val deals: List<Deal>,
    private val onClick: (Deal) -> Unit,
    private val query: String?
) : RecyclerView.Adapter<BusinessFolderAdapter.Row>() {

    class Row(val item: SingleLineListItem) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(SingleLineListItem(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val deal = deals[position]
        holder.item.title = boldMatch(deal.name.orEmpty(), query)
        holder.item.setOnClickListener { onClick(deal) }
    }

    override fun getItemCount(): Int = deals.size
}
