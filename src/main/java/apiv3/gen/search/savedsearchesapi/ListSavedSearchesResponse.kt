package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListSavedSearchesResponse(
    var status: ResponseStatus? = null,
) : Model<ListSavedSearchesResponse>(serializer()), JavaIoSerializable {
    companion object
}
