/*
 * Wraps an optional Person and its list of Regions as a serializable model whose read-only
 * properties are recomputed from the person on each access. Every accessor is null-safe: a missing
 * person gives null for text values and false for flags. associatedUserGroups is the only mutable
 * field, and it is set outside the constructor.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.people.api.person.Person
import apiv3.gen.people.models.TeamRole
import kotlinx.serialization.Serializable
import unnamed.isAgent
import unnamed.isVerified
import utils.JavaIoSerializable

@Serializable
class User(
    val regions: List<Region>? = null,
    val person: Person? = null
): Model<User>(User.serializer()), JavaIoSerializable {
    var associatedUserGroups: List<String>? = null

    val email: String? get() = person?.email
    /**
     * Only the first phone number is used; a missing or empty list gives null.
     */
    val phoneNumber: String? get() = person?.contact?.phoneNumbers?.firstOrNull()?.number
    val regionId: String? get() =person?.selectedRegionId
    /**
     * Returns the first region whose id equals regionId, or null when regions is null or nothing
     * matches.
     */
    val region: Region? get() = regions?.find { it.id == regionId }
    val firstName: String? get() = person?.firstName
    val lastName: String? get() =person?.lastName
    /** First and last name, space-separated; null when the person has neither. */
    val name: String? get() = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }
    val avatarUrl: String? get() =person?.avatarURL
    val personId: String? get() =person?.personID
    /**
     * this.isVerified resolves to the member property below, because members take precedence over
     * extensions.
     */
    val isVerifiedUser: Boolean get() {return this.isVerified}
    val isVerified: Boolean get() = person?.isVerified()?: false
    val isAgent: Boolean get() = person?.isAgent() ?: false
    /**
     * Gives false when the person or its roles are missing.
     */
    val isStaff: Boolean get() = person?.roles?.contains("Staff") ?: false
    // True only when the agent has at least one team and every team is a team account
    val isTeamAccountOnly: Boolean get() = person?.profile?.agent?.teams?.takeIf { it.isNotEmpty() }?.all {
        it.role == TeamRole.TEAM_ACCOUNT
    } ?: false

    val isVerifiedOrAgent: Boolean
        get() {
            // Reads userType directly instead of the isVerified and isAgent checks; a null person
            // gives false.
            return person?.userType == UserType.VERIFIED_USER || person?.userType == UserType.COMPASS_AGENT
        }
}
