/*
 * Four nullable fields, each null until set, serialized by kotlinx through the generated
 * serializer passed to Model.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.deals.constants.AutoAttachAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AutoAttachDealResponse : Model<AutoAttachDealResponse>(serializer()), JavaIoSerializable {
   var autoAttachAction: AutoAttachAction? = null
   /**
    * The wire key is dealId; the property is named dealID.
    */
   @SerialName("dealId")
   var dealID: String? = null
   var dealName: String? = null
   var status: ResponseStatus? = null

   companion object
}
