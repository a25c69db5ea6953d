package apiv3.gen.bi.dashboard.data.parameters

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** Select parameter specification */
@Serializable
class SelectParameterSpec(
  /** Whether this select parameter allows multiple selections */
  @JvmField var allowMultiple: Boolean? = null,
  /** Whether the current selected value is the default parameter value */
  @JvmField var isSelectedValueDefault: Boolean? = null,
  /** The indices of the selected values */
  @JvmField var selectedValuesIndices: List<Int>? = null,
  /** The select parameter values */
  @JvmField var values: List<NamedParameterValue>? = null
) : Model<SelectParameterSpec>(SelectParameterSpec.serializer()), JavaIoSerializable
