package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.common.utils.StringKeyValuePair
import com.cydevex.designsystem.library.components.listitem.TwoColKeyValueListItem

/**
 * A listing's key details, one row each: the detail's name and its value. An item that is no
 * name-value pair shows as an empty row.
 */
class KeyDetailsAdapter(private val items: List<Any?>) : RecyclerView.Adapter<KeyDetailsAdapter.Row>() {

    class Row(val item: TwoColKeyValueListItem) : RecyclerView.ViewHolder(item)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TwoColKeyValueListItem(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val pair = items[position] as? StringKeyValuePair
        BindingAdapters.setKeyValues(holder.item, pair?.key, pair?.value, null)
    }
}
