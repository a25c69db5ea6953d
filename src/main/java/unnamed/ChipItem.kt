package unnamed

/**
 * One chip of a filter bar (ChipsSubToolbar): its view id, its label (textRes formatted with
 * textArg, else text), how many values it holds, its place, and whether it is enabled, shown and
 * selected.
 */
data class ChipItem(
    val id: Int,
    val text: String? = null,
    val textRes: Int? = null,
    val count: Int = 0,
    val enabled: Boolean = true,
    val visible: Boolean = true,
    val textArg: Any? = null,
    val index: Int = 0,
    val selected: Boolean = false
)
