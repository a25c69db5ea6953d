/*
 * Response model holding an optional result string read from the "result" key; its generated
 * serializer is passed to the Model base.
 */
package com.cydevex.corelibrary.services.sirius

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SiriusResponse : Model<SiriusResponse>(
    serializer()
), JavaIoSerializable {
    @SerialName("result")
    val result: String? = null
}
