package unnamed

import apiv3.gen.openhouses.OpenHouse
import com.cydevex.compass.listingsV2.viewModels.ListingSummary

/** The view model of the listing detail's open house section (section_open_house). */
interface DealListingView {
    val openHouses: List<OpenHouse>?
    val listingSummary: ListingSummary?
}
