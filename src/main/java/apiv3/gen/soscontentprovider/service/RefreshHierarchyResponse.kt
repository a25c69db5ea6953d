/*
 * Holds a refresh-hierarchy reply as a serializable model, passing its generated serializer to
 * Model; status and success both default to null.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RefreshHierarchyResponse : Model<RefreshHierarchyResponse>(serializer()), JavaIoSerializable {
    var status: ResponseStatus? = null
    var success: Boolean? = null
}
