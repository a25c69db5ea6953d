package unnamed

import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus

/** The sale statuses a new search starts with: listings on the market or coming soon. */
fun SaleStatus.Companion.defaultSaleStatuses(): List<SaleStatus> = listOf(SaleStatus.AVAILABLE, SaleStatus.COMING_SOON)

/** The rental statuses a new search starts with: rentals available or coming soon. */
fun RentalStatus.Companion.defaultRentalStatuses(): List<RentalStatus> = listOf(RentalStatus.AVAILABLE, RentalStatus.COMING_SOON)
