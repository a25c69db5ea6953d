/*
 * Bundles a single actor opt-in record, several lists of opt-in records, a map of Person values
 * keyed by string and a total count into one kotlinx-serializable model, with every field nullable
 * and defaulting to null.
 */
package apiv3.gen.permissions.collaboration.api

import apiv3.Model
import apiv3.gen.people.api.person.Person

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
data class TeamApplicationWildcardOptIns(
    var actor: TeamApplicationWildcardOptIn? = null,
    var admins: List<TeamApplicationWildcardOptIn>? = null,
    var disabled: List<TeamApplicationWildcardOptIn>? = null,
    var enabled: List<TeamApplicationWildcardOptIn>? = null,
    var optedIn: List<TeamApplicationWildcardOptIn>? = null,
    var people: Map<String, Person>? = null,
    var totalResults: Int? = null,
) : Model<TeamApplicationWildcardOptIns>(TeamApplicationWildcardOptIns.serializer()), JavaIoSerializable
{
    companion object {}
}
