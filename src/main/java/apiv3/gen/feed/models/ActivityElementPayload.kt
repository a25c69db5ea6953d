/*
 * Holds the data that a single activity element may carry, covering actors, contacts, boards,
 * listings, searches, messages and emails, each as an optional field. Every property is nullable
 * and defaults to null, so an instance can be built or deserialized with any subset of fields
 * present. The kotlinx serialization plugin generates the serializer, which is passed to the Model
 * base class. The class also implements JavaIoSerializable.
 */
package apiv3.gen.feed.models

import apiv3.Model
import apiv3.gen.acs.models.ConnectionSource
import apiv3.gen.boards.api.Board
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.comments.service.Comment
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.Interaction
import apiv3.gen.contactssms.api.Conversation
import apiv3.gen.listing.listingupdate.ListingPriceChange
import apiv3.gen.listing.listingupdate.ListingStatusChange
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.notification.notifications.RenderedEmail
import apiv3.gen.people.api.person.Person
import apiv3.gen.profile.ttypes.Entity
import apiv3.gen.search.savedsearches.SavedSearch
import apiv3.gen.search.savedsearchesapi.SavedSearchMetadata
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Because every constructor parameter has a null default, a missing key in the input leaves that
 * property null instead of failing deserialization. The properties are var, so code can fill or
 * clear them after construction. searchQuery is the one field that uses a custom serializer,
 * SearchQuerySerializer, instead of the generated one.
 */
@Suppress("ktlint")
@Serializable
class ActivityElementPayload (
    var activityListing: ActivityListing? = null,
    var actor: Entity? = null,
    var actorContact: Contact? = null,
    var actorPerson: Person? = null,
    var board: Board? = null,
    var boardListing: BoardListing? = null,
    var comment: Comment? = null,
    var connectionSource: ConnectionSource? = null,
    var contactInteraction: Interaction? = null,
    var conversation: Conversation? = null,
    var inquiryMessage: String? = null,
    var interactionCount: Int? = null,
    var invitee: Entity? = null,
    var inviteeContact: Contact? = null,
    var inviter: Entity? = null,
    var inviterContact: Contact? = null,
    var leadSource: LeadSource? = null,
    var leadType: LeadType? = null,
    var listing: ProcessedListing? = null,
    var listingPriceChange: ListingPriceChange? = null,
    var listingStatusChange: ListingStatusChange? = null,
    var renderedEmail: RenderedEmail? = null,
    var savedSearch: SavedSearch? = null,
    var savedSearchData: SavedSearchMetadata? = null,
    var searchData: RunSearchMetadata? = null,
    @Serializable(with = SearchQuerySerializer::class)
    var searchQuery: SearchQuery? = null,
    var sharedContact: Contact? = null,
    var sharee: Person? = null,
    var sharer: Person? = null,
    var user: Entity? = null,
    var userContact: Contact? = null,
): Model<ActivityElementPayload> (serializer() ), JavaIoSerializable {
    /**
     * The serialization plugin generates serializer() on this companion object, and the
     * serializer() call passed to Model above is that function. Declaring the companion explicitly
     * also lets other code attach extension functions to it.
     */
    companion object
}
