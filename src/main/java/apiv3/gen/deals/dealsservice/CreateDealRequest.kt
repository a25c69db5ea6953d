/*
 * A serializable request body for creating a deal, where every property is nullable and starts as
 * null so a caller fills in only the parts it needs. Properties map to serialized keys by their
 * own names, except the ID fields marked with SerialName.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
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
import apiv3.gen.deals.dealsmodel.OpportunityPhase
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import utils.JavaIoSerializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates serializer() from this annotation, and the class passes it to
 * the Model constructor typed to itself.
 */
@Serializable
class CreateDealRequest : Model<CreateDealRequest>(serializer()), JavaIoSerializable {

    var cmas: DealCmas?= null
    var collaborators: DealCollaborators?= null
    var collections: DealCollections?= null
    var confidence: DealConfidence?= null
    var contacts: DealContacts?= null
    var disposition: DealDisposition?= null
    var documents: DealDocuments?= null
    /**
     * Both the list and each element may be null.
     */
    var enrichOptions: List<EnrichOptions?>?= null
    var experiments: List<String>?= null
    /**
     * The Kotlin name ends in ID, but the serialized key ends in Id; the other SerialName fields
     * below follow the same pattern.
     */
    @SerialName("impersonatorId")
    var impersonatorID: String?= null
    var isMobileApp: Boolean?= null
    var listingFolders: DealListingFolders?= null
    var listings: DealListings?= null
    var name: String?= null
    var opportunityPhase: OpportunityPhase?= null
    @SerialName("opportunityStageId")
    var opportunityStageID: String?= null
    @SerialName("ownerId")
    var ownerID: String?= null
    var price: DealPrice?= null
    var replace: Boolean?= null
    var roles: List<Role>?= null
    var savedSearches: DealSavedSearches?= null
    var status: DealStatus?= null
    @SerialName("teamId")
    var teamID: String?= null
    var timeline: Long?= null
    var toursheets: DealToursheets?= null
    var type: DealType?= null
    var userEmail: String?= null
    @SerialName("userId")
    var userID: String ?= null
    var userType: UserType?= null
    /**
     * Values may be null, so a key can appear with no UserType attached.
     */
    var userTypeOverrides: Map<String, UserType?> ?= null

    /**
     * An empty companion still lets extension functions be declared on
     * CreateDealRequest.Companion.
     */
    companion object;
}
