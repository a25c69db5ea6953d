package unnamed

import android.view.View

/**
 * A row of a building details sheet (facts or policies): a section header or one detail. [key]
 * names the row (a header's is its category's name), [viewType] picks its layout (0 is a header),
 * and [bind] shows it on a view of that layout.
 */
interface BuildingDetailsListItem {
    val key: String
    val viewType: Int

    fun bind(view: View)
}
