package unnamed

/** One entry of a sort menu: the text shown and the sort order it picks. */
data class SortOption(
    val label: String,
    val order: Enum<*>
)
