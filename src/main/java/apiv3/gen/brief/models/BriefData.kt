/*
 * Groups the lists a brief's data carries (CMA, insights and listing briefs, and processed
 * listings); each list is nullable and null by default.
 */
package apiv3.gen.brief.models

import apiv3.Model
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BriefData (
        var cmaBriefs: List<CmaBrief>? = null,
        var insightsBriefs: List<InsightsBrief>? = null,
        var listingBriefs: List<ListingBrief>? = null,
        var listings: List<ProcessedListing>? = null,
): Model<BriefData>(serializer()), JavaIoSerializable
