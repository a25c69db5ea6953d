/*
 * Serializable request payload that maps string keys to CollectionUsersToRemove values, with
 * isMobileApp, userId and userType carried alongside.
 */
package apiv3.gen.collections.commands.collectionuserscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so calling the constructor with no arguments still gives a
 * valid instance; Model receives this class's own generated serializer.
 */
@Serializable
public class RemoveUsersCommandRequest(
    public var collectionIdToUsersToRemove: Map<kotlin.String,
        apiv3.gen.collections.commands.collectionuserscommands.service.CollectionUsersToRemove>? = null,
    public var isMobileApp: kotlin.Boolean? = null,
    public var userId: kotlin.String? = null,
    public var userType: apiv3.gen.listing.listingcompliance.UserType? = null,
) : Model<RemoveUsersCommandRequest>(RemoveUsersCommandRequest.serializer()), JavaIoSerializable
