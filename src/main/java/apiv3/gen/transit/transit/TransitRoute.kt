package apiv3.gen.transit.transit

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The property is named iconURL, but it is read and written under the key "iconUrl".
 */
@Serializable
class TransitRoute(
  @SerialName("iconUrl")
  var iconURL: String? = null, // The URL for the route icon image.
    var name: String? = null, // The name of the transit route for display on its associated transit mode.
) : Model<TransitRoute>(serializer()),  JavaIoSerializable 
{
    companion object 
}
