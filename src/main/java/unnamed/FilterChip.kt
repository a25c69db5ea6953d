package unnamed

/**
 * One chip of a list's filter bar: its view id, its label (a string resource), how many values are
 * picked, whether it shows as selected and whether it can be tapped.
 */
data class FilterChip(
    val id: Int,
    val label: Int? = null,
    val count: Int = 0,
    val selected: Boolean = false,
    val enabled: Boolean = true
)
