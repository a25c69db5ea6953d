/*
 * Field-less model; Model gets its serializer without a reflective lookup.
 */
package apiv3.gen.bi.dashboard.data.seriesref

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SeriesRef : Model<SeriesRef>(serializer()), JavaIoSerializable {
    companion object
}
