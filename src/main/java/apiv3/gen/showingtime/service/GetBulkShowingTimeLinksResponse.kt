/*
 * Response holding a list of ShowingTimeLink entries and a status; both default to null, and the
 * companion's serializer() is handed to Model at construction.
 */
package apiv3.gen.showingtime.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.showingtimemodels.ShowingTimeLink
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetBulkShowingTimeLinksResponse(
    var links: List<ShowingTimeLink>? = null,
    var status: ResponseStatus? = null
) : Model<GetBulkShowingTimeLinksResponse>(serializer()), JavaIoSerializable {
    companion object
}
