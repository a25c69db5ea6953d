/*
 * Holds a flat set of listing values as one serializable record, with no logic of its own. Every
 * property is a nullable var that starts as null, so a key missing from the input decodes as null.
 * The compiler-generated serializer is passed to the Model superclass. The class also implements
 * JavaIoSerializable.
 */
package apiv3.gen.listing

import apiv3.Model
import apiv3.gen.autovaluation.AutoValuationData
import apiv3.gen.common.utils.SearchFeeType
import apiv3.gen.listing.listingcompliance.ListingCompliance
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.listingchangehistory.schema.ListingChangeInfo
import apiv3.gen.listingdetails.ListingDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * The plugin generates serializer(), which the Model constructor call below uses. A renamed
 * property changes its wire key unless a SerialName pins it.
 */
@Serializable
class ComputedListingFields : Model<ComputedListingFields>(ComputedListingFields.serializer()), JavaIoSerializable {
    var autoValuationData: AutoValuationData? = null
    var closeDate: Long? = null
    var closePrice: Double? = null
    var closingVerificationStatus: ClosingVerification? = null
    var comingSoonDate: Long? = null
    var comingSoonPrice: Double? = null
    var consumerSearchable: Boolean? = null
    var contractDate: Long? = null
    var contractOutDate: Long? = null
    var contractPrice: Double? = null
    var contractSignedDate: Long? = null
    /**
     * This list and the string on the next line are separate fields; nothing in this class keeps
     * them in step.
     */
    var contributingDatasetList: List<String>? = null
    var contributingDatasets: String? = null
    var courtesyOf: String? = null
    var cumulativeTimeOnMarketDays: Double? = null
    var datasetName: String? = null
    var detailedHistory: ApiDetailedListingHistory? = null
    var isNewBuilding: Boolean? = null
    var isPublicRecord: Boolean? = null
    var lastPriceStatusUpdated: Long? = null
    var lastStatusChangeDate: Long? = null
    var listDate: Long? = null
    var listPrice: Double? = null
    /**
     * Both the list and its elements are nullable, so a decoded list can hold null entries.
     */
    var listingAccessibilities: List<ListingAccessibilityLevel?>? = null
    /**
     * The wire key keeps the "Id" spelling while the Kotlin name uses "ID"; dropping the
     * annotation would change the JSON key.
     */
    @SerialName("listingAtTimeId")
    var listingAtTimeID: String? = null
    /**
     * It is decoded from a JSON object, each key mapping to a ListingDetails value.
     */
    var listingDetailCategories: Map<String, ListingDetails>? = null
    @SerialName("listingExternalId")
    var listingExternalID: String? = null
    @SerialName("listingExternalIdAlternative")
    var listingExternalIDAlternative: String? = null
    var listingHistoryChangeInfo: ListingChangeInfo? = null
    var listingSourceFeed: String? = null
    var majorContributingDataset: String? = null
    var matchingPeriods: List<StatusHistoryPoint>? = null
    var messierPrimary: Boolean? = null
    @SerialName("messierTransactionIdAlternatives")
    var messierTransactionIDAlternatives: List<String>? = null
    var mlsCloseDate: Long? = null
    var mlsComingSoonPrice: Double? = null
    var mlsComingSoonTimestamp: Long? = null
    var negotiability: Double? = null
    var netEffectiveRentDollars: Int? = null
    var nonImageMediaPresent: Boolean? = null
    var preClosePrice: Double? = null
    var pricePerSquareFoot: Double? = null
    var privateExclusivePrice: Double? = null
    var privateExclusiveTimestamp: Long? = null
    var removedFromMarketDate: Long? = null
    /**
     * This field and saleOrRentalStatusAsInt are both Int and are stored independently, so a
     * writer must set each one itself.
     */
    var saleOrRentalStatus: Int? = null
    var saleOrRentalStatusAsInt: Int? = null
    var searchFeeTypes: List<SearchFeeType?>? = null
    var sourceFilter: CompassListingType? = null
    var sourceFilters: List<CompassListingType?>? = null
    var timeAtCurrentPriceDays: Double? = null
    var timeOnMarketDays: Double? = null
    var timezone: String? = null
    var totalMonthlySalesCharges: Double? = null
    var totalMonthlySalesChargesInclTaxes: Double? = null
    var userListingCompliance: ListingCompliance? = null
    var userTypeForListing: UserType? = null
}
