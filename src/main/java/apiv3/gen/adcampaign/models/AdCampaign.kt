/*
 * AdCampaign has no fields; through fromJson any object decodes to an empty instance.
 */
package apiv3.gen.adcampaign.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AdCampaign : Model<AdCampaign>(serializer()), JavaIoSerializable {
    companion object
}
