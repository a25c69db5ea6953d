/*
 * A serializable model holding two optional relations, an agent relation and a boards relation;
 * each starts as null and either may stay unset.
 */
package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// region UserListingRelation
@Serializable
class UserListingRelation : Model<UserListingRelation>(serializer()), JavaIoSerializable {
    companion object

    var agentRelation: apiv3.gen.userlistingrelation.userlistingrelationservice.AgentRelation? = null

    var boardsRelation: apiv3.gen.userlistingrelation.userlistingrelationservice.BoardsRelation? = null
}
// endregion UserListingRelation
