/*
 * Response model carrying a list of hierarchy entries and a response status; a null list is
 * distinct from an empty one, and both fields default to null.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentprovider.model.HierarchyInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetHierarchyResponse(
        var hierarchy: List<HierarchyInfo>? = null,
        var status: ResponseStatus? = null,
) : Model<GetHierarchyResponse>(serializer()), JavaIoSerializable {
        companion object
}
