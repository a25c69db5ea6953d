/*
 * Holds the same five nullable, null-defaulted fields as EnrichErrorAsClient, but as a separate
 * serializable type whose own generated serializer is passed to apiv3.Model.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.gen.deals.dealsmodel.DealAttachment
import kotlinx.serialization.Serializable

@Serializable
class EnrichErrorRestrictedAsClient(

	var attachment: DealAttachment? = null,
	var dealId: String? = null,
	var enrichOption: EnrichOptionsAsClient? = null,
	var errorCode: Int? = null,
	var errorMessage: String? = null

) : apiv3.Model<EnrichErrorRestrictedAsClient>(serializer()), utils.JavaIoSerializable {
	companion object
}
