/*
 * Shows a section header with a title, an optional subtitle and a separator, inflated from a
 * layout into this ConstraintLayout. Constructor arguments are applied once in init, and after
 * that the title, titleResource and subtitle setters keep the text views up to date. A setter can
 * only run safely after the view it touches has been found, so subtitle is assigned only after
 * subtitleView is looked up.
 */
package com.cydevex.uilibrary.views.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydevex.uilibrary.R
import org.jetbrains.anko.textResource

class ListSectionView @JvmOverloads constructor(
    val viewContext: Context,
    title: String? = null,
    titleResource: Int? = null,
    subtitle: String? = null,
    private val hideSeparator: Boolean = false,
    addMoreBottomSpacing: Boolean = false
): ConstraintLayout(viewContext) {
    var title: String? = title
        set(value) {
            field = value
            // A null title leaves the current text in place instead of clearing it.
            value?.let { titleView.text = it }
        }
    var titleResource: Int? = titleResource
        set(value) {
            field = value
            value?.let { titleView.textResource = it }
        };
    var subtitle: String? = subtitle
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                subtitleView.text = value
                subtitleView.visibility = View.VISIBLE
            } else {
                subtitleView.visibility = View.GONE
            }
        }
    /**
     * inflate with attachToRoot true returns the root, so this holds this same ListSectionView.
     */
    val view : View
    private val titleView: TextView
    private val subtitleView: TextView
    private val separator: View
    init {
        val inflater = viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true the inflated layout is added as this view's child.
        view = inflater.inflate(R.layout.list_section_view, this, true)
        titleView = view.findViewById(R.id.list_section_view_title_tv)
        // A property initializer does not run the setter, so the constructor values are copied by
        // hand.
        title?.let { titleView.text = it }
        // When both a title and a resource are given, the resource is applied second and wins.
        titleResource?.let { titleView.textResource = it }
        subtitleView = view.findViewById(R.id.list_section_view_subtitle_tv)
        // Assigning the property in init runs its setter, which shows or hides subtitleView.
        this.subtitle = subtitle
        separator = view.findViewById(R.id.list_section_view_separator)
        separator.visibility = if (hideSeparator) View.GONE else View.VISIBLE
        if (addMoreBottomSpacing) {
            if (!subtitle.isNullOrEmpty()) {
                // These values go straight to setMargins, so 18 and 22 are pixels, not dp.
                applyBottomMargin(subtitleView, 18)
            } else {
                applyBottomMargin(titleView, 22)
            }
        }
    }

    fun applyBottomMargin(view: View, bottomMargin: Int) {
        val params = view.layoutParams
        // If the view's layout params hold no margins, nothing changes.
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
            view.requestLayout()
        }
    }
}
