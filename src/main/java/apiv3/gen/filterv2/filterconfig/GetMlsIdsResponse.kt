/*
 * Carries a decoded response body: a nullable list of MlsGeoMapping entries, left null when the
 * input does not supply it.
 */
package apiv3.gen.filterv2.filterconfig

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetMlsIdsResponse : Model<GetMlsIdsResponse>(serializer()), JavaIoSerializable {
    var mlsMappings: List<MlsGeoMapping>? = null
}
