/*
 * Holds nullable identifiers from external data sources as a serializable model; SR_PROPERTY_ID
 * and parcelNumberId are the wire names for two of them.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ExternalDataSourcesInfo() : Model<ExternalDataSourcesInfo>(serializer()), JavaIoSerializable {
    @SerialName(value = "SR_PROPERTY_ID")
    public var srPropertyID: Long? = null

    public var bbl: String? = null

    @SerialName(value = "parcelNumberId")
    public var parcelNumberID: String? = null
    public companion object
}
