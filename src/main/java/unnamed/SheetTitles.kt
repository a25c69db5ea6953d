package unnamed

/** A sheet's title: the one its caller gave, or the sheet's own when none was given. */
fun formatTitle(title: String?, default: String): String = if (title.isNullOrBlank()) default else title
