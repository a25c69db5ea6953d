/*
 * A response body with a nullable success flag and a nullable status, which stay null when the
 * JSON omits them.
 */
package apiv3.gen.sessionmanagement.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class RevokeCurrentSessionResponse : Model<RevokeCurrentSessionResponse>(serializer()),
JavaIoSerializable {

        /**
         * With no SerialName, the JSON key is exactly isSuccess.
         */
        @JvmField
        var isSuccess: Boolean? = null

        @JvmField
        var status: ResponseStatus? = null

companion object {}

}
