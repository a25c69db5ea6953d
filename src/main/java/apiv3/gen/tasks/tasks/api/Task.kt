/*
 * Serializable model without properties, passing its generated serializer to Model.
 */
package apiv3.gen.tasks.tasks.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Task : Model<Task>(serializer()), JavaIoSerializable {
    companion object
}
