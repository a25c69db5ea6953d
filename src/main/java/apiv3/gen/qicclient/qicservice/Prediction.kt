/*
 * Holds a nullable label and score, serialized by kotlinx and also marked JavaIoSerializable.
 */
package apiv3.gen.qicclient.qicservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Prediction(
    var label: String? = null,
    var score: Double? = null
): Model<Prediction>(serializer()), JavaIoSerializable
