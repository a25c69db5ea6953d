/*
 * Pushes the full text of a field into a ReplaySubject after every edit; the before and during
 * callbacks do nothing.
 */
package com.cydevex.compass.activities.collections

import android.text.Editable
import android.text.TextWatcher
import unnamed.ReplaySubject

class QueryWatcher(
    private val query: ReplaySubject<String>
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        query.next(editable.toString())
    }
}
