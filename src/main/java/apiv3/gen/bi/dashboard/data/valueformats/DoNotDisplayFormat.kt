/*
 * Serializable format type with no fields, so it carries no settings beyond its type.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DoNotDisplayFormat : Model<DoNotDisplayFormat>(serializer()), JavaIoSerializable
