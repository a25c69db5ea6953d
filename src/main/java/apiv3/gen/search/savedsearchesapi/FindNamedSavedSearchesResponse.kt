/*
 * Carries the reply to that query: a metadata list, a status and a total, each nullable and handed
 * to Model through its generated serializer.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FindNamedSavedSearchesResponse(
    public var savedSearches: List<SavedSearchMetadata>? = null,
    public var status: ResponseStatus? = null,
    public var total: Int? = null,
) : Model<FindNamedSavedSearchesResponse>(serializer()), JavaIoSerializable
