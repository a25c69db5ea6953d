/*
 * Describes the serialized shape of a search query as an ordered list of named elements, each
 * paired with the descriptor of its Kotlin type. The singleton object acts as a builder action.
 * When it is invoked with a ClassSerialDescriptorBuilder, it registers each element in sequence,
 * and the position of each call becomes that element's index in the finished descriptor. Element
 * descriptors come from runtime serializer lookup on reified KTypes, so types such as GeoLocation
 * or RelativeDateRange contribute their own nested descriptors. No state is kept between calls,
 * and each invocation replays the same sequence against whatever builder is passed in.
 */
package apiv3.serializers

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
import apiv3.gen.search.search.AggregationPeriod
import apiv3.gen.search.search.Availability
import apiv3.gen.search.search.ClusteringType
import apiv3.gen.search.search.CombinedFieldSort
import apiv3.gen.search.search.CompositeListingDetails
import apiv3.gen.search.search.FILTER_REASON
import apiv3.gen.search.search.LatestStatusChange
import apiv3.gen.search.search.ListingDetailFieldSort
import apiv3.gen.search.search.Location
import apiv3.gen.search.search.MapSearchProperties
import apiv3.gen.search.search.MaxMinLimits
import apiv3.gen.search.search.MaxMinLong
import apiv3.gen.search.search.MlsPanelSource
import apiv3.gen.search.search.MlsPanelSourceData
import apiv3.gen.search.search.PeriodSelectorOptions
import apiv3.gen.search.search.PriceChangeType
import apiv3.gen.search.search.ResultDetailLevel
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.search.search.SchoolLevel
import apiv3.gen.search.search.SyndicationType
import apiv3.gen.search.search.TransitLineQuery
import apiv3.gen.search.search.UnknownValueField
import apiv3.gen.search.searchcommon.SearchOptionalField
import apiv3.gen.user.user.Role

import kotlin.reflect.typeOf

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.serializer

/**
 * The object implements the function type instead of being written as a lambda, so one named
 * instance can be passed wherever a builder action taking a ClassSerialDescriptorBuilder is
 * expected. Kotlin lets a value of this type stand in for the receiver form
 * ClassSerialDescriptorBuilder.() -> Unit. Being internal, it is reachable only from this module,
 * and because it holds no fields it can be reused across builds.
 */
internal object SearchQuerySerializerDescriptor : ((ClassSerialDescriptorBuilder) -> Unit) {
  /**
   * Makes one element call per field, in source order, and returns nothing; the result lives
   * entirely in the builder. Each call passes the element name, the descriptor of a serializer
   * resolved from typeOf, an empty annotation list, and false for isOptional. Because
   * serializer(KType) resolves at run time, a type with no obtainable serializer throws a
   * SerializationException from here, and the descriptor is never completed. The builder rejects a
   * name registered twice with IllegalArgumentException, and names are compared exactly, letter
   * case included.
   */
  override fun invoke(builder: ClassSerialDescriptorBuilder) {
    // This is index 0. The false argument makes isElementOptional(0) report false. That flag is
    // metadata only, so whether an absent key is an error is decided by whichever serializer
    // decodes with this descriptor. The empty list means getElementAnnotations(0) returns nothing,
    // and the same holds for each later element, so formats that read per-element annotations find
    // none anywhere in this descriptor.
    builder.element("acceptPartialListingsInStats", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // This is index 1. typeOf<List<String>>() resolves to a list serializer whose descriptor has
    // StructureKind.LIST and a single String element descriptor. The list type itself is
    // non-nullable, so isNullable is false even though an empty list still fits the shape.
    builder.element("accessNotes", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // The question mark sits on the entry type, not on the list. The outer descriptor stays
    // non-nullable, while its element descriptor reports isNullable true, so an array containing
    // null entries matches this element's description.
    builder.element("accessTypes", serializer(typeOf<List<AccessType?>>())
        .descriptor, listOf(), false)
    // Elements are laid out in character-code order, where uppercase letters sort before
    // lowercase. That is why addressSubqueries (index 3) precedes addresses (index 4): uppercase S
    // has a lower code than lowercase e. Following the same rule when inserting keeps the sequence
    // consistent, but any insertion shifts the index of every element after it.
    builder.element("addressSubqueries", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("addresses", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // Boolean elements resolve to the built-in primitive serializer, whose descriptor has
    // PrimitiveKind.BOOLEAN. The type is non-nullable, so both isElementOptional and the
    // descriptor's isNullable come back false here.
    builder.element("adjustGeohashLength", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("adjustLatLonBoundaries", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("agentGeos", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("agentSearch", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // This is a single, non-list AggregationPeriod value. Its descriptor comes from whatever
    // serializer the runtime lookup finds for that type, so a change to AggregationPeriod's own
    // serial form changes this element's shape without any edit here.
    builder.element("aggregationPeriod", serializer(typeOf<AggregationPeriod>()).descriptor, listOf(), false)
    builder.element("allOffMarketStatuses", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("allStatuses", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // Int elements get PrimitiveKind.INT descriptors. No range is expressed in the descriptor, so
    // it admits any Int, including zero and negative values.
    builder.element("amenitiesRequired", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("anonymousId", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("apartmentLayout", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("apartmentOutdoorSpace", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("availability", serializer(typeOf<Availability>()).descriptor, listOf(), false)
    builder.element("available", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // This is a List<Double>, not a single value. The descriptor is LIST kind with a
    // PrimitiveKind.DOUBLE element, so fractional values such as 1.5 fit the described shape.
    builder.element("bathrooms", serializer(typeOf<List<Double>>())
        .descriptor, listOf(), false)
    builder.element("bedrooms", serializer(typeOf<List<Double>>())
        .descriptor, listOf(), false)
    builder.element("buildingAccess", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("buildingAddresses", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("buildingAge", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // The entries are nullable BuildingAgreementType, the same pattern as accessTypes: the list is
    // non-null, and its element descriptor reports isNullable true.
    builder.element("buildingAgreementTypes", serializer(typeOf<List<BuildingAgreementType?>>())
        .descriptor, listOf(), false)
    builder.element("buildingIdSHAs", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("buildingNamePrefixes", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("buildingNames", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("buildingOwnership", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("buildingServiceLevel", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("buildingType", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("calculateAggregatedStats", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("catsOk", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // centerPoint, nePoint and swPoint all resolve serializer(typeOf<GeoLocation>()), so they
    // share one element shape. A change to GeoLocation's serial form alters all three elements at
    // once.
    builder.element("centerPoint", serializer(typeOf<GeoLocation>()).descriptor, listOf(), false)
    // Unlike accessTypes, the entries here are non-nullable ChangeType, so the list's element
    // descriptor reports isNullable false. Adding or removing the question mark changes the
    // described shape, not just the Kotlin type.
    builder.element("changeTypes", serializer(typeOf<List<ChangeType>>())
        .descriptor, listOf(), false)
    // Each GeoCircle entry is described by GeoCircle's own serializer, nested one level below the
    // LIST-kind descriptor.
    builder.element("circles", serializer(typeOf<List<GeoCircle>>())
        .descriptor, listOf(), false)
    builder.element("cities", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("clientName", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("clusteringType", serializer(typeOf<ClusteringType>()).descriptor, listOf(), false)
    builder.element("combinedSortOrders", serializer(typeOf<List<CombinedFieldSort>>())
        .descriptor, listOf(), false)
    builder.element("comparableScoringType", serializer(typeOf<ComparableScoringType>()).descriptor, listOf(), false)
    builder.element("compassListingTypes", serializer(typeOf<List<CompassListingType?>>())
        .descriptor, listOf(), false)
    // Long-typed identifiers get PrimitiveKind.LONG element descriptors. Switching this list to
    // Int would narrow the described range from 64 to 32 bits.
    builder.element("compassPropertyIds", serializer(typeOf<List<Long>>())
        .descriptor, listOf(), false)
    builder.element("complianceTypes", serializer(typeOf<List<Int>>())
        .descriptor, listOf(), false)
    builder.element("compositeListingDetails", serializer(typeOf<List<CompositeListingDetails>>())
        .descriptor, listOf(), false)
    builder.element("connectedGeos", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("continuousZoomLevel", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("contributingDatasets", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("counties", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // String elements use PrimitiveKind.STRING. The type is non-nullable, so the descriptor marks
    // cursor as not nullable, and a JSON null for it does not match the described shape.
    builder.element("cursor", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("datasetName", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("debugLevel", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("descriptionPhrases", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("dogsOk", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("elasticSearch", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("enableDensityThresholdForGranularClustering", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("enableFallbackCache", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("enableGeohashClusters", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("enableMergeGeohashClusters", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("excludeConsumerSearchable", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("excludeFeedListingIds", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("excludeListingIdSHAs", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("excludeOwned", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("excludePendingSales", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("excludeShapeGeoJson", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("exclusives", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("experiments", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("extractStatsForFields", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("facetFieldNames", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("facetsNum", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("features", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("featuresRequired", serializer(typeOf<Int>()).descriptor, listOf(), false)
    // feeTypes precedes feedListingIds because the uppercase T in feeTypes has a lower character
    // code than the lowercase d.
    builder.element("feeTypes", serializer(typeOf<List<SearchFeeType?>>())
        .descriptor, listOf(), false)
    builder.element("feedListingIds", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("feedListingsSearch", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("fieldsToExclude", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("fieldsToInclude", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("floors", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("forceBoundaries", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("freeTextSubqueries", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("geographies", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("geography", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("geohashLength", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("gridSize", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("hasContactsInfo", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("hasFireplace", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("hasFloorPlans", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("hasFutureOpenHouses", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("hasImages", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("hasOpenHousesThisWeekend", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("imagesRequired", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("includeFullAddress", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includeInContract", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includeOffMarket", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includePrivateOpenHouses", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includeShortTermRentals", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includeUnknownBathrooms", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includeUnknownBedrooms", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includeUnknownSquareFootage", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // The same code-point rule applies around here. Uppercase U and V sort before lowercase d, so
    // includeUnknownValues, includeUnratedSchools and includeValuesInStats all come ahead of
    // includedFilters.
    builder.element("includeUnknownValues", serializer(typeOf<List<UnknownValueField?>>())
        .descriptor, listOf(), false)
    builder.element("includeUnratedSchools", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includeValuesInStats", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("includedFilters", serializer(typeOf<List<FILTER_REASON?>>())
        .descriptor, listOf(), false)
    builder.element("interestRateTypes", serializer(typeOf<List<InterestRateType?>>())
        .descriptor, listOf(), false)
    builder.element("internalOnly", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("isNewBuilding", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("isNewDevelopment", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("lastPriceChange", serializer(typeOf<PriceChangeType>()).descriptor, listOf(), false)
    builder.element("latestChangeTypeOnly", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("latestStatusChange", serializer(typeOf<List<LatestStatusChange>>())
        .descriptor, listOf(), false)
    builder.element("latestTransactionOnly", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("laundry", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("lenderTypes", serializer(typeOf<List<LenderType?>>())
        .descriptor, listOf(), false)
    builder.element("lenders", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("listingAgentIds", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // Map-typed elements get a descriptor of StructureKind.MAP, with String as the key descriptor
    // and, here, a list of strings as the value descriptor. In JSON such a map appears as an
    // object with arbitrary string keys, not as further named elements of this descriptor.
    builder.element("listingBoolDetails", serializer(typeOf<Map<String, List<String>>>())
        .descriptor, listOf(), false)
    // Several listing detail maps have a WithLogicType sibling whose values are
    // StringValuesWithLogicType or MinMaxPairValuesWithLogicType instead of bare lists or limits.
    // The two are separate elements with separate indices, and nothing here ties them together or
    // says which one applies when both are set.
    builder.element("listingBoolDetailsWithLogicType", serializer(typeOf<Map<String, StringValuesWithLogicType>>())
        .descriptor, listOf(), false)
    // Values are MaxMinLong, whose descriptor is nested as the MAP value descriptor. Each key maps
    // to one such value, never a list.
    builder.element("listingDateDetails", serializer(typeOf<Map<String, MaxMinLong>>())
        .descriptor, listOf(), false)
    builder.element("listingDetailFieldsRequired", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("listingDetailsAllowPartialMatch", serializer(typeOf<Map<String, StringValuesWithLogicType>>())
        .descriptor, listOf(), false)
    builder.element("listingFreeTextDetails", serializer(typeOf<Map<String, List<String>>>())
        .descriptor, listOf(), false)
    builder.element("listingFreeTextDetailsWithLogicType", serializer(typeOf<Map<String, StringValuesWithLogicType>>())
        .descriptor, listOf(), false)
    builder.element("listingHashtags", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // listingIdSHAs sorts before listingIdShaForComparableScoring because uppercase H precedes
    // lowercase h. The names differ only in the case of those letters at that point, and the
    // builder's duplicate check compares names exactly, so both register as distinct elements.
    builder.element("listingIdSHAs", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("listingIdShaForComparableScoring", serializer(typeOf<String>()).descriptor, listOf(), false)
    // Numeric detail limits use MaxMinLimits values, a different type from the MaxMinLong used by
    // listingDateDetails. The two maps therefore describe different value shapes even though both
    // are keyed by String.
    builder.element("listingNumericDetails", serializer(typeOf<Map<String, MaxMinLimits>>())
        .descriptor, listOf(), false)
    builder.element("listingNumericDetailsWithLogicType", serializer(typeOf<Map<String, MinMaxPairValuesWithLogicType>>())
        .descriptor, listOf(), false)
    builder.element("listingTextDetails", serializer(typeOf<Map<String, List<String>>>())
        .descriptor, listOf(), false)
    builder.element("listingTextDetailsWithLogicType", serializer(typeOf<Map<String, StringValuesWithLogicType>>())
        .descriptor, listOf(), false)
    builder.element("listingTypes", serializer(typeOf<List<ListingType?>>())
        .descriptor, listOf(), false)
    builder.element("locationIds", serializer(typeOf<List<Long>>())
        .descriptor, listOf(), false)
    // Location entries are described by Location's serializer. locationIds, just above, carries
    // plain Long values, so the two elements have unrelated shapes.
    builder.element("locations", serializer(typeOf<List<Location>>())
        .descriptor, listOf(), false)
    builder.element("longFacetFilterValues", serializer(typeOf<List<Long>>())
        .descriptor, listOf(), false)
    builder.element("majorContributingDatasets", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("managementCompanies", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("managementCompany", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("mapPixelsX", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("mapPixelsY", serializer(typeOf<Int>()).descriptor, listOf(), false)
    // A single MapSearchProperties value is nested here as a whole descriptor, not flattened. Its
    // own fields are not elements of this descriptor.
    builder.element("mapSearchProperties", serializer(typeOf<MapSearchProperties>()).descriptor, listOf(), false)
    // The max-prefixed run begins here. Each bound is its own element with its own primitive type,
    // and the descriptor records nothing that pairs it with a min-prefixed element or requires the
    // minimum not to exceed the maximum.
    builder.element("maxAge", serializer(typeOf<Int>()).descriptor, listOf(), false)
    // maxAge is Int while maxAgeMilli is Long, so these neighbouring elements have different
    // primitive kinds. A value such as 3,000,000,000 is beyond Int range and fits only the Long
    // one.
    builder.element("maxAgeMilli", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxBathrooms", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxBedrooms", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxBuildingFloors", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxBuildingYearOpened", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxCDOM", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxCloseDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    // This element is Int, unlike maxPrice and maxLastSoldPrice, which are Double, so a fractional
    // value such as 97.5 does not fit its described type.
    builder.element("maxClosePriceListPriceRatio", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxCobrokerFeePercent", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxComputedDOM", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxContractDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    // maxDOM comes after maxContractDate and before maxDateAvailable. After the shared maxD,
    // uppercase O has a lower code than lowercase a.
    builder.element("maxDOM", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxDateAvailable", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxDateEnterMarket", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxLastSoldPrice", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxLastStatusChangeDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxListDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxListingsPerCluster", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxLoanDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxLocalOpenHouseDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxLotSizeAcres", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxLotSizeSquareFeet", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxMinimumDownPaymentPercentage", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxMonthlyFees", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxOpenHouseDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxOriginalsPerListing", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxOwnershipTransferDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    // Prices are Double here, so the descriptor is PrimitiveKind.DOUBLE, and whole and fractional
    // values alike fit.
    builder.element("maxPrice", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxPricePerSquareFoot", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxRecordingDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxRent", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxResoStories", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxResultsForGranularClustering", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxSquareFootage", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxStoredLastModifiedStatus", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("maxStories", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxThumbnailsPerListing", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxTotalBathrooms", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxTotalMonthlySalesCharges", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxTotalMonthlySalesChargesInclTaxes", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxTotalParkingSpaces", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("maxTotalRooms", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxTownhouseWidth", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("maxYearBuilt", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("mimicElasticSearchLatencyInMillis", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("mimicSearcherLatencyInMillis", serializer(typeOf<Long>()).descriptor, listOf(), false)
    // The min-prefixed run starts here and mirrors many max-prefixed names, such as minBathrooms
    // against maxBathrooms, both Double. Each is an independent element, so changing one bound's
    // type does not carry over to its partner.
    builder.element("minBathrooms", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minBedrooms", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minBuildingFloors", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minBuildingYearOpened", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minCDOM", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minCloseDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minClosePriceListPriceRatio", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minCobrokerFeePercent", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minComparableScore", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minComputedDOM", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minContractDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minDOM", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minDateAvailable", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minDateCreated", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minDateEnterMarket", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minDateExitMarket", serializer(typeOf<Long>()).descriptor, listOf(), false)
    // minDistanceBetweenClustersInPixels sorts after minDateExitMarket because i follows a at the
    // fifth character.
    builder.element("minDistanceBetweenClustersInPixels", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minGeohashDistanceInKm", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minImagesFirstReadyAt", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLastMajorUpdate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLastModifiedFromFeed", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLastOffMarketDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLastPriceChangeDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLastSoldPrice", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minLastStatusChangeDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLastUpdated", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLatestPriceChangeDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLatestStatusChangeDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minListDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLoanDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLocalOpenHouseDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minLotSizeAcres", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minLotSizeSquareFeet", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minMinimumDownPaymentPercentage", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minOpenHouseDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minOwnershipTransferDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minPrice", serializer(typeOf<Double>()).descriptor, listOf(), false)
    // minPriceForManhattan sits between minPrice and minPricePerSquareFoot. A name sorts before
    // any longer name it is a prefix of, and F precedes P.
    builder.element("minPriceForManhattan", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minPricePerSquareFoot", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minRating", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minRecordingDate", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minRent", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minResoStories", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minSchoolRating", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minSquareFootage", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minStoredLastModifiedStatus", serializer(typeOf<Long>()).descriptor, listOf(), false)
    builder.element("minStories", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minTotalBathrooms", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minTotalMonthlySalesCharges", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minTotalMonthlySalesChargesInclTaxes", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minTotalParkingSpaces", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("minTotalRooms", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minTownhouseWidth", serializer(typeOf<Double>()).descriptor, listOf(), false)
    builder.element("minYearBuilt", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("mlsNeighborhoods", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // Three related elements follow: a MlsPanelSource value, a MlsPanelSourceData value and a
    // String. Each is described independently by its own serializer.
    builder.element("mlsPanelSource", serializer(typeOf<MlsPanelSource>()).descriptor, listOf(), false)
    builder.element("mlsPanelSourceData", serializer(typeOf<MlsPanelSourceData>()).descriptor, listOf(), false)
    builder.element("mlsPanelSourceName", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("mortgageTypes", serializer(typeOf<List<MortgageType?>>())
        .descriptor, listOf(), false)
    builder.element("mrisIds", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("nePoint", serializer(typeOf<GeoLocation>()).descriptor, listOf(), false)
    // Set<String> resolves to a set serializer whose descriptor still has StructureKind.LIST, so
    // on the wire it looks like an array. nePoint precedes this element because uppercase P sorts
    // before lowercase g.
    builder.element("negatedFilterNames", serializer(typeOf<Set<String>>())
        .descriptor, listOf(), false)
    builder.element("neighborhoods", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("nonImageMediaPresent", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // num is a plain Int element. The descriptor does not exclude zero or negative values for it.
    builder.element("num", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("offMls", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("onlyActiveTier", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("onlyPrivateOpenHouses", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("onlyPublicOpenHouses", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // The entries are nullable SearchOptionalField, so this list's element descriptor reports
    // isNullable true while the list itself does not.
    builder.element("optionalFieldsToInclude", serializer(typeOf<List<SearchOptionalField?>>())
        .descriptor, listOf(), false)
    // ownerId is a String and ownerIds is a List<String>, so they are separate elements of
    // different kinds, PrimitiveKind.STRING and StructureKind.LIST. The singular name sorts first
    // because it is a prefix of the plural.
    builder.element("ownerId", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("ownerIds", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("ownerNames", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("ownerTypes", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("parcelNumbers", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("parentTimeoutMillis", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("parking", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("periodSelectorOptions", serializer(typeOf<PeriodSelectorOptions>()).descriptor, listOf(), false)
    builder.element("privateSchoolIds", serializer(typeOf<List<Long>>())
        .descriptor, listOf(), false)
    builder.element("privateSchoolNames", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("propertyOwners", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // propertyTypes1, 2, 3 and Global are four sibling List<String> elements. Digits sort before
    // uppercase letters, which places propertyTypesGlobal last of the four.
    builder.element("propertyTypes1", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("propertyTypes2", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("propertyTypes3", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("propertyTypesGlobal", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("rawQuery", serializer(typeOf<String>()).descriptor, listOf(), false)
    // Each rel-prefixed date element resolves its own serializer lookup for RelativeDateRange, so
    // they all share one shape, and relListingDateDetails uses the same type for its map values.
    builder.element("relAvailableDate", serializer(typeOf<RelativeDateRange>()).descriptor, listOf(), false)
    builder.element("relCloseDate", serializer(typeOf<RelativeDateRange>()).descriptor, listOf(), false)
    builder.element("relContractDate", serializer(typeOf<RelativeDateRange>()).descriptor, listOf(), false)
    builder.element("relLastSoldDate", serializer(typeOf<RelativeDateRange>()).descriptor, listOf(), false)
    builder.element("relListDate", serializer(typeOf<RelativeDateRange>()).descriptor, listOf(), false)
    // This is a String-keyed MAP whose value descriptor is RelativeDateRange. It parallels
    // listingDateDetails, which uses MaxMinLong values instead.
    builder.element("relListingDateDetails", serializer(typeOf<Map<String, RelativeDateRange>>())
        .descriptor, listOf(), false)
    builder.element("relLoanDate", serializer(typeOf<RelativeDateRange>()).descriptor, listOf(), false)
    builder.element("relOpenHouseDate", serializer(typeOf<RelativeDateRange>()).descriptor, listOf(), false)
    builder.element("relOwnershipDate", serializer(typeOf<RelativeDateRange>()).descriptor, listOf(), false)
    builder.element("rentalStatuses", serializer(typeOf<List<RentalStatus?>>())
        .descriptor, listOf(), false)
    builder.element("rentalTransactionTypes", serializer(typeOf<List<RentalTransactionType?>>())
        .descriptor, listOf(), false)
    builder.element("resultDetailLevel", serializer(typeOf<ResultDetailLevel>()).descriptor, listOf(), false)
    builder.element("returnListings", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("returnSyndicatedInfos", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    // Role entries are non-nullable, matching changeTypes rather than the nullable-entry lists
    // such as saleStatuses just below.
    builder.element("roles", serializer(typeOf<List<Role>>())
        .descriptor, listOf(), false)
    builder.element("saleStatuses", serializer(typeOf<List<SaleStatus?>>())
        .descriptor, listOf(), false)
    builder.element("salesTransactionTypes", serializer(typeOf<List<SalesTransactionType?>>())
        .descriptor, listOf(), false)
    builder.element("schoolDistrictIds", serializer(typeOf<List<Long>>())
        .descriptor, listOf(), false)
    // This is a Set with nullable SchoolLevel entries: LIST kind on the outside and a nullable
    // element descriptor inside. It combines the patterns seen in negatedFilterNames and
    // accessTypes.
    builder.element("schoolLevels", serializer(typeOf<Set<SchoolLevel?>>())
        .descriptor, listOf(), false)
    builder.element("schoolNames", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("seniorCommunity", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("shape", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("shapeGeoJson", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("shapeIds", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("shortTermRentalPeriod", serializer(typeOf<ShortTermRentalPeriods>()).descriptor, listOf(), false)
    builder.element("shortTermRentalStatuses", serializer(typeOf<List<ShortTermRentalStatus?>>())
        .descriptor, listOf(), false)
    builder.element("skipCache", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("sortByListingDetails", serializer(typeOf<List<ListingDetailFieldSort>>())
        .descriptor, listOf(), false)
    // sortOrder holds one SORT_ORDER, while sortOrders holds a list of nullable ones. Both
    // register, and the descriptor does not say how they interact when both are present.
    builder.element("sortOrder", serializer(typeOf<SORT_ORDER>()).descriptor, listOf(), false)
    builder.element("sortOrders", serializer(typeOf<List<SORT_ORDER?>>())
        .descriptor, listOf(), false)
    builder.element("sourceIds", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // start is an Int element. Like num, its range is not constrained by the descriptor.
    builder.element("start", serializer(typeOf<Int>()).descriptor, listOf(), false)
    builder.element("streetPhrases", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("streetPrefixes", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("streets", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // swPoint shares GeoLocation's shape with nePoint and centerPoint.
    builder.element("swPoint", serializer(typeOf<GeoLocation>()).descriptor, listOf(), false)
    builder.element("syndicationType", serializer(typeOf<SyndicationType>()).descriptor, listOf(), false)
    builder.element("totalBathrooms", serializer(typeOf<List<Double>>())
        .descriptor, listOf(), false)
    builder.element("totalRooms", serializer(typeOf<List<Double>>())
        .descriptor, listOf(), false)
    // TransitLineQuery entries are nested through their own serializer beneath a LIST-kind
    // descriptor.
    builder.element("transitLines", serializer(typeOf<List<TransitLineQuery>>())
        .descriptor, listOf(), false)
    builder.element("unitLines", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("useGeohashId", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("userEmail", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("userId", serializer(typeOf<String>()).descriptor, listOf(), false)
    builder.element("userType", serializer(typeOf<UserType>()).descriptor, listOf(), false)
    // Map values are nullable UserType, so the MAP's value descriptor reports isNullable true
    // while keys stay non-null Strings. This differs from the single userType element just above,
    // which is non-nullable.
    builder.element("userTypeOverrides", serializer(typeOf<Map<String, UserType?>>())
        .descriptor, listOf(), false)
    builder.element("valuationSearch", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("verified", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("vow", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("waterAccess", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // waterfrontYN follows waterAccess because uppercase A sorts before lowercase f.
    builder.element("waterfrontYN", serializer(typeOf<Boolean>()).descriptor, listOf(), false)
    builder.element("zipCodes", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("zoningCodePrefixes", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    builder.element("zoningCodes", serializer(typeOf<List<String>>())
        .descriptor, listOf(), false)
    // This is the last registration, so its index equals the descriptor's elementsCount minus one.
    // Appending new elements after this line leaves every existing index unchanged, while
    // inserting earlier renumbers everything after the insertion point. That renumbering reaches
    // any code that addresses elements by index, and formats such as ProtoBuf that derive default
    // field numbers from position.
    builder.element("zoomLevel", serializer(typeOf<Int>()).descriptor, listOf(), false)
  }
}
