package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.deals.constants.InactiveReason
import apiv3.gen.deals.dealsmodel.DealCmas
import apiv3.gen.deals.dealsmodel.DealCollaborators
import apiv3.gen.deals.dealsmodel.DealCollections
import apiv3.gen.deals.dealsmodel.DealConfidence
import apiv3.gen.deals.dealsmodel.DealContacts
import apiv3.gen.deals.dealsmodel.DealDisposition
import apiv3.gen.deals.dealsmodel.DealDocuments
import apiv3.gen.deals.dealsmodel.DealListingFolders
import apiv3.gen.deals.dealsmodel.DealListings
import apiv3.gen.deals.dealsmodel.DealPrice
import apiv3.gen.deals.dealsmodel.DealSavedSearches
import apiv3.gen.deals.dealsmodel.DealStatus
import apiv3.gen.deals.dealsmodel.DealToursheets
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.dmscommon.dmsglide.UpdateOrigin
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import unnamed.RoleKeySerializer
import unnamed.StringListSerializer

import utils.JavaIoSerializable

/**
 * Every property is nullable and starts as null, so a request carries only the parts it changes.
 * For each kind of item, the ID list to delete and the create-or-update bundle are separate
 * fields, and both can be set in one request. The class's own generated serializer is passed to
 * Model.
 */
@Serializable
class UpdateDealRequest :
    Model<UpdateDealRequest>(serializer()), JavaIoSerializable {
  /**
   * Used to delete multiple Deal CMAs.
   */
  @Serializable(with = StringListSerializer::class)
  var cmaIdsToDelete: List<String?>? = null
  /**
   * Used to create or update Deal CMAs.
   */
  var cmasToCreateOrUpdate: DealCmas? = null
  /**
   * Used to delete Deal Collaborators.
   */
  @Serializable(with = StringListSerializer::class)
  var collaboratorIdsToDelete: List<String?>? = null
  /**
   * Used to create or update Deal Collaborators.
   */
  var collaboratorsToCreateOrUpdate: DealCollaborators? = null
  /**
   * Used to delete multiple Deal Collections.
   */
  @Serializable(with = StringListSerializer::class)
  var collectionIdsToDelete: List<String?>? = null
  /**
   * Used to create or update Deal Collections.
   */
  var collectionsToCreateOrUpdate: DealCollections? = null
  /**
   * The Deal's confidence.
   */
  var confidence: DealConfidence? = null
  /**
   * Used to delete multiple Deal Contacts.
   */
  @Serializable(with = StringListSerializer::class)
  var contactIdsToDelete: List<String?>? = null
  /**
   * Used to create or update Deal Contacts.
   */
  var contactsToCreateOrUpdate: DealContacts? = null
  /**
   * The JSON key stays "dealId" whatever the Kotlin property is called. Renaming the property
   * leaves the serialized form unchanged, while editing the SerialName changes the key every peer
   * must use.
   */
  @SerialName("dealId")
  var dealID: String? = null
  /**
   * The Deal's disposition.
   */
  var disposition: DealDisposition? = null
  /**
   * Used to delete multiple Deal Documents.
   */
  @Serializable(with = StringListSerializer::class)
  var documentIdsToDelete: List<String?>? = null
  /**
   * Used to create or update Deal Documents.
   */
  var documentsToCreateOrUpdate: DealDocuments? = null
  /**
   * Enrich modes for the Deal.
   */
  var enrichOptions: List<EnrichOptions?>? = null
  /**
   * The experiments to be applied to this Deal.
   */
  @Serializable(with = StringListSerializer::class)
  var experiments: List<String?>? = null
  /**
   * The user ID of the impersonator associated with the Deal's changes.
   */
  @SerialName("impersonatorId")
  var impersonatorID: String? = null
  /**
   * The reason for this deal being inactive.
   */
  var inactiveReason: InactiveReason? = null
  /**
   * Details on the reason for this deal being inactive.
   */
  var inactiveReasonDetails: String? = null
  /**
   * Indicates the request is coming from a mobile app.
   */
  var isMobileApp: Boolean? = null
  /**
   * Used to delete Listing Folders within the Deal Listing.
   */
  @Serializable(with = StringListSerializer::class)
  var listingFolderIdsToDelete: List<String?>? = null
  /**
   * Used to create or update Listing Folders within the Deal Listing.
   */
  var listingFoldersToCreateOrUpdate: DealListingFolders? = null
  /**
   * Used to delete Listings on the Deal.
   */
  @Serializable(with = StringListSerializer::class)
  var listingIdsToDelete: List<String?>? = null
  /**
   * Used to create or update Listings on the Deal.
   */
  var listingsToCreateOrUpdate: DealListings? = null
  /**
   * The Deal's human-readable identifier.
   */
  var name: String? = null
  /**
   * There is no SerialName here, so the property name itself is the JSON key, and renaming it
   * changes the serialized form.
   */
  var nameTimestamp: Long? = null
  /**
   * The Deal's Opportunity Stage ID.
   */
  @SerialName("opportunityStageId")
  var opportunityStageID: String? = null
  /**
   * This keeps the lowercase "Id" spelling on the wire, matching opportunityStageId. It is a
   * separate field, so setting the stage ID does not fill it in.
   */
  @SerialName("opportunityStageIdTimestamp")
  var opportunityStageIDTimestamp: Long? = null
  /**
   * As with nameTimestamp, the property name is the wire key.
   */
  var origin: UpdateOrigin? = null
  /**
   * The Deal's price data.
   */
  var price: DealPrice? = null
  /**
   * Set to true to delete the Deal's Max Price.
   */
  var removePriceMax: Boolean? = null
  /**
   * Set to true to delete the Deal's Min Price.
   */
  var removePriceMin: Boolean? = null
  /**
   * Indicates that data already on the Deal should be replaced with the data in the call, not
   * merged with it.
   */
  var replace: Boolean? = null
  /**
   * A list of roles to associate with a user in the deal's configuration.
   */
  var roles: List<Role>? = null
  /**
   * A list of Saved Search IDs to delete.
   */
  @Serializable(with = StringListSerializer::class)
  var savedSearchIdsToDelete: List<String?>? = null
  /**
   * Used to supply Saved Searches to attach to a Deal.
   */
  var savedSearchesToCreateOrUpdate: DealSavedSearches? = null
  /**
   * The Deal's status.
   */
  var status: DealStatus? = null
  /**
   * The property name is the wire key, so a rename breaks existing payloads.
   */
  var timeline: Long? = null
  /**
   * Used to delete Deal Toursheets.
   */
  @Serializable(with = StringListSerializer::class)
  var toursheetIdsToDelete: List<String?>? = null
  /**
   * Used to create or update Deal Toursheets.
   */
  var toursheetsToCreateOrUpdate: DealToursheets? = null
  /**
   * The property name is the wire key, so a rename breaks existing payloads.
   */
  var type: DealType? = null
  /**
   * Used to update an existing Listing Folder in the Deal's settings.
   */
  var updateListingFolder: ListingFolderUpdate? = null
  /**
   * The email address of the user associated with the Deal's changes.
   */
  var userEmail: String? = null
  /**
   * The user ID of the user associated with the Deal's changes.
   */
  @SerialName("userId")
  var userID: String? = null
  /**
   * This is a single value with no role attached, unlike userTypeOverrides, whose keys are Roles
   * written through RoleKeySerializer.
   */
  var userType: UserType? = null
  /**
   * Map of Role to User Type.
   */
  var userTypeOverrides: Map<@Serializable(with = RoleKeySerializer::class) Role, UserType?>? = null
}
