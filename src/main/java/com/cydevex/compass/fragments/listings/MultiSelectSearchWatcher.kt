/*
 * Filters the rows of a multi-select sheet as its search text changes. Only afterTextChanged acts;
 * the other two callbacks are empty.
 */
package com.cydevex.compass.fragments.listings

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** The multi-select sheet's search field: shows only the rows whose title holds the text typed. */
class MultiSelectSearchWatcher(private val ui: MultiSelectFilterBottomSheetUI) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The text is trimmed, so blank text shows every row.
        val text = s?.toString()?.trim().orEmpty()
        ui.dag.items.forEach { item ->
            val shown = text.isEmpty() || item.node.displayText.contains(text, ignoreCase = true)
            item.checkbox?.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }
}
