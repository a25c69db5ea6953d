package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingComment

/** One row of a comments list: a listing (by id), its latest comment and the listing itself. */
data class CommentItem(
    val id: String?,
    val comment: ListingComment,
    val processedListing: ProcessedListing
)
