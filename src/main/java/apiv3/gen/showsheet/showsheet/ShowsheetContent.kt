/*
 * Groups a showsheet's sections as nullable modules plus two string identifiers, serialized with
 * the generated serializer handed to Model.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class ShowsheetContent : Model<ShowsheetContent>(ShowsheetContent.serializer()), JavaIoSerializable {
    /**
     * The serialized key is "_id", not the Kotlin property name recordId, so both encoding and
     * decoding use "_id".
     */
    @SerialName("_id") var recordId: String? = null
    var agentInfo: AgentInfoModule? = null
    var amenities: AmenitiesModule? = null
    var combinedLogoListingInformation: SimpleModule? = null
    var consumerNotes: SimpleModule? = null
    var description: DescriptionModule? = null
    var keyDetails: KeyDetailsModule? = null
    var listingIdSHA: String? = null
    var listingInformation: SimpleModule? = null
    var logo: SimpleModule? = null
    var nearbyTransit: SimpleModule? = null
    var openHouseInfo: OpenHouseModule? = null
    var photos: PhotoModule? = null
}
