/*
 * Request body for fetching a contact's aggregated notes, serialized with kotlinx.serialization.
 * Every field is nullable and defaults to null, so callers set only the filters, sort and user
 * context they need.
 */
package apiv3.gen.foldernotesaggregator.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

/**
 * The serialized keys contactId and userId are fixed by SerialName, so renaming those Kotlin
 * properties keeps the wire format unchanged.
 */
@Serializable
class GetAggregatedContactNotesRequest(
    @SerialName("contactId")
    var contactID: String? = null,
    var enrichOptions: List<NotesEnrichOption?>? = null,
    // Serialized as a whole by a dedicated list serializer rather than element by element
    @Serializable(with = ExperimentsSerializer::class)
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var orderAsc: Boolean? = null,
    var roles: List<Role>? = null,
    var sort: NotesSort? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null
) : Model<GetAggregatedContactNotesRequest>(serializer()), JavaIoSerializable
