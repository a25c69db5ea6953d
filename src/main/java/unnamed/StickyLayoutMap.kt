/*
 * Maps each of two classes to a layout resource id, so the right layout can be looked up by the
 * class object.
 */
package unnamed

import com.cydevex.compass.R

abstract class StickyLayoutMap {
    companion object {
        val layouts = mapOf(
            va5::class.java to R.layout.sticky_list_section,
            ua5::class.java to R.layout.item_property_details_sticky_list
        )
    }
}
