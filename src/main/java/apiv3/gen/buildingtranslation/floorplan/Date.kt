package apiv3.gen.buildingtranslation.floorplan

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A timestamp of the following form
 *
 * ```javascript
 * {
 *   display: 'string',
 *   value: 123
 * }
 * ```
 *
 * _display_ is string that would be best used for displaying to a user
 * _value_ is the numeric timestamp
 */
@Serializable
class Date(var display: String? = null,
var value: Long? = null): Model<Date>(serializer()), JavaIoSerializable
