package unnamed

import android.view.View
import android.widget.TextView
import com.cydevex.compass.R

/** The header of a category in a building details sheet (sticky_list_section). */
data class BuildingDetailsHeaderItem(val name: String) : BuildingDetailsListItem {
    override val key: String get() = name
    override val viewType: Int get() = 0

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.sticky_section_title).text = name
    }
}
