/*
 * Serializable holder with one nullable flag that defaults to null; it passes its own generated
 * serializer to the Model base.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SimpleModule(var isIncluded: Boolean? = null) : Model<SimpleModule>(serializer()), JavaIoSerializable
