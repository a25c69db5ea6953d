/*
 * Shows an empty-results state made of a title, a body text, an optional button and one of two
 * images. Its content comes from ContactEmptyStateView XML attributes at construction, or later
 * from the property setters, each of which writes straight into the binding.
 */
package com.cydevex.compass.views.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydevex.compass.R
import com.cydevex.uilibrary.extensions.CustomViewAttributeTypes
import com.cydevex.uilibrary.extensions.getCustomViewAttribute

import unnamed.ContactResultsEmptyViewBinding

class ContactResultsEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ContactResultsEmptyViewBinding
    var buttonString: String = ""
        set(value) {
            field = value
            binding.button.text = value
        }

    var showButton: Boolean = false
        set(value) {
            field = value
            binding.button.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * A null title leaves the current text unchanged, although the field still becomes null.
     */
    var title: String? = null
        set(value) {
            field = value
            value?.let {
                binding.titleText.text = it
            }
        }

    var body: String? = null
        set(value) {
            field = value
            value?.let {
                binding.bodyText.text = it
            }
        }

    /**
     * The binding has to exist before setXmlValues runs, because every setter it calls writes to
     * binding views. The root is attached at index 0 with its own layout params, which keeps it as
     * this layout's first child.
     */
    init {
        val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ContactResultsEmptyViewBinding.inflate(inflater, this, false)
        this.attachViewToParent(binding.root, 0, binding.root.layoutParams)
        this.setXmlValues(attrs)
    }

    private fun setXmlValues(attrs: AttributeSet?) {
        // showButton is read with true as the default and falls back to true again on null, so a
        // layout that omits the attribute shows the button.
        this.body = this.getCustomViewAttribute(attrs, R.styleable.ContactEmptyStateView, R.styleable.ContactEmptyStateView_body, CustomViewAttributeTypes.STRING) as String?
        this.title = this.getCustomViewAttribute(attrs, R.styleable.ContactEmptyStateView, R.styleable.ContactEmptyStateView_title, CustomViewAttributeTypes.STRING) as String?
        this.showButton = this.getCustomViewAttribute(attrs, R.styleable.ContactEmptyStateView, R.styleable.ContactEmptyStateView_showButton, CustomViewAttributeTypes.BOOLEAN, true) as Boolean? ?: true
    }

    fun setButtonClickListener(listener: (() -> Unit)?) {
        // With a null listener the button still takes clicks but does nothing.
        binding.button.setOnClickListener {
            listener?.invoke()
        }
    }

    /**
     * Hides the old image and shows the new one. Nothing here switches them back.
     */
    fun showNewImage() {
        binding.oldImageview.visibility = View.GONE
        binding.newImageview.visibility = View.VISIBLE
    }
}
