/*
 * Serializable model with an optional list of image strings, handled by StringListSerializer, and
 * an optional DesignType, written as an integer code by DesignTypeSerializer.
 */
package apiv3.gen.adcampaign.models

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class DesignOptions(
    @Serializable(with = StringListSerializer::class)
    var images: List<String>? = null,

    @Serializable(with = DesignType.CodeLookup.DesignTypeSerializer::class)
    var type: DesignType? = null
) : Model<DesignOptions>(serializer()), JavaIoSerializable {

}
