package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * The list of a CompassDropDownField: one row per item, from a layout whose root (or the view
 * with the adapter's text id) is a TextView. The list is never filtered by the field's text, so
 * every item stays offered after one has been chosen.
 */
open class DropDownAdapter(
    context: Context,
    layout: Int,
    items: List<String>,
    textViewId: Int = 0,
) : ArrayAdapter<String>(context, layout, textViewId, ArrayList(items)) {

    private val allItems = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = null
                count = this@DropDownAdapter.count
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = allItems
}
