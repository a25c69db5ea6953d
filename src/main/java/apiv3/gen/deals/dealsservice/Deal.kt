/*
 * Holds one deal as a flat set of mutable, nullable properties that kotlinx.serialization encodes
 * and decodes. Every property defaults to null, so a new Deal is empty and callers fill in only
 * what they have. Nested parts such as tasks, price or listings are their own model types, so one
 * decoded Deal carries the whole graph.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.deals.constants.InactiveReason
import apiv3.gen.deals.dealsmodel.DealActiveWorkOrderDetails
import apiv3.gen.deals.dealsmodel.DealActivitySummary
import apiv3.gen.deals.dealsmodel.DealAssetLibraryCollections
import apiv3.gen.deals.dealsmodel.DealCmas
import apiv3.gen.deals.dealsmodel.DealCollaborators
import apiv3.gen.deals.dealsmodel.DealCollections
import apiv3.gen.deals.dealsmodel.DealConfidence
import apiv3.gen.deals.dealsmodel.DealContacts
import apiv3.gen.deals.dealsmodel.DealDisposition
import apiv3.gen.deals.dealsmodel.DealDocuments
import apiv3.gen.deals.dealsmodel.DealFileStorage
import apiv3.gen.deals.dealsmodel.DealListingFolders
import apiv3.gen.deals.dealsmodel.DealListings
import apiv3.gen.deals.dealsmodel.DealPhotoIngestionProjects
import apiv3.gen.deals.dealsmodel.DealPrice
import apiv3.gen.deals.dealsmodel.DealSavedSearches
import apiv3.gen.deals.dealsmodel.DealStatus
import apiv3.gen.deals.dealsmodel.DealTask
import apiv3.gen.deals.dealsmodel.DealTasks
import apiv3.gen.deals.dealsmodel.DealToursheets
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.deals.dealsmodel.DealWorkOrderInstances
import apiv3.gen.deals.dealsmodel.OpportunityStageMetadata
import apiv3.gen.permissions.permissionsladon.CapabilityDescriptor
import apiv3.gen.permissions.permissionsladon.PermissionedPerson

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * The annotation generates the serializer() used below, and because every property has a default,
 * a key absent from the input just leaves that property null.
 */
@Serializable
class Deal : Model<Deal>(serializer()), JavaIoSerializable {
    var activeWorkOrderDetails: DealActiveWorkOrderDetails? = null
    var activitySummary: DealActivitySummary? = null
    var assetLibraryCollections: DealAssetLibraryCollections? = null
    /**
     * Both keys and values are ValidatedUUID, and each key maps to a Set, so an id repeated under
     * one key is stored once.
     */
    var attachmentResourceTypesToIds: Map<ValidatedUUID, Set<ValidatedUUID>>? = null
    var capabilityDescriptor: CapabilityDescriptor? = null
    var cmas: DealCmas? = null
    var collaborators: DealCollaborators? = null
    var collections: DealCollections? = null
    var confidence: DealConfidence? = null
    var contacts: DealContacts? = null
    var disposition: DealDisposition? = null
    var documents: DealDocuments? = null
    var extendedProperties: DealExtendedProperties? = null
    var fileStorage: DealFileStorage? = null
    var id: String? = null
    var inactiveReason: InactiveReason? = null
    var inactiveReasonDetails: String? = null
    var listingFolders: DealListingFolders? = null
    var listings: DealListings? = null
    var metadata: DealMetadata? = null
    var name: String? = null
    /**
     * This timestamp is a separate field, so setting name leaves it unchanged.
     */
    var nameTimestamp: Long? = null
    var nextDueTask: DealTask? = null
    var opportunityStageId: String? = null
    /**
     * Like nameTimestamp, this is not updated when opportunityStageId changes.
     */
    var opportunityStageIdTimestamp: Long? = null
    var opportunityStageMetadata: OpportunityStageMetadata? = null
    /**
     * A List keeps order and allows the same person twice, and null is distinct from an empty
     * list.
     */
    var permissionedPeople: List<PermissionedPerson>? = null
    var photoIngestionProjects: DealPhotoIngestionProjects? = null
    var price: DealPrice? = null
    var savedSearches: DealSavedSearches? = null
    var status: DealStatus? = null
    var tasks: DealTasks? = null
    /**
     * Held as a bare Long rather than a structured type.
     */
    var timeline: Long? = null
    var toursheets: DealToursheets? = null
    var type: DealType? = null
    var workOrderInstances: DealWorkOrderInstances? = null
}
