package com.cydevex.designsystem.library.components

import android.content.Context
import android.content.res.Resources
import com.cydevex.designsystem.R
import com.cydevex.designsystem.library.components.listitem.KeyValueListItem

/**
 * A row of an [ExpandableListWithHeader]: [key] and its [value] (a fact of a building), or only the
 * value when the key is empty (an amenity). [id] is the row's place in the list.
 */
class ExpandableListItem(
    val id: Int,
    val key: String,
    val value: String,
    private val resources: Resources
) {

    /** What a screen reader says for the row: "Key: value", or the value alone. */
    val contentDescription: String
        get() = if (key.isEmpty()) value else resources.getString(R.string.expandable_list_item_description, key, value)

    companion object {
        /** Makes the row view of an item. */
        fun rowFactory(): (Context) -> KeyValueListItem = { KeyValueListItem(it) }

        /** Fills a row view with an item: the value alone on the start side when the key is empty. */
        fun binder(): (KeyValueListItem, ExpandableListItem) -> Unit = { row, item ->
            if (item.key.isEmpty()) row.setKeyValue(item.value, null) else row.setKeyValue(item.key, item.value)
            row.contentDescription = item.contentDescription
        }
    }
}
