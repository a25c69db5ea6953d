package apiv3.gen.boards.api

import apiv3.Model
import apiv3.gen.comments.service.Comment
import apiv3.gen.deals.dealssummary.DealSummary
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.permissions.acl.ttypes.ACLEntry
import apiv3.gen.permissions.permissionsladon.CapabilityDescriptor
import apiv3.gen.profile.ttypes.Entity
import apiv3.gen.search.savedsearchesapi.SavedSearchMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so a payload that omits any key still decodes,
 * and a null field cannot be told apart from one that was never sent. prettyURL and
 * shareableImageURL keep the wire names prettyUrl and shareableImageUrl, and renaming any other
 * property changes its serialized key. The plugin-generated Board.serializer() is passed to Model.
 */
@Serializable
class Board(var addSavedSearchResults: Boolean? = null,
     					var boardCollaboratorIds: Set<String>? = null,
     					var boardPendingInviteeEmails: Set<String>? = null,
     					var boardPendingInviteeIds: Set<String>? = null,
     					var capabilityDescriptor: CapabilityDescriptor? = null,
     					var collaboratorNotificationPreferences: Map<String, Map<String, NotificationFrequency?>>? = null,
     					var comments: List<Comment>? = null,
     					var createdAt: Long? = null,
     					var dealSummaries: List<DealSummary>? = null,
     					var dealSummary: DealSummary? = null,
     					var description: String? = null,
     					var hasUnreadComments: Boolean? = null,
     					var hideLikelyToSell: Boolean? = null,
     					var id: String? = null,
     					var images: List<Image>? = null,
     					var isArchived: Boolean? = null,
     					var isDeleted: Boolean? = null,
     					var isJoined: Boolean? = null,
     					var isPublic: Boolean? = null,
     					var lastCommentedAt: Long? = null,
     					var listingAddedAt: Long? = null,
     					var name: String? = null,
     					var numComments: Int? = null,
     					var numListings: Int? = null,
     					var numListingsPerReviewStage: Map<String, Int>? = null,
     					var numOpenHouses: Int? = null,
     					var numTours: Int? = null,
     					var numUnarchivedListings: Int? = null,
     					var owner: Entity? = null,
     					var parentCollaboratorIds: Set<String>? = null,
     					var permissions: List<ACLEntry>? = null,
     					var portedCollaborators: List<Entity>? = null,
     					@SerialName("prettyUrl") var prettyURL: String? = null,
     					var prettyUrls: List<String>? = null,
     					var savedSearches: List<SavedSearchMetadata>? = null,
     					@SerialName("shareableImageUrl") var shareableImageURL: String? = null,
     					var updatedAt: Long? = null): Model<Board>(Board.serializer()), JavaIoSerializable
