/*
 * Response model pairing a mapped entry with a status; both default to null, so either may be
 * absent.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentprovider.model.MappedEntry
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MappedEntryResponse(

    var entry: MappedEntry? = null,

    var status: ResponseStatus? = null
) : Model<MappedEntryResponse>(MappedEntryResponse.serializer()), JavaIoSerializable
