/*
 * Groups ContactInfo entries into named fields of one serializable model, where each field holds a
 * nullable mutable list of ContactInfo except managementContact, which holds a single ContactInfo.
 * Every field defaults to null, so an instance can be created empty and filled field by field
 * afterwards.
 */
package apiv3.gen.buildingtranslation.processedbuilding

import apiv3.Model
import apiv3.gen.contactinfo.ContactInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its own serializer(), generated by kotlinx.serialization, to the Model base and also
 * implements JavaIoSerializable.
 */
@Serializable
class BuildingContacts(
    var accessContactContacts: MutableList<ContactInfo>? = null,
    var accountExecutiveContacts: MutableList<ContactInfo>? = null,
    var agentContacts: MutableList<ContactInfo>? = null,
    var buildingContactsSummary: MutableList<ContactInfo>? = null,
    var closingAgentContacts: MutableList<ContactInfo>? = null,
    var cobrokerContacts: MutableList<ContactInfo>? = null,
    var doormanContacts: MutableList<ContactInfo>? = null,
    var landlordContacts: MutableList<ContactInfo>? = null,
    var leasingOfficeContacts: MutableList<ContactInfo>? = null,
    var managementCompaniesContacts: MutableList<ContactInfo>? = null,
    var managementContact: ContactInfo? = null,
    var managingAgentContacts: MutableList<ContactInfo>? = null,
    var salesOfficeContacts: MutableList<ContactInfo>? = null,
    var tenantContacts: MutableList<ContactInfo>? = null,
    var transferAgentContacts: MutableList<ContactInfo>? = null,
) : Model<BuildingContacts>(serializer()), JavaIoSerializable
