/*
 * Holds filter values for comment listings: collaborator and collection id sets, status filters
 * and an address search string. Every field is nullable and defaults to null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClientCommentListingsFilter() : Model<ClientCommentListingsFilter>(serializer()), JavaIoSerializable {

    companion object {}

    var collaboratorIds: Set<String>? = null
    var collectionIds: Set<String>? = null
    /**
     * Each element goes through the CodeSerializer of ClientCommentListingsStatusFilter.CodeLookup
     * and may itself be null.
     */
    var statusFilters: Set<@Serializable(with = ClientCommentListingsStatusFilter.CodeLookup.CodeSerializer::class) ClientCommentListingsStatusFilter?>? = null
    var textForSearchByAddress: String? = null
}
