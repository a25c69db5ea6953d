/*
 * Lets a data binding layout set openHouses and listingSummary on an OpenHouseView and hands both
 * values, each possibly null, to its bind method.
 */
package com.cydevex.compass.listingsV2.adapters

import androidx.databinding.BindingAdapter
import apiv3.gen.openhouses.OpenHouse
import com.cydevex.compass.listingsV2.viewModels.ListingSummary
import com.cydevex.compass.listingsV2.views.OpenHouseView

/**
 * Both attributes are listed together, and requireAll defaults to true, so this adapter runs only
 * when a layout sets both of them.
 */
@BindingAdapter(value = ["openHouses", "listingSummary"])
fun bindOpenHouses(openHouseView: OpenHouseView, openHouses: List<OpenHouse>?, listingSummary: ListingSummary?) {
    openHouseView.bind(openHouses, listingSummary)
}
