package unnamed

/** One person of an avatar group (the share bar): the name its initials come from and its picture. */
data class AvatarItem(val name: String, val imageUrl: String?)
