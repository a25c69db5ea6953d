package unnamed

import android.view.View
import android.widget.TextView
import com.cydevex.compass.R

/** One fact of a building (list_item_building_facts): its name and its values, one a line. */
data class BuildingFactItem(val facts: String, val values: List<String>) : BuildingDetailsListItem {
    override val key: String get() = facts
    override val viewType: Int get() = 1

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.building_fact_name).text = facts
        view.findViewById<TextView>(R.id.building_fact_values).text = values.joinToString("\n")
    }
}
