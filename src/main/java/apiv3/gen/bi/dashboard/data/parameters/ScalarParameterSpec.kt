/*
 * Describes a scalar parameter: an optional default Scalar, a selected-value-default flag, and its
 * DataType, which is encoded through DataType.Lookup.Serializer instead of a generated serializer.
 */
package apiv3.gen.bi.dashboard.data.parameters

import apiv3.Model
import apiv3.gen.bi.dashboard.data.values.DataType
import apiv3.gen.bi.dashboard.data.values.Scalar
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ScalarParameterSpec (
          public var defaultValue: Scalar? = null,
          public var isSelectedValueDefault: Boolean? = null,
          @Serializable(with = DataType.Lookup.Serializer::class)
          public var parameterType: DataType? = null,
) : Model<ScalarParameterSpec>(serializer()), JavaIoSerializable{
  internal companion object;
}
