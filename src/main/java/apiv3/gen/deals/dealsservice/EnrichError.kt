/*
 * Holds one deal enrichment failure: the failed enrich or activity option, deal id, attachment,
 * and a numeric code with message; every field defaults to null, so keys absent from input decode
 * as null.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.deals.dealsmodel.DealAttachment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EnrichError(
    @SerialName("activityEnrichOption")
    @Serializable(with = ActivityEnrichOption.ValueLookup.ValueSerializer::class)
    var activityEnrichOption: ActivityEnrichOption? = null,
    @SerialName("attachment")
    var attachment: DealAttachment? = null,
    @SerialName("dealId")
    var dealId: String? = null,
    @SerialName("enrichOption")
    @Serializable(with = EnrichOptions.Lookup.Serializer::class)
    var enrichOption: EnrichOptions? = null,
    @SerialName("errorCode")
    var errorCode: Int? = null,
    @SerialName("errorMessage")
    var errorMessage: String? = null
) : Model<EnrichError>(serializer()),
    JavaIoSerializable {
    companion object
}
