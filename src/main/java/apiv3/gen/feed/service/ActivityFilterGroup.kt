/*
 * Serializable model with an optional, mutable list of ActivityFilter entries, which stays null
 * when unset.
 */
package apiv3.gen.feed.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class ActivityFilterGroup(
    var filters: MutableList<ActivityFilter>? = null,

): Model<ActivityFilterGroup>(serializer()), JavaIoSerializable {


    companion object
}
