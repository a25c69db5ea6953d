package apiv3.gen.buildingtranslation.floorplan

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Displayed text for bathrooms, e.g. <b>2.5 bathrooms</b>.
 *
 * _value_ is the amount of bathrooms
 * _display_ is the text you would want to display to a user
 */
@Serializable
class Bathrooms(var display: String? = null,
var value: Double? = null): Model<Bathrooms>(serializer()), JavaIoSerializable
