/*
 * Holds serializable household data: the household, linked contacts to add, contact ids to remove,
 * roles and a user id, all nullable and defaulting to null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.Household
import apiv3.gen.contacts.api.contact.LinkedContact
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The wire keys householdId and userId map to the ID-suffixed properties.
 */
@Serializable
class UpdateHouseholdRequest(
    var contactIdsToRemove: List<String>? = null,
    var contactsToAdd: List<LinkedContact>? = null,
    var household: Household? = null,
    @SerialName("householdId")
    var householdID: String? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null
) : Model<UpdateHouseholdRequest>(UpdateHouseholdRequest.serializer()), JavaIoSerializable
