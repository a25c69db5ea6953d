/*
 * Inflates the collection empty-state layout into itself as a fixed placeholder, reading no
 * attributes and keeping no state; the generated constructors allow creation from code or XML.
 */
package com.cydevex.compass.views.workspace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydevex.compass.R

class CollectionEmptyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.collection_empty_view, this, true)
    }

}
