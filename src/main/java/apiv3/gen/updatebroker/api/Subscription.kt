/*
 * Subscription record; every field is nullable and defaults to null.
 */
package apiv3.gen.updatebroker.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Subscription(
    var appFeature: String? = null,
    var identifierValue: String? = null,
    var lastReadValue: Long? = null,
) : Model<Subscription>(serializer()), JavaIoSerializable {
    /**
     * The serialization plugin adds serializer() here, which the Model superclass call uses.
     */
    companion object
}
