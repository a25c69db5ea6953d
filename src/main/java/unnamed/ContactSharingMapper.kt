package unnamed

import apiv3.gen.people.api.person.Person
import apiv3.gen.permissions.collaboration.api.TeamApplicationWildcardOptIn
import apiv3.gen.permissions.collaboration.api.TeamApplicationWildcardOptIns

/** Builds the member lists of the contact sharing screen from the team's opt-ins. */
object ContactSharingMapper {

    /** The other members who opted in to sharing their contacts, in the order the backend gave. */
    fun buildContactList(
        optIns: TeamApplicationWildcardOptIns?,
        userOptIn: TeamApplicationWildcardOptIn,
        people: Map<String, Person>
    ): List<ContactSharingMember> =
        optIns?.optedIn.orEmpty()
            .filter { it.personID != null && it.personID != userOptIn.personID }
            .distinctBy { it.personID }
            .map { member(it, people, null) }

    /**
     * The other members the user can share with: those with sharing enabled (selected) and those
     * with it disabled (not selected).
     */
    fun buildSharedContacts(
        optIns: TeamApplicationWildcardOptIns?,
        userOptIn: TeamApplicationWildcardOptIn,
        people: Map<String, Person>
    ): List<ContactSharingMember> {
        val enabled = optIns?.enabled.orEmpty().map { it to true }
        val disabled = optIns?.disabled.orEmpty().map { it to false }
        return (enabled + disabled)
            .filter { (optIn, _) -> optIn.personID != null && optIn.personID != userOptIn.personID }
            .distinctBy { (optIn, _) -> optIn.personID }
            .map { (optIn, selected) -> member(optIn, people, selected) }
    }

    private fun member(optIn: TeamApplicationWildcardOptIn, people: Map<String, Person>, selected: Boolean?) =
        ContactSharingMember(
            person = people[optIn.personID],
            optedIn = optIn.optedIn,
            canShare = optIn.enabled,
            isPrimary = optIn.isAdmin,
            selected = selected
        )
}
