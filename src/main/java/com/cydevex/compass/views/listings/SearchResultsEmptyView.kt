/*
 * Panel for empty search results whose edit-filters button can be shown or hidden, either from the
 * XML attribute showButton at inflation or later from code. The binding is created in init before
 * the attribute is read, because the showButton setter writes to the button's visibility.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydevex.uilibrary.extensions.CustomViewAttributeTypes

import com.cydevex.uilibrary.extensions.getCustomViewAttribute
import unnamed.SearchResultsEmptyViewBinding
import unnamed.SearchResultsEmptyViewBindingBase
import com.cydevex.compass.R

class SearchResultsEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SearchResultsEmptyViewBindingBase

    /**
     * Setting this to false uses GONE, so the hidden button takes up no space.
     */
    var showButton: Boolean = false
        set(value) {
            field = value
            binding.searchResultsEmptyViewEditFiltersBtn.visibility = if (value) VISIBLE else GONE
        }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SearchResultsEmptyViewBinding.inflate(inflater, this, false)
        // Inflated without attaching, then attached directly as the first child
        this.attachViewToParent(binding.root, 0, binding.root.layoutParams)
        setXmlValues(attrs)
    }

    fun setOnButtonClickListener(listener: (() -> Unit)?) {
        // A null listener still installs a click handler, and that handler does nothing.
        binding.searchResultsEmptyViewEditFiltersBtn.setOnClickListener { v: View? -> listener?.invoke() }
    }

    private fun setXmlValues(attrs: AttributeSet?) {
        // When the attribute is absent or its value comes back null, the button is shown by
        // default.
        showButton = getCustomViewAttribute(
            attrs, R.styleable.SearchResultsEmptyView, R.styleable.SearchResultsEmptyView_showButton,
            CustomViewAttributeTypes.BOOLEAN, true
        ) as Boolean? ?: true
    }
}
