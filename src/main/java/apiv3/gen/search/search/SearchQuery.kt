/*
 * Carries one search request as a single mutable object: a long run of optional settings, each a
 * nullable var that starts as null, so a fresh SearchQuery sets nothing and a caller assigns only
 * the filters it needs. Values range from plain scalars and string lists to enum values and lists,
 * maps keyed by a detail name, and nested request types such as GeoLocation, RelativeDateRange and
 * CombinedFieldSort. The class declares no methods; conversion to and from its wire form goes
 * through the serializer named on the class, which the class header gets from the companion and
 * passes to Model. The class neither orders nor checks its fields, including min/max bounds and
 * overlapping singular and plural forms.
 */
package apiv3.gen.search.search

import apiv3.Model
import apiv3.gen.common.utils.GeoCircle
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.common.utils.MinMaxPairValuesWithLogicType
import apiv3.gen.common.utils.RelativeDateRange
import apiv3.gen.common.utils.SearchFeeType
import apiv3.gen.common.utils.StringValuesWithLogicType
import apiv3.gen.datascience.comparables.comparablescoringtype.ComparableScoringType
import apiv3.gen.listing.AccessType
import apiv3.gen.listing.BuildingAgreementType
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.RentalTransactionType
import apiv3.gen.listing.SaleStatus
import apiv3.gen.listing.SalesTransactionType
import apiv3.gen.listing.ShortTermRentalPeriods
import apiv3.gen.listing.ShortTermRentalStatus
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.listing.listingpublicrecords.InterestRateType
import apiv3.gen.listing.listingpublicrecords.LenderType
import apiv3.gen.listing.listingpublicrecords.MortgageType
import apiv3.gen.listingchangehistory.schema.ChangeType
import apiv3.gen.search.searchcommon.SearchOptionalField
import apiv3.gen.user.user.Role
import apiv3.serializers.SearchQuerySerializer

import kotlinx.serialization.KSerializer

import unnamed.BooleanSerializer
import unnamed.DoubleSerializer
import unnamed.IntSerializer
import unnamed.LongSerializer
import kotlinx.serialization.Serializable as Serializable2
import unnamed.StringListSerializer
import unnamed.StringSerializer

import utils.JavaIoSerializable

// Search request parameters; the whole object is written and read by SearchQuerySerializer.
@Serializable2(with = SearchQuerySerializer::class)
class SearchQuery : Model<SearchQuery>(Companion.serializer()), JavaIoSerializable {
    /**
     * Free-form text for the query; kept as a nullable String, so null (never set) and an empty
     * string stay two different states for whatever reads it.
     */
    @Serializable2(with = StringSerializer::class)
    var rawQuery: String? = null
    /**
     * Keyed by a detail name; each value carries its own strings plus a logic type, so two keys
     * can combine their values differently. A map holds one entry per key, so assigning the same
     * key again replaces the earlier entry.
     */
    var listingDetailsAllowPartialMatch: Map<String, StringValuesWithLogicType>? = null
    /**
     * Int, so the largest value it can hold is 2,147,483,647; nothing in this class rejects zero
     * or negative numbers.
     */
    @Serializable2(with = IntSerializer::class)
    var num: Int? = null
    /**
     * Street phrases are kept in the order given; a List keeps duplicates, so the same phrase
     * listed twice stays twice.
     */
    @Serializable2(with = StringListSerializer::class)
    var streetPhrases: List<String>? = null
    /**
     * A single listing hash, separate from the listingIDSHAs list further down; the class keeps
     * both independently and does not tie this value to comparableScoringType.
     */
    @Serializable2(with = StringSerializer::class)
    var listingIDSHAForComparableScoring: String? = null
    @Serializable2(with = StringListSerializer::class)
    var apartmentOutdoorSpace: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var laundry: List<String>? = null
    /**
     * Single enum values each name their type's nested serializer object. Enum lists, such as
     * rentalTransactionTypes below, carry no annotation of their own.
     */
    @Serializable2(with = AggregationPeriod.AggregationPeriodLookup.AggregationPeriodSerializer::class)
    var aggregationPeriod: AggregationPeriod? = null
    /**
     * The global list and the three numbered property-type lists are four independent fields;
     * setting one leaves the others untouched and null, and the class defines no link between
     * them.
     */
    @Serializable2(with = StringListSerializer::class)
    var propertyTypesGlobal: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var propertyTypes1: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var propertyTypes2: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var propertyTypes3: List<String>? = null
    @Serializable2(with = StringSerializer::class)
    var anonymousID: String? = null
    @Serializable2(with = BooleanSerializer::class)
    var hasImages: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var hasFloorPlans: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var nonImageMediaPresent: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var available: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var offMLS: Boolean? = null
    /**
     * The three "Required" counts are Ints and separate from the boolean hasImages and
     * hasFloorPlans flags; a count and a flag can both be set, and the class does not reconcile
     * them.
     */
    @Serializable2(with = IntSerializer::class)
    var imagesRequired: Int? = null
    @Serializable2(with = IntSerializer::class)
    var amenitiesRequired: Int? = null
    @Serializable2(with = IntSerializer::class)
    var featuresRequired: Int? = null
    @Serializable2(with = StringListSerializer::class)
    var listingDetailFieldsRequired: List<String>? = null
    /**
     * fieldsToExclude and fieldsToInclude are both plain string lists; a name can sit in both at
     * once, because this class defines no precedence between the two lists.
     */
    @Serializable2(with = StringListSerializer::class)
    var fieldsToExclude: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var fieldsToInclude: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var latestTransactionOnly: Boolean? = null
    /**
     * Facet count as an Int, held apart from facetFieldNames further down; either may be set
     * without the other.
     */
    @Serializable2(with = IntSerializer::class)
    var facetsNum: Int? = null
    /**
     * Carries no serializer annotation, unlike the string lists around it; its element type is the
     * nested CombinedFieldSort request type rather than a scalar.
     */
    var combinedSortOrders: List<CombinedFieldSort>? = null
    @Serializable2(with = StringListSerializer::class)
    var listingHashtags: List<String>? = null
    /**
     * Each key maps to a plain list of strings with no logic type; the WithLogicType map for the
     * same kind of detail further down is a separate field, and both can be set together.
     */
    var listingFreeTextDetails: Map<String, List<String>>? = null
    @Serializable2(with = StringListSerializer::class)
    var neighborhoods: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var counties: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var cities: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var streetPrefixes: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var streets: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var zipCodes: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var parking: List<String>? = null
    @Serializable2(with = StringSerializer::class)
    var userID: String? = null
    /**
     * The single geography string and the geographies list below are independent; filling one does
     * not fill or clear the other.
     */
    @Serializable2(with = StringSerializer::class)
    var geography: String? = null
    @Serializable2(with = StringListSerializer::class)
    var geographies: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var hasContactsInfo: Boolean? = null
    /**
     * Rental and sales transaction types are two separate enum lists, so a query can name values
     * from both kinds at once.
     */
    var rentalTransactionTypes: List<RentalTransactionType>? = null
    var salesTransactionTypes: List<SalesTransactionType>? = null
    @Serializable2(with = BooleanSerializer::class)
    var vow: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var includeInContract: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var includeOffMarket: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var allOffMarketStatuses: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var allStatuses: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var includeValuesInStats: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var acceptPartialListingsInStats: Boolean? = null
    @Serializable2(with = StringListSerializer::class)
    var extractStatsForFields: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var verified: Boolean? = null
    /**
     * Held as an Int next to the String cursor field further down; the class keeps both and does
     * not choose between them.
     */
    @Serializable2(with = IntSerializer::class)
    var start: Int? = null
    /**
     * maxDom is declared here, while its lower counterpart minDom sits much further down near the
     * map fields; both are Ints, and either can be set alone.
     */
    @Serializable2(with = IntSerializer::class)
    var maxDom: Int? = null
    @Serializable2(with = IntSerializer::class)
    var minCdom: Int? = null
    /**
     * Every date bound from here on is a Long, wide enough for a count such as 1,700,000,000,000
     * that overflows Int's 2,147,483,647; the unit of these counts is not fixed by this class.
     */
    @Serializable2(with = LongSerializer::class)
    var maxCloseDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxContractDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxListDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxDateEnterMarket: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxLoanDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minCloseDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minOwnershipTransferDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxOpenHouseDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minLocalOpenHouseDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxLocalOpenHouseDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minOpenHouseDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxRecordingDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxStoredLastModifiedStatus: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minContractDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minListDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minDateCreated: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minDateEnterMarket: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minDateExitMarket: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minLoanDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minLastModifiedFromFeed: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minLastStatusChangeDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minLatestStatusChangeDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minStoredLastModifiedStatus: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minImagesFirstReadyAt: Long? = null
    /**
     * Price-per-square-foot bounds are Doubles, so fractional limits such as 850.5 can be stored
     * exactly as given, within Double precision.
     */
    @Serializable2(with = DoubleSerializer::class)
    var minPricePerSquareFoot: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxPricePerSquareFoot: Double? = null
    /**
     * Both latency values are Longs, distinct from parentTimeoutMillis further down, which is only
     * an Int.
     */
    @Serializable2(with = LongSerializer::class)
    var mimicElasticSearchLatencyInMillis: Long? = null
    @Serializable2(with = LongSerializer::class)
    var mimicSearcherLatencyInMillis: Long? = null
    @Serializable2(with = BooleanSerializer::class)
    var exclusives: Boolean? = null
    /**
     * maxAge is an Int while maxAgeMilli is a Long; they are separate fields, so a query can carry
     * either, both or neither.
     */
    @Serializable2(with = IntSerializer::class)
    var maxAge: Int? = null
    @Serializable2(with = LongSerializer::class)
    var maxAgeMilli: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minDateAvailable: Long? = null
    @Serializable2(with = LongSerializer::class)
    var maxDateAvailable: Long? = null
    /**
     * Room and bathroom bounds are Doubles rather than Ints, so a half count such as 1.5 fits;
     * nothing here requires min to be at most max, and either bound may be set alone.
     */
    @Serializable2(with = DoubleSerializer::class)
    var minBedrooms: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxBedrooms: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var minTotalRooms: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxTotalRooms: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var minBathrooms: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxBathrooms: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var minTotalBathrooms: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxTotalBathrooms: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var minCobrokerFeePercent: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxCobrokerFeePercent: Double? = null
    /**
     * minPriceForManhattan has no max counterpart; it sits beside minPrice and maxPrice as an
     * independent third bound.
     */
    @Serializable2(with = DoubleSerializer::class)
    var minPrice: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var minPriceForManhattan: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxPrice: Double? = null
    @Serializable2(with = StringListSerializer::class)
    var schoolNames: List<String>? = null
    /**
     * Unlike the Double price fields, the close-to-list ratio bounds are Ints, so a fractional
     * ratio cannot be stored here.
     */
    @Serializable2(with = IntSerializer::class)
    var minClosePriceListPriceRatio: Int? = null
    @Serializable2(with = IntSerializer::class)
    var maxClosePriceListPriceRatio: Int? = null
    var listingTypes: List<ListingType>? = null
    @Serializable2(with = StringListSerializer::class)
    var propertyOwners: List<String>? = null
    @Serializable2(with = DoubleSerializer::class)
    var minRent: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxRent: Double? = null
    /**
     * A nested options object with no serializer annotation; null means none was supplied, and the
     * class does not fill in a default.
     */
    var periodSelectorOptions: PeriodSelectorOptions? = null
    @Serializable2(with = DoubleSerializer::class)
    var minSquareFootage: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxSquareFootage: Double? = null
    /**
     * Lot size has both an acres pair and a square-feet pair; the class does not convert between
     * units, so all four bounds can be set with values that disagree.
     */
    @Serializable2(with = DoubleSerializer::class)
    var minLotSizeAcres: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var minLotSizeSquareFeet: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxLotSizeSquareFeet: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxLotSizeAcres: Double? = null
    /**
     * The Reso story bounds are Doubles while minStories and maxStories below are Ints; these are
     * two separate pairs.
     */
    @Serializable2(with = DoubleSerializer::class)
    var minResoStories: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxResoStories: Double? = null
    @Serializable2(with = IntSerializer::class)
    var minStories: Int? = null
    @Serializable2(with = IntSerializer::class)
    var maxStories: Int? = null
    @Serializable2(with = StringListSerializer::class)
    var listingAgentIds: List<String>? = null
    @Serializable2(with = StringSerializer::class)
    var clientName: String? = null
    /**
     * The geohash flag and geohashLength are independent; the length is an Int that may be set
     * while the flag stays null, and adjustGeohashLength further down is a third separate flag.
     */
    @Serializable2(with = BooleanSerializer::class)
    var useGeohashID: Boolean? = null
    @Serializable2(with = IntSerializer::class)
    var geohashLength: Int? = null
    @Serializable2(with = IntSerializer::class)
    var debugLevel: Int? = null
    @Serializable2(with = StringSerializer::class)
    var datasetName: String? = null
    @Serializable2(with = StringListSerializer::class)
    var parcelNumbers: List<String>? = null
    /**
     * continuousZoomLevel is a flag next to an Int zoomLevel, so a fractional zoom cannot be
     * stored in zoomLevel itself.
     */
    @Serializable2(with = BooleanSerializer::class)
    var continuousZoomLevel: Boolean? = null
    @Serializable2(with = IntSerializer::class)
    var zoomLevel: Int? = null
    @Serializable2(with = BooleanSerializer::class)
    var enableGeohashClusters: Boolean? = null
    /**
     * A hash may appear in both listingIDSHAs and excludeListingIDSHAs; the class leaves that
     * overlap unresolved.
     */
    @Serializable2(with = StringListSerializer::class)
    var listingIDSHAs: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var excludeListingIDSHAs: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var sourceIds: List<String>? = null
    var optionalFieldsToInclude: List<SearchOptionalField>? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingNamePrefixes: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingNames: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingServiceLevel: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingOwnership: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingAddresses: List<String>? = null
    /**
     * ownerID here and the ownerIds list further down are separate fields, as are
     * managementCompany and managementCompanies below.
     */
    @Serializable2(with = StringSerializer::class)
    var ownerID: String? = null
    @Serializable2(with = StringSerializer::class)
    var managementCompany: String? = null
    @Serializable2(with = StringListSerializer::class)
    var managementCompanies: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var freeTextSubqueries: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var addressSubqueries: List<String>? = null
    /**
     * A list of Longs with no annotation, unlike the string lists that name StringListSerializer.
     */
    var longFacetFilterValues: List<Long>? = null
    @Serializable2(with = StringListSerializer::class)
    var experiments: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var hasFireplace: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var enableFallbackCache: Boolean? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingType: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var apartmentLayout: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var descriptionPhrases: List<String>? = null
    @Serializable2(with = IntSerializer::class)
    var minSchoolRating: Int? = null
    var accessTypes: List<AccessType>? = null
    var saleStatuses: List<SaleStatus>? = null
    var rentalStatuses: List<RentalStatus>? = null
    /**
     * Each detail name maps to one MaxMinLong; a second range for the same name replaces the first
     * rather than adding to it.
     */
    var listingDateDetails: Map<String, MaxMinLong>? = null
    /**
     * Relative ranges keyed the same way as listingDateDetails; the two maps are separate fields,
     * so one key may appear in both.
     */
    var relListingDateDetails: Map<String, RelativeDateRange>? = null
    var listingBoolDetails: Map<String, List<String>>? = null
    /**
     * Per-key UserType values held apart from the single userType below; the class defines no
     * order in which the two apply.
     */
    var userTypeOverrides: Map<String, UserType>? = null
    @Serializable2(with = UserType.Lookup.Serializer::class)
    var userType: UserType? = null
    var listingTextDetails: Map<String, List<String>>? = null
    /**
     * A Set, so naming the same filter twice keeps one entry; order of the names is not part of
     * its contract.
     */
    var negatedFilterNames: Set<String>? = null
    @Serializable2(with = ComparableScoringType.Lookup.Serializer::class)
    var comparableScoringType: ComparableScoringType? = null
    @Serializable2(with = BooleanSerializer::class)
    var latestChangeTypeOnly: Boolean? = null
    @Serializable2(with = ClusteringType.ClusteringTypeLookup.ClusteringTypeSerializer::class)
    var clusteringType: ClusteringType? = null
    @Serializable2(with = IntSerializer::class)
    var maxThumbnailsPerListing: Int? = null
    @Serializable2(with = IntSerializer::class)
    var maxOriginalsPerListing: Int? = null
    @Serializable2(with = BooleanSerializer::class)
    var elasticSearch: Boolean? = null
    /**
     * Cursor is a plain nullable String; together with start it is one of two independent fields
     * that both take part in paging-like positioning, with no rule here on which one wins.
     */
    @Serializable2(with = StringSerializer::class)
    var cursor: String? = null
    var latestStatusChange: List<LatestStatusChange>? = null
    @Serializable2(with = StringListSerializer::class)
    var features: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var shapeIds: List<String>? = null
    /**
     * Plain Ints rather than an enum list, so any Int value can be stored, including ones no enum
     * would name.
     */
    var complianceTypes: List<Int>? = null
    @Serializable2(with = PriceChangeType.PriceChangeTypeLookup.PriceChangeTypeSerializer::class)
    var lastPriceChange: PriceChangeType? = null
    @Serializable2(with = BooleanSerializer::class)
    var forceBoundaries: Boolean? = null
    var changeTypes: List<ChangeType>? = null
    @Serializable2(with = Availability.AvailabilityLookup.AvailabilitySerializer::class)
    var availability: Availability? = null
    /**
     * An Int, so its largest value is 2,147,483,647, about 24.8 days when counted in milliseconds.
     */
    @Serializable2(with = IntSerializer::class)
    var parentTimeoutMillis: Int? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxMonthlyFees: Double? = null
    @Serializable2(with = BooleanSerializer::class)
    var enableMergeGeohashClusters: Boolean? = null
    @Serializable2(with = IntSerializer::class)
    var gridSize: Int? = null
    /**
     * nePoint and swPoint are two separate GeoLocation fields; nothing here checks that they form
     * a valid box or that both are set.
     */
    var nePoint: GeoLocation? = null
    var swPoint: GeoLocation? = null
    /**
     * Map pixel width and height are separate Ints; either can be null while the other is set.
     */
    @Serializable2(with = IntSerializer::class)
    var mapPixelsX: Int? = null
    @Serializable2(with = IntSerializer::class)
    var mapPixelsY: Int? = null
    @Serializable2(with = BooleanSerializer::class)
    var returnSyndicatedInfos: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var returnListings: Boolean? = null
    /**
     * The lower bound paired with maxDom far above; the two are declared apart but are both plain
     * Ints.
     */
    @Serializable2(with = IntSerializer::class)
    var minDom: Int? = null
    @Serializable2(with = StringListSerializer::class)
    var accessNotes: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var addresses: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var adjustGeohashLength: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var adjustLatLonBoundaries: Boolean? = null
    @Serializable2(with = StringListSerializer::class)
    var agentGeos: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var agentSearch: Boolean? = null
    /**
     * Exact bedroom and bathroom values as Double lists, held next to the min/max bounds above;
     * both forms can be set at once.
     */
    var bathrooms: List<Double>? = null
    var bedrooms: List<Double>? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingAccess: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingAge: List<String>? = null
    var buildingAgreementTypes: List<BuildingAgreementType>? = null
    @Serializable2(with = StringListSerializer::class)
    var buildingIDSHAs: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var calculateAggregatedStats: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var catsOK: Boolean? = null
    /**
     * A single centre point and a list of circles are independent geometry inputs; the class does
     * not combine them with the shape strings further down.
     */
    var centerPoint: GeoLocation? = null
    var circles: List<GeoCircle>? = null
    var compassListingTypes: List<CompassListingType>? = null
    var compassPropertyIds: List<Long>? = null
    var compositeListingDetails: List<CompositeListingDetails>? = null
    @Serializable2(with = StringListSerializer::class)
    var connectedGeos: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var contributingDatasets: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var dogsOK: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var enableDensityThresholdForGranularClustering: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var excludeConsumerSearchable: Boolean? = null
    @Serializable2(with = StringListSerializer::class)
    var excludeFeedListingIds: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var excludeOwned: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var excludePendingSales: Boolean? = null
    /**
     * A GeoJSON document held as a raw String; this class does not parse or validate it.
     */
    @Serializable2(with = StringSerializer::class)
    var excludeShapeGeoJSON: String? = null
    @Serializable2(with = StringListSerializer::class)
    var facetFieldNames: List<String>? = null
    var feeTypes: List<SearchFeeType>? = null
    @Serializable2(with = StringListSerializer::class)
    var feedListingIds: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var feedListingsSearch: Boolean? = null
    @Serializable2(with = StringListSerializer::class)
    var floors: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var hasFutureOpenHouses: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var hasOpenHousesThisWeekend: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var includeFullAddress: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var includePrivateOpenHouses: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var includeShortTermRentals: Boolean? = null
    /**
     * The three per-field unknown flags sit beside the includeUnknownValues list below; a field
     * can be named in the list and also have its own flag set, and the class decides nothing
     * between them.
     */
    @Serializable2(with = BooleanSerializer::class)
    var includeUnknownBathrooms: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var includeUnknownBedrooms: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var includeUnknownSquareFootage: Boolean? = null
    var includeUnknownValues: List<UnknownValueField>? = null
    @Serializable2(with = BooleanSerializer::class)
    var includeUnratedSchools: Boolean? = null
    /**
     * A list of FILTER_REASON values with no annotation, in line with the other enum lists.
     */
    var includedFilters: List<FILTER_REASON>? = null
    var interestRateTypes: List<InterestRateType>? = null
    @Serializable2(with = BooleanSerializer::class)
    var internalOnly: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var isNewBuilding: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var isNewDevelopment: Boolean? = null
    var lenderTypes: List<LenderType>? = null
    @Serializable2(with = StringListSerializer::class)
    var lenders: List<String>? = null
    /**
     * The WithLogicType maps pair each key with values and a logic type; they stand beside the
     * plain listingBoolDetails, listingFreeTextDetails and listingTextDetails maps, and a key may
     * be present in both forms.
     */
    var listingBoolDetailsWithLogicType: Map<String, StringValuesWithLogicType>? = null
    var listingFreeTextDetailsWithLogicType: Map<String, StringValuesWithLogicType>? = null
    /**
     * Numeric details keyed by name, one MaxMinLimits per key; the WithLogicType map on the next
     * line is a separate field.
     */
    var listingNumericDetails: Map<String, MaxMinLimits>? = null
    var listingNumericDetailsWithLogicType: Map<String, MinMaxPairValuesWithLogicType>? = null
    var listingTextDetailsWithLogicType: Map<String, StringValuesWithLogicType>? = null
    /**
     * Location ids as Longs and structured Location entries are two separate lists, and either may
     * be empty or null.
     */
    var locationIds: List<Long>? = null
    var locations: List<Location>? = null
    @Serializable2(with = StringListSerializer::class)
    var majorContributingDatasets: List<String>? = null
    /**
     * One nested object for map searches, separate from the flat map fields such as nePoint,
     * zoomLevel and gridSize above.
     */
    var mapSearchProperties: MapSearchProperties? = null
    @Serializable2(with = IntSerializer::class)
    var maxBuildingFloors: Int? = null
    @Serializable2(with = IntSerializer::class)
    var maxBuildingYearOpened: Int? = null
    /**
     * maxCdom and maxComputedDom are two separate Int bounds; setting one does not set the other.
     */
    @Serializable2(with = IntSerializer::class)
    var maxCdom: Int? = null
    @Serializable2(with = IntSerializer::class)
    var maxComputedDom: Int? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxLastSoldPrice: Double? = null
    @Serializable2(with = LongSerializer::class)
    var maxLastStatusChangeDate: Long? = null
    @Serializable2(with = IntSerializer::class)
    var maxListingsPerCluster: Int? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxMinimumDownPaymentPercentage: Double? = null
    @Serializable2(with = LongSerializer::class)
    var maxOwnershipTransferDate: Long? = null
    @Serializable2(with = IntSerializer::class)
    var maxResultsForGranularClustering: Int? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxTotalMonthlySalesCharges: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxTotalMonthlySalesChargesInclTaxes: Double? = null
    @Serializable2(with = IntSerializer::class)
    var maxTotalParkingSpaces: Int? = null
    @Serializable2(with = DoubleSerializer::class)
    var maxTownhouseWidth: Double? = null
    @Serializable2(with = IntSerializer::class)
    var maxYearBuilt: Int? = null
    @Serializable2(with = IntSerializer::class)
    var minBuildingFloors: Int? = null
    @Serializable2(with = IntSerializer::class)
    var minBuildingYearOpened: Int? = null
    @Serializable2(with = DoubleSerializer::class)
    var minComparableScore: Double? = null
    @Serializable2(with = IntSerializer::class)
    var minComputedDom: Int? = null
    @Serializable2(with = IntSerializer::class)
    var minDistanceBetweenClustersInPixels: Int? = null
    @Serializable2(with = DoubleSerializer::class)
    var minGeohashDistanceInKm: Double? = null
    @Serializable2(with = LongSerializer::class)
    var minLastMajorUpdate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minLastOffMarketDate: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minLastPriceChangeDate: Long? = null
    @Serializable2(with = DoubleSerializer::class)
    var minLastSoldPrice: Double? = null
    @Serializable2(with = LongSerializer::class)
    var minLastUpdated: Long? = null
    @Serializable2(with = LongSerializer::class)
    var minLatestPriceChangeDate: Long? = null
    @Serializable2(with = DoubleSerializer::class)
    var minMinimumDownPaymentPercentage: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var minRating: Double? = null
    @Serializable2(with = LongSerializer::class)
    var minRecordingDate: Long? = null
    @Serializable2(with = DoubleSerializer::class)
    var minTotalMonthlySalesCharges: Double? = null
    @Serializable2(with = DoubleSerializer::class)
    var minTotalMonthlySalesChargesInclTaxes: Double? = null
    @Serializable2(with = IntSerializer::class)
    var minTotalParkingSpaces: Int? = null
    @Serializable2(with = DoubleSerializer::class)
    var minTownhouseWidth: Double? = null
    @Serializable2(with = IntSerializer::class)
    var minYearBuilt: Int? = null
    @Serializable2(with = StringListSerializer::class)
    var mlsNeighborhoods: List<String>? = null
    /**
     * The panel source enum, its data object and its name String are three separate fields; the
     * class does not check that they agree.
     */
    @Serializable2(with = MlsPanelSource.ValueLookup.Serializer::class)
    var mlsPanelSource: MlsPanelSource? = null
    var mlsPanelSourceData: MlsPanelSourceData? = null
    @Serializable2(with = StringSerializer::class)
    var mlsPanelSourceName: String? = null
    var mortgageTypes: List<MortgageType>? = null
    @Serializable2(with = StringListSerializer::class)
    var mrisIds: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var onlyActiveTier: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var onlyPrivateOpenHouses: Boolean? = null
    @Serializable2(with = BooleanSerializer::class)
    var onlyPublicOpenHouses: Boolean? = null
    @Serializable2(with = StringListSerializer::class)
    var ownerIds: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var ownerNames: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var ownerTypes: List<String>? = null
    var privateSchoolIds: List<Long>? = null
    @Serializable2(with = StringListSerializer::class)
    var privateSchoolNames: List<String>? = null
    /**
     * Each relative range stands beside the absolute Long bounds for the same kind of date, such
     * as minCloseDate and maxCloseDate; both forms can be set.
     */
    var relAvailableDate: RelativeDateRange? = null
    var relCloseDate: RelativeDateRange? = null
    var relContractDate: RelativeDateRange? = null
    var relLastSoldDate: RelativeDateRange? = null
    var relListDate: RelativeDateRange? = null
    var relLoanDate: RelativeDateRange? = null
    var relOpenHouseDate: RelativeDateRange? = null
    var relOwnershipDate: RelativeDateRange? = null
    @Serializable2(with = ResultDetailLevel.ResultDetailLevelLookup.ResultDetailLevelSerializer::class)
    var resultDetailLevel: ResultDetailLevel? = null
    var roles: List<Role>? = null
    var schoolDistrictIds: List<Long>? = null
    /**
     * A Set of SchoolLevel, so a repeated level collapses to one entry, unlike the school-id and
     * school-name lists around it.
     */
    var schoolLevels: Set<SchoolLevel>? = null
    @Serializable2(with = BooleanSerializer::class)
    var seniorCommunity: Boolean? = null
    /**
     * Shape and shapeGeoJSON are both raw Strings held independently of shapeIds and
     * excludeShapeGeoJSON.
     */
    @Serializable2(with = StringSerializer::class)
    var shape: String? = null
    @Serializable2(with = StringSerializer::class)
    var shapeGeoJSON: String? = null
    @Serializable2(with = ShortTermRentalPeriods.CodeLookup.Serializer::class)
    var shortTermRentalPeriod: ShortTermRentalPeriods? = null
    var shortTermRentalStatuses: List<ShortTermRentalStatus>? = null
    @Serializable2(with = BooleanSerializer::class)
    var skipCache: Boolean? = null
    var sortByListingDetails: List<ListingDetailFieldSort>? = null
    /**
     * The single sortOrder and the sortOrders list are both kept; the class defines no precedence
     * between them or combinedSortOrders.
     */
    @Serializable2(with = SORT_ORDER.ValueLookup.Serializer::class)
    var sortOrder: SORT_ORDER? = null
    var sortOrders: List<SORT_ORDER>? = null
    @Serializable2(with = SyndicationType.Lookup.Serializer::class)
    var syndicationType: SyndicationType? = null
    /**
     * Exact total-bath and total-room values as Double lists, next to the min/max Double bounds
     * declared above.
     */
    var totalBathrooms: List<Double>? = null
    var totalRooms: List<Double>? = null
    /**
     * Transit lines use their own nested query type with no annotation.
     */
    var transitLines: List<TransitLineQuery>? = null
    @Serializable2(with = StringListSerializer::class)
    var unitLines: List<String>? = null
    @Serializable2(with = StringSerializer::class)
    var userEmail: String? = null
    @Serializable2(with = BooleanSerializer::class)
    var valuationSearch: Boolean? = null
    @Serializable2(with = StringListSerializer::class)
    var waterAccess: List<String>? = null
    @Serializable2(with = BooleanSerializer::class)
    var waterfrontYn: Boolean? = null
    @Serializable2(with = StringListSerializer::class)
    var zoningCodePrefixes: List<String>? = null
    @Serializable2(with = StringListSerializer::class)
    var zoningCodes: List<String>? = null

    /**
     * Declared empty; it is the object the class header calls serializer() on to hand Model its
     * serializer, a function the kotlinx.serialization plugin supplies for a class that names a
     * custom serializer.
     */
    companion object
}
