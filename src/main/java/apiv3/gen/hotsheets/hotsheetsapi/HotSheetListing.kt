/*
 * Holds one hot-sheet entry as a serializable model: a processed listing with nullable change
 * flags, previous and current price and status, and event timestamps.
 */
package apiv3.gen.hotsheets.hotsheetsapi

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class HotSheetListing : Model<HotSheetListing>(HotSheetListing.serializer()), JavaIoSerializable {


    /**
     * Every property defaults to null, so kotlinx.serialization treats each as optional and a
     * missing key decodes as null instead of failing.
     */
    var backOnMarketTimestamp: Long? = null
    var changeSubmittedTimestamp: Long? = null
    var comingSoonTimestamp: Long? = null
    var currentPrice: Double? = null
    var currentStatus: ListingStatus? = null
    var hasPriceChange: Boolean? = null
    var hasStatusChange: Boolean? = null
    var isBackOnMarket: Boolean? = null
    var isComingSoon: Boolean? = null
    var isNewListing: Boolean? = null
    var isNewSinceLastViewed: Boolean? = null
    var isPrivateExclusive: Boolean? = null
    var listing: ProcessedListing? = null
    var localizedCurrentStatus: String? = null
    var localizedPreviousStatus: String? = null
    var newListingTimestamp: Long? = null
    /**
     * Previous and current values sit side by side, but hasPriceChange and hasStatusChange are
     * stored as given, not derived from them here.
     */
    var previousPrice: Double? = null
    var previousStatus: ListingStatus? = null
    var priceChangeTimestamp: Long? = null
    var privateExclusiveTimestamp: Long? = null
    var statusChangeTimestamp: Long? = null
    var userListingRelation: UserListingRelation? = null

    companion object
}
