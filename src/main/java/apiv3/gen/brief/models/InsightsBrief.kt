/*
 * Groups an ad campaign, insights text and processed listings into one model serialized through
 * its Model base.
 */
package apiv3.gen.brief.models

import apiv3.Model
import apiv3.gen.adcampaign.models.AdCampaign
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null, so fields omitted from decoded input stay null.
 */
@Serializable
class InsightsBrief(
        var adCampaign: AdCampaign? = null,
        var insightsData: String? = null,
        var listings: MutableList<ProcessedListing>? = null
) : Model<InsightsBrief>(serializer()), JavaIoSerializable
