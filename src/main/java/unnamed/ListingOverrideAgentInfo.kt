/*
 * Agent data for a listing override; every field has a default, so an error-only result needs only
 * error.
 */
package unnamed

import apiv3.gen.people.api.person.Person
import apiv3.gen.people.models.PublicProfile

data class ListingOverrideAgentInfo(
    val publicProfile: PublicProfile? = null,
    val person: Person? = null,
    val isBranded: Boolean = false,
    val isReferring: Boolean = false,
    val error: Throwable? = null
)
