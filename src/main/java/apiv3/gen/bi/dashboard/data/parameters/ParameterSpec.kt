/*
 * Holds a dashboard parameter's names, flags, kind-specific spec and visibility settings; every
 * property defaults to null, so fields absent from decoded input stay null.
 */
package apiv3.gen.bi.dashboard.data.parameters

import apiv3.Model
import apiv3.gen.bi.dashboard.data.visibility.VisibilitySettings
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ParameterSpec (
          public var displayName: String? = null,
          public var isMandatory: Boolean? = null,
          public var isNullable: Boolean? = null,
          public var isUserVisible: Boolean? = null,
          public var name: String? = null,
          public var spec: ParameterSpecType? = null,
          public var visibility: VisibilitySettings? = null,
) : Model<ParameterSpec>(serializer()), JavaIoSerializable{
  /**
   * The serialization plugin generates serializer() on this companion, and the constructor hands
   * it to Model.
   */
  internal companion object;
}
