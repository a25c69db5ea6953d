/*
 * Carries an optional latitude, longitude and zip code as a serializable model built on Model with
 * its generated serializer; all three stay null until set.
 */
package apiv3.gen.listing.address

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GoogleGeocodingResult : Model<GoogleGeocodingResult>(GoogleGeocodingResult.serializer()),
    JavaIoSerializable {
    var googleGeocodingLatitude: Double? = null
    var googleGeocodingLongitude: Double? = null
    var googleGeocodingZipCode: String? = null

    companion object {
    }

}
