package apiv3.gen.bi.dashboard.data.parameters

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** A group of selectable values */
@Serializable
class SelectGroup(
  @JvmField var groupName: String? = null,
  /** The value of this group */
  @JvmField var groupValue: String? = null,
  /** The select parameter of this group */
  @JvmField var select: SelectParameterSpec? = null
) : Model<SelectGroup>(SelectGroup.serializer()), JavaIoSerializable
