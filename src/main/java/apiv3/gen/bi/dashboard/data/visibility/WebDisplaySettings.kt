/*
 * Pairs a boolean and an integer responsive value set in a serializable model, both null until
 * assigned.
 */
package apiv3.gen.bi.dashboard.data.visibility

import apiv3.Model
import apiv3.gen.bi.dashboard.data.responsive.ResponsiveStateBoolValueSet
import apiv3.gen.bi.dashboard.data.responsive.ResponsiveStateIntegerValueSet
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * serializer() is this class's plugin-generated serializer, passed to Model.
 */
@Serializable
class WebDisplaySettings(
  var visible: ResponsiveStateBoolValueSet? = null,

  var width: ResponsiveStateIntegerValueSet? = null,
) : Model<WebDisplaySettings>(serializer()), JavaIoSerializable
