/*
 * Serializable response payload that holds a single optional ResponseStatus.
 */
package apiv3.gen.collections.commands.collectionuserscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * status defaults to null, and Model receives this class's own generated serializer.
 */
@Serializable
public class RemoveUsersCommandResponse(
    public var status: apiv3.gen.common.base.ResponseStatus? = null,
) : Model<RemoveUsersCommandResponse>(RemoveUsersCommandResponse.serializer()), JavaIoSerializable
