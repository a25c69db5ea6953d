package unnamed

import com.cydevex.compass.R

/** The rows of the building policies sheet: the layout of each view type. */
object BuildingPolicyViewHolder {
    fun viewHolderMap(): Map<Int, Int> = mapOf(
        0 to R.layout.sticky_list_section,
        1 to R.layout.item_building_policy
    )
}
