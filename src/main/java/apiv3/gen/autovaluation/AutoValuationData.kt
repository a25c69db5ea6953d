/*
 * Holds an automated valuation: its value, the property type and a calculation timestamp, all
 * nullable and serialized through Model.
 */
package apiv3.gen.autovaluation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AutoValuationData: Model<AutoValuationData>(serializer()), JavaIoSerializable {

  var calculationTimestampMillis: Long? = null

  var valuationPropertyType: String? = null

  var value: Double? = null

  companion object
}
