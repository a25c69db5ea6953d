/*
 * Wraps one optional source type, which the named lookup serializer writes and reads as its
 * integer code.
 */
package apiv3.gen.search.search

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MlsPanelSourceData(
    @Serializable(with = MlsPanelSourceType.ValueLookup.Serializer::class)
    var sourceType: MlsPanelSourceType? = null
) : Model<MlsPanelSourceData>(serializer()), JavaIoSerializable {
    companion object {
    }
}
