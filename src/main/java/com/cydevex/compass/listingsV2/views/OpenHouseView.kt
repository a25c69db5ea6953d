package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import apiv3.gen.openhouses.OpenHouse
import com.cydevex.compass.listingsV2.activities.OpenHouseV2Activity
import com.cydevex.compass.listingsV2.viewModels.ListingSummary
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import unnamed.OpenHouseFormatter
import unnamed.ViewOpenHouseBinding

/**
 * The listing detail's open house section: a header and one row per open house (day, hours),
 * each opening the open house screen. Hidden when the listing has no open houses.
 */
class OpenHouseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // Inflation leaves the layout's header at child 0; bind() adds the rows after it.
        ViewOpenHouseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(openHouses: List<OpenHouse>?, listingSummary: ListingSummary?) {
        removeViews(1, childCount - 1)
        if (openHouses.isNullOrEmpty() || listingSummary == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        openHouses.forEach { openHouse ->
            val row = DoubleLineListItem(context)
            row.title = OpenHouseFormatter.title(openHouse)
            row.subTitle = OpenHouseFormatter.subtitle(openHouse)
            row.setOnClickListener {
                context.startActivity(
                    OpenHouseV2Activity.newIntent(context, openHouse, listingSummary, openHouse.isVirtualOpenHouse == true)
                )
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
