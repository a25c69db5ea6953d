/*
 * Holds one image item as a kotlinx-serialized data object in which every property is nullable and
 * defaults to null, so keys missing from the input leave fields null. The SerialName annotations
 * map the upper-case ID, URL, SHA and JSON property names to wire keys spelled Id, Url, Sha and
 * Json.
 */
package apiv3.gen.conciergelensv0.service

import apiv3.Model
import apiv3.gen.conciergelensv0.lensprocessedlisting.LensProcessedListing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LensImageItem : Model<LensImageItem>(LensImageItem.serializer()), JavaIoSerializable {

    @SerialName("afterImageId")
    var afterImageID: String? = null

    @SerialName("afterImageUrl")
    var afterImageURL: String? = null

    @SerialName("afterListingIdSha")
    var afterListingIDSHA: String? = null

    var agentEmail: String? = null

    var agentName: String? = null

    var approvedBudget: Double? = null

    @SerialName("beforeImageId")
    var beforeImageID: String? = null

    @SerialName("beforeImageUrl")
    var beforeImageURL: String? = null

    @SerialName("beforeListingIdSha")
    var beforeListingIDSHA: String? = null

    var closePrice: Double? = null

    var count: Int? = null

    var descriptionOfWork: String? = null

    var expectedSalesPriceWithoutConcierge: Double? = null

    /**
     * Kept as a plain string, so this class never parses its contents.
     */
    @SerialName("extraJson")
    var extraJSON: String? = null

    @SerialName("geoId")
    var geoID: String? = null

    @SerialName("imageItemId")
    var imageItemID: String? = null

    var imageItemType: String? = null

    var imageSourceType: String? = null

    var isCompassAgentListing: Boolean? = null

    var isConciergeProject: Boolean? = null

    /**
     * Nested object, encoded and decoded by its own serializer inside this item.
     */
    var lensProcessedListing: LensProcessedListing? = null

    var listPrice: Double? = null

    var listingInfo: String? = null

    var price: Double? = null

    var roomType: String? = null

    var roomTypeScore: Double? = null

    var totalPaymentsApproved: Double? = null

    var totalPaymentsRequested: Double? = null

    var zipcode: String? = null

    /**
     * The serialization plugin adds serializer() to this companion, and the base constructor call
     * above uses it.
     */
    companion object
}
