/*
 * Groups the kinds of parameter spec (grouped select, scalar, select and user id), each in its own
 * nullable property defaulting to null; nothing here limits how many are set.
 */
package apiv3.gen.bi.dashboard.data.parameters

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ParameterSpecType (
          public var groupedSelect: GroupedSelectParameterSpec? = null,
          public var scalar: ScalarParameterSpec? = null,
          public var select: SelectParameterSpec? = null,
          public var userId: UserIdParameterSpec? = null,
) : Model<ParameterSpecType>(serializer()), JavaIoSerializable{
  internal companion object;
}
