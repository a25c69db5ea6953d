/*
 * Serializable response payload pairing a ResponseStatus with UserGroup records.
 */
package apiv3.gen.audiencemapper.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
    class GetUserGroupsByEmailResponse: Model<GetUserGroupsByEmailResponse>(serializer()), JavaIoSerializable {
        var status: ResponseStatus? = null
        /**
         * Defaults to null, not an empty list, so readers must null-check.
         */
        var userGroupList: List<UserGroup>? = null
        

        companion object
    }
