/*
 * Serializable model holding one nullable geography id, null until set, and passing its serializer
 * to Model.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GeographyPreferences : Model<GeographyPreferences>(serializer()), JavaIoSerializable {

    var selectedGeoId: String? = null

    companion object
}
