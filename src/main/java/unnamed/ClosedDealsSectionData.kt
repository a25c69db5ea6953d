package unnamed

import apiv3.gen.soup.models.ClosedDealsAggregate

/** What the closed-deals card of a profile shows: each side's totals and the top property types. */
data class ClosedDealsSectionData(
    val totalBuyerDeals: ClosedDealsAggregate?,
    val propertyTypes: List<Pair<String, Int>>,
    val totalSellerDeals: ClosedDealsAggregate?,
)
