package unnamed

/**
 * What the contact sharing screen shows: the user as a team member (team), the members whose
 * contacts are shared with the team (list1), and the members the user may share with, each marked
 * selected when the user shares with them (list2).
 */
data class MembersUiState(
    val team: ContactSharingMember?,
    val list1: List<ContactSharingMember>,
    val list2: List<ContactSharingMember>
)
