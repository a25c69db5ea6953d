/*
 * Serializable model of an optional integer height and width, both null by default.
 */
package apiv3.gen.search.search

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Dimensions(
    var height: Int? = null,
    var width: Int? = null,
    ) : Model<Dimensions>(serializer()), JavaIoSerializable
