package unnamed

/** One row of a radio selection sheet: its text and whether it is the selected one. */
data class RadioSheetItem(val isChecked: Boolean, val item: String)
