package unnamed

/** An enum constant's name as words ("HOME_ANNIVERSARY" -> "Home Anniversary"). */
fun toDisplayName(name: String): String = name.replace('_', ' ').toTitleCase()
