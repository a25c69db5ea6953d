/*
 * Wraps a mutable, optional list of nullable deal id strings whose encoding is delegated to
 * IdListSerializer, with the generated serializer() passed to Model.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.IdListSerializer
import utils.JavaIoSerializable

@Serializable
class DealsFilterQueryAsClient(
    @Serializable(with = IdListSerializer::class)
    var dealIds: List<String?>? = null,
) : Model<DealsFilterQueryAsClient>(serializer()), JavaIoSerializable
