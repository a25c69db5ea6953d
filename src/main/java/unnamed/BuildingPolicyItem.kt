package unnamed

import android.view.View
import android.widget.TextView
import com.cydevex.compass.R

/**
 * One policy of a building (item_building_policy): its name and option, and for agents its values
 * (each marked with a lock), shown under the option.
 */
data class BuildingPolicyItem(
    val policy: String,
    val value: String,
    val agentDataList: List<CharSequence>?
) : BuildingDetailsListItem {
    override val key: String get() = policy
    override val viewType: Int get() = 1

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.building_policy_name).text = policy
        view.findViewById<TextView>(R.id.building_policy_value).text =
            listOf<CharSequence>(value).plus(agentDataList.orEmpty()).reduce { text, line -> android.text.TextUtils.concat(text, "\n", line) }
    }
}
