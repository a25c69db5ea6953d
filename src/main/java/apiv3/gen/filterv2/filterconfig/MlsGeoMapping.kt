/*
 * Pairs a geography string with a nullable list of MlsInfo entries, as nested inside
 * GetMlsIdsResponse.
 */
package apiv3.gen.filterv2.filterconfig

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MlsGeoMapping : Model<MlsGeoMapping>(serializer()), JavaIoSerializable {
    var geography: String? = null
    var mlsList: List<MlsInfo>? = null
}
