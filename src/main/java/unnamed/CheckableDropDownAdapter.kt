/*
 * Marks one row of a drop-down list with the checked icon. setCheckedPosition stores the row and
 * redraws the list, and getView shows the icon only on the row whose position matches.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * A drop-down list that marks one row, the checked position, with the checked icon. -1 checks
 * none.
 */
class CheckableDropDownAdapter(
    context: Context,
    layout: Int,
    items: List<String>,
    textViewId: Int,
    private val iconViewId: Int,
    private val checkedIcon: Int,
) : DropDownAdapter(context, layout, items, textViewId) {

    private var checkedPosition = -1

    fun setCheckedPosition(position: Int) {
        checkedPosition = position
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.findViewById<ImageView>(iconViewId)?.apply {
            setImageResource(checkedIcon)
            // Other rows are set INVISIBLE rather than GONE, so they keep the icon's space and
            // their text lines up with the checked row. Recycled rows are reset on each call.
            visibility = if (position == checkedPosition) View.VISIBLE else View.INVISIBLE
        }
        return view
    }
}
