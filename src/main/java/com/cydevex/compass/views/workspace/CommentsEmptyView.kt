/*
 * Inflates the comments empty-state layout and exposes title, body and icon visibility as
 * properties that write straight into its child views. The init block looks up the three children
 * before reading XML attributes, because the setters that setXmlValues triggers touch those views.
 */
package com.cydevex.compass.views.workspace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.uilibrary.extensions.CustomViewAttributeTypes
import unnamed.StyleableIds
import unnamed.getCustomViewAttribute

class CommentsEmptyView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning null updates the stored value but leaves the previous text on screen; body behaves
     * the same way.
     */
    var title: String? = null
        set(value) {
            field = value
            if (value != null) {
                titleView.text = value
            }
        }

    var body: String? = null
        set(value) {
            field = value
            if (value != null) {
                bodyView.text = value
            }
        }

    var hideIcon = false
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden icon also gives up its layout space.
            iconView.visibility = if (value) View.GONE else View.VISIBLE
        }

    /**
     * The default values of title, body and hideIcon do not run their setters, so these views can
     * safely be assigned later in init.
     */
    private val titleView: TextView
    private val bodyView: TextView
    private val iconView: ImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.comments_empty_view, this, true)

        titleView = view.findViewById(R.id.comments_empty_view_title)
        bodyView = view.findViewById(R.id.comments_empty_view_body)
        iconView = view.findViewById(R.id.comments_empty_view_iv)

        setXmlValues(attrs)
    }

    // Attribute indices in the CollectionEmptyView styleable: 2 = title, 0 = body, 1 = hide icon
    private fun setXmlValues(attrs: AttributeSet?) {
        // Reads from the CollectionEmptyView styleable, not one named for this view; hideIcon
        // falls back to false when the lookup yields null.
        title = getCustomViewAttribute(attrs, StyleableIds.CollectionEmptyView, 2, CustomViewAttributeTypes.STRING) as String?
        body = getCustomViewAttribute(attrs, StyleableIds.CollectionEmptyView, 0, CustomViewAttributeTypes.STRING) as String?
        hideIcon = getCustomViewAttribute(attrs, StyleableIds.CollectionEmptyView, 1, CustomViewAttributeTypes.BOOLEAN, false) as Boolean? ?: false
    }
}
