/*
 * Holds the result of a matches-collections query: a nullable list of collections plus a status,
 * both public and null until set.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetMatchesCollectionsResponse : Model<GetMatchesCollectionsResponse>(serializer()), JavaIoSerializable {
    var collections: List<MatchesCollection>? = null

    var status: ResponseStatus? = null
}
