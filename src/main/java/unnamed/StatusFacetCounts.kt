package unnamed

import apiv3.gen.listing.ListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import apiv3.gen.userlistingrelation.userlistingrelationservice.ListSearchRelationsResponse
import com.cydevex.corelibrary.models.Region

// Result counts read from a search's facets, keyed by the facet values.

/** Counts per sale status from the "saleStatuses" facet; statuses without results are left out. */
fun ListSearchRelationsResponse.countSaleStatuses(): Map<SaleStatus, Int> =
    facetCounts("saleStatuses").mapNotNull { (code, count) ->
        SaleStatus.values().firstOrNull { it.code == code }?.let { it to count }
    }.toMap()

/** Counts per rental status from the "rentalStatuses" facet; statuses without results are left out. */
fun ListSearchRelationsResponse.countRentalStatuses(): Map<RentalStatus, Int> =
    facetCounts("rentalStatuses").mapNotNull { (code, count) ->
        RentalStatus.values().firstOrNull { it.code == code }?.let { it to count }
    }.toMap()

/**
 * From a "geography" facet: the first listing type of the region with the most results, among
 * the given regions. Null without results or without a matching region.
 */
fun ListSearchRelationsResponse.fallbackListingType(regions: List<Region>?): ListingType? {
    val geographies = facets?.firstOrNull { it.fieldName == "geography" }?.counts.orEmpty()
        .filter { (it.count ?: 0) > 0 }
        .sortedByDescending { it.count ?: 0 }
    for (geography in geographies) {
        val region = regions?.firstOrNull { it.id == geography.value } ?: continue
        region.listingTypes.firstOrNull { it != null }?.let { return it }
    }
    return null
}

private fun ListSearchRelationsResponse.facetCounts(fieldName: String): List<Pair<Int, Int>> =
    facets?.firstOrNull { it.fieldName == fieldName }?.counts.orEmpty().mapNotNull { valueCount ->
        val code = valueCount.value?.toIntOrNull() ?: return@mapNotNull null
        val count = valueCount.count ?: return@mapNotNull null
        if (count > 0) code to count else null
    }
