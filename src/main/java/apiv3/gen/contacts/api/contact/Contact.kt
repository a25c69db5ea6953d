/*
 * Holds one contact record as a kotlinx-serialization model, with each property mapped to a key in
 * the serialized form. The class hands its own generated serializer to the Model base when it is
 * built. Every property is a nullable var that defaults to null, so a key missing from the input
 * leaves its property null, and callers must read null as "not supplied" rather than as empty.
 * Scalar fields go through serializers named in unnamed, and several typed fields use their type's
 * own Serializer objects. Nested records such as addresses, deals and tasks use their classes'
 * default serializers.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import apiv3.gen.contacts.api.audience.Audience
import apiv3.gen.contacts.api.customfield.CustomFieldValue
import apiv3.gen.contacts.api.deal.MinimalDeal
import apiv3.gen.contacts.api.group.Group
import apiv3.gen.contacts.api.shallowcontact.ContactEmailAddress
import apiv3.gen.contacts.api.shallowcontact.ContactMobileIdentifier
import apiv3.gen.people.api.person.Person
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.tasks.tasks.api.Task
import apiv3.gen.user.user.CustomerChannel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class Contact : Model<Contact>(serializer()), JavaIoSerializable {
    var addresses: List<ContactAddress>? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var archivedAt: Long? = null

    @SerialName("assignedToId")
    @Serializable(with = unnamed.StringSerializer::class)
    var assignedToID: String? = null

    var associatedDeals: List<MinimalDeal>? = null

    var associatedTags: List<AssociatedItem>? = null

    /**
     * audienceList and audiences are separate properties, and nothing in this class syncs them, so
     * changing one leaves the other as it was.
     */
    @Serializable(with = unnamed.StringListSerializer::class)
    var audienceList: List<String>? = null

    var audiences: List<Audience>? = null

    @SerialName("avatarUrl")
    @Serializable(with = unnamed.StringSerializer::class)
    var avatarURL: String? = null

    /**
     * Unlike the String lists, this Int list has no with= serializer, so the list and its elements
     * use the kotlinx defaults; replyHistogramHour below is handled the same way.
     */
    var baselineReplyHistogramHour: List<Int>? = null

    var bestTimesToEmail: List<TimeToEmailPeriod>? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var company: String? = null

    /**
     * Uses ContactType.CodeLookup.Serializer instead of ContactType's default serializer, so the
     * wire form is whatever that serializer reads and writes.
     */
    @Serializable(with = ContactType.CodeLookup.Serializer::class)
    var contactType: ContactType? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var createdAt: Long? = null

    var customFields: List<CustomFieldValue>? = null

    @Serializable(with = unnamed.IntSerializer::class)
    var daysOverdue: Int? = null

    @Serializable(with = unnamed.IntSerializer::class)
    var daysToFollowup: Int? = null

    @Serializable(with = unnamed.BooleanSerializer::class)
    var directConnection: Boolean? = null

    var emailAddresses: List<ContactEmailAddress>? = null

    var extendedFields: ExtendedContactFields? = null

    @Serializable(with = unnamed.BooleanSerializer::class)
    var externalToTeam: Boolean? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var firstName: String? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var geography: String? = null

    var groups: List<Group>? = null

    @SerialName("householdId")
    @Serializable(with = unnamed.StringSerializer::class)
    var householdID: String? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var id: String? = null

    @Serializable(with = unnamed.IntSerializer::class)
    var inboundInteractionCount: Int? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var inviteSentAt: Long? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var invitedBy: String? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var lastActive: Long? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var lastContacted: Long? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var lastName: String? = null

    /**
     * The map's values are nullable, so a key can be present with a null label. Check the value as
     * well as the key.
     */
    var linkedContactLabels: Map<String, LinkedContactLabel?>? = null

    var linkedContacts: List<LinkedContact>? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var location: String? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var manuallyUpdatedAt: Long? = null

    @SerialName("manuallyUpdatedById")
    @Serializable(with = unnamed.StringSerializer::class)
    var manuallyUpdatedByID: String? = null

    var mobileIdentifiers: List<ContactMobileIdentifier>? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var name: String? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var nextOutReach: Long? = null

    /**
     * The element type is nullable, so the list can hold null entries alongside real ones;
     * relationshipTypes below has the same shape.
     */
    var orgRecommendations: List<OrgRecsCategory?>? = null

    @Serializable(with = unnamed.IntSerializer::class)
    var outboundInteractionCount: Int? = null

    var person: Person? = null

    var phoneNumbers: List<ContactPhoneNumber>? = null

    /**
     * Like contactType, this field goes through a serializer nested in its own type rather than
     * the default one.
     */
    @Serializable(with = PreferredContactMethod.Lookup.Serializer::class)
    var preferredContactMethod: PreferredContactMethod? = null

    /**
     * Nothing here checks that this ID matches an entry in addresses. The same holds for the
     * primary email and phone ID fields and their lists.
     */
    @SerialName("primaryContactAddressId")
    @Serializable(with = unnamed.StringSerializer::class)
    var primaryContactAddressID: String? = null

    @SerialName("primaryEmailAddressId")
    @Serializable(with = unnamed.StringSerializer::class)
    var primaryEmailAddressID: String? = null

    @SerialName("primaryPhoneNumberId")
    @Serializable(with = unnamed.StringSerializer::class)
    var primaryPhoneNumberID: String? = null

    var qualifiedLead: QualifiedLead? = null

    var recurringEvents: List<RecurringEvent>? = null

    var relationshipShareConnections: List<RelationshipShare>? = null

    /**
     * Kept apart from relationshipShareConnections above, and this class does not keep the two in
     * step.
     */
    @Serializable(with = unnamed.StringListSerializer::class)
    var relationshipShares: List<String>? = null

    var relationshipTypes: List<RelationshipType?>? = null

    @Serializable(with = unnamed.BooleanSerializer::class)
    var removeAudiences: Boolean? = null

    var replyHistogramHour: List<Int>? = null

    @Serializable(with = unnamed.DoubleSerializer::class)
    var sellerScore: Double? = null

    var sellerScoreAddress: ContactAddress? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var sellerScoreDate: Long? = null

    var socialMediaProfiles: List<ContactSocialMediaProfile>? = null

    /**
     * source is typed by CustomerChannel from the user package and goes through that type's
     * companion Serializer.
     */
    @Serializable(with = CustomerChannel.Companion.Serializer::class)
    var source: CustomerChannel? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var sourceDetail: String? = null

    @Serializable(with = unnamed.StringListSerializer::class)
    var tags: List<String>? = null

    var tasks: List<Task>? = null

    @SerialName("teamId")
    @Serializable(with = unnamed.StringSerializer::class)
    var teamID: String? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var teamLastContacted: Long? = null

    @SerialName("teamLastContactedById")
    @Serializable(with = unnamed.StringSerializer::class)
    var teamLastContactedByID: String? = null

    @Serializable(with = unnamed.StringSerializer::class)
    var title: String? = null

    @Serializable(with = unnamed.IntSerializer::class)
    var totalInteractionCount: Int? = null

    /**
     * Has no with= serializer, so it is handled by TransactionData's own serializer, like the
     * other nested objects such as websites below.
     */
    var transactionData: TransactionData? = null

    @Serializable(with = unnamed.LongSerializer::class)
    var updatedAt: Long? = null

    var websites: List<ContactWebsite>? = null
}
