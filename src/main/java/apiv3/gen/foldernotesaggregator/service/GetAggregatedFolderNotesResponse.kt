/*
 * Holds a list of FolderNote entries, a ResponseStatus and an Int total; each defaults to null, so
 * a decoded body may leave any of them out.
 */
package apiv3.gen.foldernotesaggregator.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.foldernotesaggregator.model.FolderNote
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetAggregatedFolderNotesResponse(
    var notes: List<FolderNote>? = null,
    var status: ResponseStatus? = null,
    var total: Int? = null
) : Model<GetAggregatedFolderNotesResponse>(serializer()), JavaIoSerializable

{
    companion object
}
