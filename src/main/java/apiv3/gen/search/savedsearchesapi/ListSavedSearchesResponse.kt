package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.search.savedsearches.SavedSearchResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListSavedSearchesResponse(
    var status: ResponseStatus? = null,
    /** One page of the saved search's listings. */
    var listings: List<SavedSearchResult>? = null,
    /** How many listings the saved search has in all. */
    @SerialName("total") var totalListings: Int? = null,
) : Model<ListSavedSearchesResponse>(serializer()), JavaIoSerializable {
    companion object
}
