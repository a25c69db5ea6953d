package apiv3.gen.buildingtranslation.floorplan

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Displayed text for rooms, e.g. 2 bedrooms.
 *
 * _value_ is the amount of bedrooms
 * _display_ is the text you would want to display to a user
 */
@Serializable
class Bedrooms(var display: String? = null,
var value: Double? = null): Model<Bedrooms>(serializer()), JavaIoSerializable
