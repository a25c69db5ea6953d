/*
 * Carries one deal's address, id, listing flag, processed listing and insights as a serializable
 * record.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so any may be absent; serializer() passes the generated serializer
 * up to Model.
 */
@Serializable
class DealListing(
        // address
        var address: String? = null,
        // hasListing
        var hasListing: Boolean? = null,
        // id
        var id: String? = null,
        // insights
        var insights: DealInsights? = null,
        // listing
        var listing: ProcessedListing? = null
) : Model<DealListing>(serializer()), JavaIoSerializable
