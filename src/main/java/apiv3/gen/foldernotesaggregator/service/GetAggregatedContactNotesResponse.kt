/*
 * Response body for the aggregated contact notes request, carrying the notes, a status and a
 * total. All fields are nullable and default to null.
 */
package apiv3.gen.foldernotesaggregator.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.foldernotesaggregator.model.FolderNote
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetAggregatedContactNotesResponse(
    var notes: List<FolderNote>? = null,
    var status: ResponseStatus? = null,
    var total: Int? = null
) : Model<GetAggregatedContactNotesResponse>(serializer()), JavaIoSerializable
