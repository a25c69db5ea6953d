package unnamed

/** One row of a radio sheet: its text and whether it is the chosen one. */
data class RadioSheetItem(val isChecked: Boolean, val item: String)
