/*
 * Draws one row of the top-locations list. The row is a ConstraintLayout holding an inflated title
 * and an end-value text, and setItem fills both texts and styles the row background in one call.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import unnamed.ViewTopLocationItemBinding

class TopLocationItemView: ConstraintLayout {

    private val binding = ViewTopLocationItemBinding.inflate(LayoutInflater.from(context), this)

    constructor(viewContext: Context) : this(viewContext, null)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?
    ): this(viewContext, attributeSet, 0)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ): super(viewContext, attributeSet, defStyleAttr)

    // backgroundDrawable of -1 uses the background resource directly; otherwise it is tinted with it
    fun setItem(titleText: String, endText: String, background: Int, backgroundDrawable: Int) {
        if (backgroundDrawable == -1) {
            setBackgroundResource(background)
        } else {
            // The tint is set on the view, so it also applies to the drawable set on the next
            // line.
            backgroundTintList = ContextCompat.getColorStateList(context, background)
            setBackgroundResource(backgroundDrawable)
        }
        // The texts are shown as given; the caller turns the count into a string.
        binding.titleText.text = titleText
        binding.endText.text = endText
    }

}
