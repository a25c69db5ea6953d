/*
 * Holds a search reply as a kotlinx-serializable model: result lists, listing prospects, profile
 * viewers, a status and a total count, each nullable and null until set.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soup.models.ListingProspect
import apiv3.gen.soup.models.ProfileViewer
import apiv3.gen.soup.models.SearchResult
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchResponse : Model<SearchResponse>(serializer()), JavaIoSerializable {
    var listingProspects: List<ListingProspect>? = null
    var profileViewers: List<ProfileViewer>? = null
    var results: List<SearchResult>? = null
    var status: ResponseStatus? = null
    /**
     * Set apart from results, so nothing here ties it to that list's size.
     */
    var totalResults: Int? = null
}
