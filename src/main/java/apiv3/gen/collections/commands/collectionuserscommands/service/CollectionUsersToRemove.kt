/*
 * Carries two optional lists, emails and userIds, both null by default, and passes its generated
 * serializer to the Model base.
 */
package apiv3.gen.collections.commands.collectionuserscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionUsersToRemove (
		var emails: List<String>? = null,
		var userIds: List<String>? = null
) : Model<CollectionUsersToRemove>(CollectionUsersToRemove.serializer()), JavaIoSerializable
