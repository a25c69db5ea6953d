package unnamed

import apiv3.gen.people.api.person.Person

/**
 * A team member on the contact sharing screen: whether they opted in to sharing, whether they may
 * share, whether they are the team's primary member, and whether the user picked them.
 */
data class ContactSharingMember(
    val person: Person?,
    val optedIn: Boolean?,
    val canShare: Boolean?,
    val isPrimary: Boolean?,
    val selected: Boolean? = null
)
