/*
 * Holds the fields of an activity update as a serializable, Java-serializable model; every field
 * is mutable and defaults to null.
 */
package apiv3.gen.feed.service

import apiv3.Model
import apiv3.gen.feed.models.ActivityWritePayload
import apiv3.gen.feed.models.Noun
import apiv3.gen.feed.models.Verb
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateActivityRequest(
    var activityId: String? = null,
    var noun: Noun? = null,
    var payload: ActivityWritePayload? = null,
    var refId: String? = null,
    var roles: MutableList<Role>? = null,
    var userId: String? = null,
    var verb: Verb? = null,
): Model<UpdateActivityRequest>(serializer()), JavaIoSerializable{

    /**
     * Has the same effect as assigning userId directly, since both write the one property.
     */
    fun setUserID(userId: String?){
        this.userId = userId
    }

}
