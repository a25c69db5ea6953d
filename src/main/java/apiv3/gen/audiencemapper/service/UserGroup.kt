/*
 * Serializable user group record with id, name, description and creation/update audit fields, all
 * nullable.
 */
package apiv3.gen.audiencemapper.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
    class UserGroup: Model<UserGroup>(serializer()), JavaIoSerializable {
        var createdAt: Long? = null
        var createdByID: String? = null
        var description: String? = null
        /**
         * Numeric id, unlike the String creator and updater IDs.
         */
        var id: Long? = null
        var name: String? = null
        var updatedAt: Long? = null
        var updatedByID: String? = null
        

        companion object
    }
