package unnamed

import android.view.View
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.ListingsAggregate
import com.cydevex.compass.R
import java.text.NumberFormat
import java.util.Locale

/**
 * One listing status of a side of an entity's deals (ListingAggregatesInfoView): a badge with the
 * status and its count, the mean price (sold price for sold listings, else list price), the mean
 * days on market and, when the aggregate has one, the mean price change. A tap runs [onClick].
 */
class ListingAggregateViewModel(
    val status: ListingStatus,
    aggregate: ListingsAggregate,
    val onClick: (View) -> Unit,
) : SectionViewModel() {
    val badgeTextRes: Int = when (status) {
        ListingStatus.FOR_SALE -> R.string.aggregate_for_sale
        ListingStatus.UNDER_CONTRACT -> R.string.aggregate_under_contract
        ListingStatus.SOLD -> R.string.aggregate_sold
        else -> R.string.aggregate_off_market
    }
    val badgeColorRes: Int = when (status) {
        ListingStatus.FOR_SALE -> R.color.aggregate_for_sale
        ListingStatus.UNDER_CONTRACT -> R.color.aggregate_under_contract
        ListingStatus.SOLD -> R.color.aggregate_sold
        else -> R.color.aggregate_off_market
    }
    val listingsCount: Int = aggregate.count ?: 0
    val avgPrice: String = NumberFormat.getIntegerInstance(Locale.US)
        .format((if (status == ListingStatus.SOLD) aggregate.meanSoldPrice else aggregate.meanListPrice) ?: 0.0)
    val priceLabelRes: Int = if (status == ListingStatus.SOLD) R.string.avg_close_price else R.string.avg_list_price
    val daysOnMarket: Int = aggregate.meanDaysOnMarket ?: 0
    val avgPriceChange: String = aggregate.meanPriceChangePercentage?.let { String.format(Locale.US, "%.1f%%", it) }.orEmpty()
    // -1 with an empty change keeps the view's change row hidden.
    val priceChangeLabelRes: Int = if (aggregate.meanPriceChangePercentage == null) -1 else R.string.avg_price_change
}

/** The property types of a side of an entity's deals, most deals first (first number of each entry). */
class DetailViewModel(details: Map<String, IntArray>?) : SectionViewModel() {
    val propertyTypes: List<Pair<String, Int>> = counted(details)
}

/** The locations of a side of an entity's deals, most deals first (first number of each entry). */
class ListingsCountViewModel(counts: Map<String, IntArray>?) : SectionViewModel() {
    val topLocations: List<Pair<String, Int>> = counted(counts)
}

private fun counted(map: Map<String, IntArray>?): List<Pair<String, Int>> =
    map.orEmpty().map { it.key to (it.value.firstOrNull() ?: 0) }.sortedByDescending { it.second }
