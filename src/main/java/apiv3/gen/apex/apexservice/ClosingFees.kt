/*
 * Carries one closing fee as a name and a value, both optional strings.
 */
package apiv3.gen.apex.apexservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClosingFees: Model<ClosingFees>(serializer()), JavaIoSerializable {
  companion object {}

  var name: String? = null
    
  var value: String? = null
    
}
