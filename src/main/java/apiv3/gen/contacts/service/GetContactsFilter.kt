/*
 * Holds the criteria for a contacts query as mutable, nullable properties that all start at null,
 * so a caller sets only the ones it needs. The class is annotated for kotlinx.serialization, and
 * its generated serializer is passed to the Model base. groupsHidden is marked Transient, so that
 * serialization leaves it out. Nested filters such as ContactsOrFilter and QualifiedLeadsFilter
 * sit alongside enum lists from the deals, people and contacts packages.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.EventType
import apiv3.gen.contacts.api.contact.GetContactsOrder
import apiv3.gen.contacts.api.contact.RelationshipType
import apiv3.gen.deals.constants.OpportunityStatus
import apiv3.gen.deals.constants.TransactionPhase
import apiv3.gen.deals.dealsmodel.DealStatus
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.people.models.PersonProfileType
import apiv3.gen.qualifiedleads.qualifiedleadsservice.QualifiedLeadsFilter
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serialization plugin generates GetContactsFilter.serializer(), which the supertype call
 * hands to Model. The class also implements JavaIoSerializable.
 */
@Serializable
public class GetContactsFilter : Model<GetContactsFilter>(GetContactsFilter.serializer()), JavaIoSerializable {
    public var address: Boolean? = null

    public var archived: Boolean? = null

    /**
     * The archivedAt bounds are two independent Longs. Nothing here checks that After comes before
     * Before, so both, one or neither may be set; the other After/Before pairs work the same way.
     */
    public var archivedAtAfter: Long? = null

    public var archivedAtBefore: Long? = null

    public var assignedTo: List<String>? = null

    /**
     * Inclusion and exclusion lists are kept apart, and nothing here stops the same ID from
     * appearing in both assignedTo and assignedToNot.
     */
    public var assignedToNot: List<String>? = null

    public var audiences: List<String>? = null

    /**
     * Birthday bounds are Strings, unlike the Long timestamp bounds elsewhere. This class fixes no
     * format for them.
     */
    public var birthdayAfter: String? = null

    public var birthdayBefore: String? = null

    /**
     * A relative date can be set together with the absolute birthday bounds. This class does not
     * choose between them.
     */
    public var birthdayRelativeDate: ContactsFilterRelativeDate? = null

    public var companies: List<String>? = null

    public var contactIDs: List<String>? = null

    public var contactIDsNot: List<String>? = null

    public var contactsOrFilter: ContactsOrFilter? = null

    public var containsPersonID: Boolean? = null

    public var createdAtAfter: Long? = null

    public var createdAtBefore: Long? = null

    public var createdAtRelativeDate: ContactsFilterRelativeDate? = null

    /**
     * customFields is a Map, so each key holds at most one value.
     */
    public var customFields: Map<String, String>? = null

    /**
     * Min/Max pairs are plain Ints with no validation here, so a minimum above the maximum is
     * accepted.
     */
    public var daysOverdueMax: Int? = null

    public var daysOverdueMin: Int? = null

    public var daysToFollowupMax: Int? = null

    public var daysToFollowupMin: Int? = null

    /**
     * The element type is nullable, so this list, like the other enum lists, may carry null
     * entries.
     */
    public var dealStatus: List<DealStatus?>? = null

    public var dealType: List<DealType?>? = null

    public var deals: List<String>? = null

    public var directlyConnectedTo: List<String>? = null

    public var emailAddress: List<String>? = null

    public var excludeTeamContacts: Boolean? = null

    public var groups: List<String>? = null

    /**
     * Set by the list that opens the contacts filter when that list is one group's contacts: the
     * filter screen then hides its groups row. The app's own; it is not sent.
     */
    @kotlinx.serialization.Transient
    public var groupsHidden: Boolean? = null

    public var hasIncompleteTasks: Boolean? = null

    public var includeDeals: Boolean? = null

    public var includeExtendedFields: Boolean? = null

    public var includeNextOutReach: Boolean? = null

    public var includeQualifiedLeads: Boolean? = null

    public var includeTasks: Boolean? = null

    public var includedAssociations: List<GetContactsIncludes?>? = null

    public var isAgent: Boolean? = null

    public var isOverdue: Boolean? = null

    public var lastActiveAtAfter: Long? = null

    public var lastActiveAtBefore: Long? = null

    public var lastContactedAfter: Long? = null

    public var lastContactedBefore: Long? = null

    public var lastContactedRelativeDate: ContactsFilterRelativeDate? = null

    public var locations: List<String>? = null

    public var manuallyUpdatedAtAfter: Long? = null

    public var manuallyUpdatedAtBefore: Long? = null

    public var noTaskDueAfter: Long? = null

    public var noTaskDueBefore: Long? = null

    public var openHouseAttendance: List<String>? = null

    public var openHouseAttendanceByAddress: List<String>? = null

    public var oppStatus: List<OpportunityStatus?>? = null

    /**
     * order is a List, so the sequence of entries is kept as set.
     */
    public var order: List<GetContactsOrder?>? = null

    public var personIDs: List<String>? = null

    public var phoneNumber: List<String>? = null

    /**
     * profileTypes is a Set, so duplicate types collapse, unlike the List properties, which keep
     * duplicates.
     */
    public var profileTypes: Set<PersonProfileType?>? = null

    public var qFields: List<QFields?>? = null

    public var qualifiedLeadsFilter: QualifiedLeadsFilter? = null

    public var query: String? = null

    public var recurringEventAfter: String? = null

    public var recurringEventBefore: String? = null

    public var recurringEventRelativeDate: ContactsFilterRelativeDate? = null

    public var recurringEventTypeSort: List<EventType?>? = null

    public var recurringEventTypes: List<EventType?>? = null

    public var relationshipTypes: List<RelationshipType?>? = null

    public var sharedWith: List<String>? = null

    public var source: String? = null

    public var tags: List<String>? = null

    public var tagsNot: List<String>? = null

    public var taskDueAfter: Long? = null

    public var taskDueBefore: Long? = null

    public var taskDueRelativeDate: ContactsFilterRelativeDate? = null

    public var teamScope: ContactsFilterTeamScope? = null

    public var teamSearch: Boolean? = null

    public var timesContactedMax: Int? = null

    public var timesContactedMin: Int? = null

    public var transactionPhase: List<TransactionPhase?>? = null

    public var updatedAtAfter: Long? = null

    public var updatedAtBefore: Long? = null

    /**
     * withArchived and archived are separate flags, and nothing here ties one to the other.
     */
    public var withArchived: Boolean? = null

    /**
     * withoutTasks and hasIncompleteTasks are independent, so both may be set at once.
     */
    public var withoutTasks: Boolean? = null
}
