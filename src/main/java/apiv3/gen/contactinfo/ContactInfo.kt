/*
 * Describes one contact record as a kotlinx-serializable model whose properties are all nullable
 * and default to null. Each property is bound to a fixed wire key through its SerialName. The two
 * coded fields go through the custom serializers nested in their types' CodeLookup. The class also
 * hands its own generated serializer to Model and implements JavaIoSerializable.
 */
package apiv3.gen.contactinfo

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ContactInfo : Model<ContactInfo>(ContactInfo.serializer()), JavaIoSerializable {

    /**
     * Every property has a null default, so kotlinx treats each key as optional and a key missing
     * from the input leaves the property null.
     */
    @SerialName("additionalURL")
    public var additionalURL: String? = null

    @SerialName("agentProfileType")
    @Serializable(with = AgentProfileType.CodeLookup.AgentProfileTypeSerializer::class)
    public var agentProfileType: AgentProfileType? = null

    @SerialName("buildingURL")
    public var buildingURL: String? = null

    @SerialName("city")
    public var city: String? = null

    @SerialName("company")
    public var company: String? = null

    @SerialName("confirmedContact")
    public var confirmedContact: String? = null

    @SerialName("consumerVisible")
    public var consumerVisible: Boolean? = null

    @SerialName("contactInfoType")
    @Serializable(with = ContactInfoType.CodeLookup.ContactInfoTypeSerializer::class)
    public var contactInfoType: ContactInfoType? = null

    @SerialName("contactName")
    public var contactName: String? = null

    @SerialName("contactType")
    public var contactType: String? = null

    @SerialName("email")
    public var email: String? = null

    /**
     * emails and email are separate keys, and nothing in this class keeps them consistent with
     * each other.
     */
    @SerialName("emails")
    public var emails: List<String>? = null

    @SerialName("enrichedAgentData")
    public var enrichedAgentData: EnrichedAgentData? = null

    @SerialName("fax")
    public var fax: String? = null

    @SerialName("idxContactInfo")
    public var idxContactInfo: String? = null

    @SerialName("licenseNum")
    public var licenseNum: String? = null

    /**
     * The wire key stays "mlsId" even though the Kotlin name is mlsID, so renaming the property
     * leaves the format unchanged while editing SerialName changes it.
     */
    @SerialName("mlsId")
    public var mlsID: String? = null

    @SerialName("mlsResoId")
    public var mlsResoID: String? = null

    @SerialName("mobile")
    public var mobile: String? = null

    @SerialName("mrisAgentId")
    public var mrisAgentID: String? = null

    @SerialName("nonCompassUserId")
    public var nonCompassUserID: String? = null

    @SerialName("notes")
    public var notes: String? = null

    @SerialName("officeId")
    public var officeID: String? = null

    @SerialName("ownerEmailStatus")
    public var ownerEmailStatus: String? = null

    @SerialName("ownerType")
    public var ownerType: String? = null

    @SerialName("phone")
    public var phone: String? = null

    @SerialName("profileImageURL")
    public var profileImageURL: String? = null

    @SerialName("state")
    public var state: String? = null

    @SerialName("streetAddress")
    public var streetAddress: String? = null

    @SerialName("title")
    public var title: String? = null

    @SerialName("userId")
    public var userID: String? = null

    @SerialName("websiteURL")
    public var websiteURL: String? = null

    @SerialName("zipCode")
    public var zipCode: String? = null

    /**
     * The plugin attaches serializer() to this companion object, and the constructor call above
     * relies on it.
     */
    public companion object
}
