/*
 * Carries tracking details for an automation: the marketplace listing status and mpid, the listing
 * ranking, the recid, the referer, and the referring product and its path. Every field is nullable
 * and defaults to null, so an instance can be built empty and filled later through the var
 * properties. The generated kotlinx serializer, which is passed to Model, writes each field under
 * its @SerialName.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
public data class AutomationTrackingModifier(
    /**
     *    listing status
     */
    @SerialName(value = "mpListingStatus")
    var mpListingStatus: ListingStatus? = null,
    /**
     *    The marketplace ID
     */
    @SerialName(value = "mpid")
    var mpid: kotlin.String? = null,
    /**
     *    listing ranking
     */
    @SerialName(value = "ranking")
    var ranking: kotlin.Int? = null,
    /**
     *    The rec ID
     */
    @SerialName(value = "recid")
    var recid: kotlin.String? = null,
    /**
     *    referer
     */
    @SerialName(value = "referer")
    var referer: kotlin.String? = null,
    /**
     *    referring product
     */
    @SerialName(value = "referringProduct")
    var referringProduct: kotlin.String? = null,
    /**
     *    referring product path
     */
    @SerialName(value = "referringProductPath")
    var referringProductPath: kotlin.String? = null,
)  : Model<AutomationTrackingModifier>(AutomationTrackingModifier.serializer()), JavaIoSerializable {
    public companion object
    }
