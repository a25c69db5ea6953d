package com.cydevex.compass.views.contacts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One row of a contact's additional information (groups, tags, source, address, birthday,
 * occasion, websites, profiles) on the create-contact form.
 */
open class InfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /** The value the row shows: the field's own, or its placeholder when it holds none. */
    var selectionText: String = ""
        private set

    fun setSelection(selection: String) {
        selectionText = selection
    }
}
