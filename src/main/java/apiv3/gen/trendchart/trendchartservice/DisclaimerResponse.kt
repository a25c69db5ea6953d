/*
 * Holds the disclaimer text, its short form and a list of mlsList strings, all optional, and
 * passes its generated serializer to Model.
 */
package apiv3.gen.trendchart.trendchartservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class DisclaimerResponse (
 var disclaimer: kotlin.String? = null,
 var mlsList: kotlin.collections.List<kotlin.String>? = null,
 var shortText: kotlin.String? = null
)  :  Model<DisclaimerResponse>(serializer()), JavaIoSerializable {
 companion object {
 }
}
