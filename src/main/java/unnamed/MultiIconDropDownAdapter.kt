package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * A drop-down list with its own icon on each row: icons[i] is (drawable, tint colour resource) for
 * item i. Rows without an icon leave the icon view hidden.
 */
class MultiIconDropDownAdapter(
    context: Context,
    layout: Int,
    items: List<String>,
    private var icons: List<Pair<Int, Int>>,
    textViewId: Int,
    private val iconViewId: Int,
) : DropDownAdapter(context, layout, items, textViewId) {

    fun setIcons(icons: List<Pair<Int, Int>>) {
        this.icons = icons
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.findViewById<ImageView>(iconViewId)?.apply {
            val icon = icons.getOrNull(position)
            if (icon != null) {
                setImageResource(icon.first)
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, icon.second))
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
        return view
    }
}
