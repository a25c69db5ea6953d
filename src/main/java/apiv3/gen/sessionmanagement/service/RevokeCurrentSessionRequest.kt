/*
 * A request body that carries one nullable session identifier and is serialized by kotlinx through
 * the serializer it passes to the Model base.
 */
package apiv3.gen.sessionmanagement.service

import apiv3.Model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class RevokeCurrentSessionRequest : Model<RevokeCurrentSessionRequest>(serializer()),
JavaIoSerializable {

        /**
         * The JSON key stays serverSideSessionId, even though the Kotlin property ends in ID.
         */
        @SerialName("serverSideSessionId")
        @JvmField
        var serverSideSessionID: String? = null

companion object {}

}
