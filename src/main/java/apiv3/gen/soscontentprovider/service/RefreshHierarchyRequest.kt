/*
 * Request model carrying only a user id, which may stay null if never supplied.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RefreshHierarchyRequest(
    var userId: String? = null
) : Model<RefreshHierarchyRequest>(RefreshHierarchyRequest.serializer()), JavaIoSerializable
