/*
 * Describes one commission: its amount as a string, a min flag, and its kind (flat, percentage or
 * undefined), which is written under "type" as an int code.
 */
package apiv3.gen.apex.apexservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Commission: Model<Commission>(serializer()), JavaIoSerializable {
  companion object {}

  var min: Boolean? = null
    

    @SerialName("type")
  @Serializable(with = CommissionType.ValueMap.Serializer::class) var commissionType: CommissionType? = null
    
  var value: String? = null
    
}
