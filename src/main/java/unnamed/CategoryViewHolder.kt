package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem

/** A row of CategoryListAdapter: one property details category. */
class CategoryViewHolder(val listItem: DoubleLineListItem) : RecyclerView.ViewHolder(listItem)
