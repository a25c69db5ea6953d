package apiv3.gen.bi.dashboard.data.parameters

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** User id parameter specification */
@Serializable
class UserIdParameterSpec(
  /** Whether the user id is resolved automatically */
  @JvmField var autoResolve: Boolean? = null
) : Model<UserIdParameterSpec>(UserIdParameterSpec.serializer()), JavaIoSerializable
