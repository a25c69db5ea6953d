package unnamed

import com.cydevex.uilibrary.enums.FilterValueType

/** One filter row: the key its value is sent under, its title, the type of its value and whether it starts checked. */
data class FilterItem(
    val key: String,
    val title: String,
    val type: FilterValueType,
    val checked: Boolean
)

/** Hears a filter change: the key, the new value (null clears it), whether it is applied, and the value type. */
typealias FilterUpdater = (String, Any?, Boolean, FilterValueType) -> Unit
