/*
 * Request model holding an optional query and user id, both null unless set.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MappedEntryRequest(
    var query: String? = null,
    var userId: String? = null
) : Model<MappedEntryRequest>(MappedEntryRequest.serializer()), JavaIoSerializable
