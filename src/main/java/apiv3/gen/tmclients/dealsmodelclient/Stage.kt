/*
 * Serializable holder of one nullable name; it passes its generated serializer to the Model base.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Stage : Model<Stage>(serializer()), JavaIoSerializable {

    var name : String? = null

    companion object
}
