/*
 * Request body for fetching aggregated folder notes. Every field is nullable and defaults to null,
 * so a caller may send any subset. The enrichOptions and sort fields are written as integers by
 * their enums' own serializers.
 */
package apiv3.gen.foldernotesaggregator.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer is passed to the Model base class.
 */
@Serializable
class GetAggregatedFolderNotesRequest(
    var dealId: String? = null,
    var enrichOptions: List<NotesEnrichOption?>? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var orderAsc: Boolean? = null,
    var roles: List<Role>? = null,
    var sort: NotesSort? = null,
    var userEmail: String? = null,
    var userId: String? = null
) : Model<GetAggregatedFolderNotesRequest>(serializer()), JavaIoSerializable



{

    companion object
}
