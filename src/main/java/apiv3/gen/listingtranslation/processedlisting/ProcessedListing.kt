/*
 * Holds one processed listing as a kotlinx.serialization model. Every property is mutable and
 * nullable and defaults to null, so a payload may carry any subset of fields and each absent key
 * decodes as null. Several `@SerialName` annotations map the Kotlin names spelled `ID` or `SHA` to
 * wire keys spelled `Id` or `Sha`, so renaming a property changes nothing on the wire while its
 * annotation stays. The class hands its generated serializer to the `Model` base and also
 * implements `JavaIoSerializable`.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.contactinfo.ContactInfo
import apiv3.gen.listing.AccessInfo
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.PropertyRecordType
import apiv3.gen.listing.SaleSpecialCondition
import apiv3.gen.listing.listingcompliance.ListingCompliance
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.openhouses.OpenHouse
import apiv3.gen.translationcommon.badges.Badges
import apiv3.gen.translationcommon.media.Media
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ProcessedListing(
    var accessInfo: AccessInfo? = null,
    var agentRemarks: String? = null,
    var badges: Badges? = null,
    var buildingInfo: BuildingInfo? = null,
    var canonicalPageLink: String? = null,
    var changeInfos: List<ChangeInfo>? = null,
    @SerialName("compassPropertyId")
    var compassPropertyID: Long? = null,
    var databaseSource: DatabaseSource? = null,
    var date: ListingDate? = null,
    var dealInfo: DealInfo? = null,
    var description: String? = null,
    var detailedInfo: DetailedInfo? = null,
    var editable: Boolean? = null,
    var events: List<ListingEvent>? = null,
    @SerialName("externalId")
    var externalID: String? = null,
    @SerialName("externalListingSha")
    var externalListingSHA: String? = null,
    var externalSourceName: String? = null,
    @SerialName("feedListingId")
    var feedListingID: String? = null,
    var fullContacts: List<ContactInfo>? = null,
    var hasManualPatch: Boolean? = null,
    var history: List<ListingEvent>? = null,
    var isConsumerSearchable: Boolean? = null,
    var isOffMLS: Boolean? = null,
    var latestTransaction: Boolean? = null,
    var listingHashtags: ListingHashtag? = null,
    @SerialName("listingIdSHA")
    var listingIDSHA: String? = null,
    @Serializable(with = ProcessedListingType.ProcessedListingTypeLookup.ProcessedListingTypeSerializer::class)
    var listingType: ProcessedListingType? = null,
    var localizedStatus: String? = null,
    var location: Location? = null,
    var media: List<Media>? = null,
    var mlsStatus: String? = null,
    var navigationPageLink: String? = null,
    var newHomeFeedCanonicalPageLink: String? = null,
    var openHouses: List<OpenHouse>? = null,
    var pageLink: String? = null,
    var pageLinkSlug: String? = null,
    var parcelNumber: String? = null,
    var price: ListingPrice? = null,
    var processingMedia: Boolean? = null,
    @SerialName("propagatedDraftId")
    var propagatedDraftID: String? = null,
    var propertyLinkSlug: String? = null,
    var propertyPageLink: String? = null,
    @Serializable(with = PropertyRecordType.CodeLookup.Serializer::class)
    var propertyRecordType: PropertyRecordType? = null,
    var publicInfo: PublicInfo? = null,
    var rentalInfo: RentalInfo? = null,
    @SerialName("requestedListingIdSHA")
    var requestedListingIDSHA: String? = null,
    var saleSpecialConditions: List<@Serializable(with = SaleSpecialCondition.CodeLookup.CodeSerializer::class) SaleSpecialCondition?>? = null,
    var size: PhysicalSize? = null,
    var sourceFilters: List<@Serializable(with = CompassListingType.ValueLookup.ValueSerializer::class) CompassListingType?>? = null,
    @Serializable(with = ListingStatus.Lookup.NullableSerializer::class)
    var status: ListingStatus? = null,
    var userListingCompliance: ListingCompliance? = null,
    var visualAssets: List<Media>? = null
) : Model<ProcessedListing>(ProcessedListing.serializer()), JavaIoSerializable {
    // The empty companion is where the serialization plugin puts the generated `serializer()`
    // passed to `Model`, and it gives companion extensions a receiver.
    companion object;
}
