/*
 * Serializable request payload holding one email address; its generated serializer is handed to
 * the Model base.
 */
package apiv3.gen.audiencemapper.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
    class GetUserGroupsByEmailRequest: Model<GetUserGroupsByEmailRequest>(serializer()), JavaIoSerializable {
        var email: String? = null
        

        companion object
    }
