/*
 * Bottom bar holding a comment field and two buttons, inflated through data binding as a child of
 * this ConstraintLayout. Callers read the typed comment and attach their own click handling to the
 * exposed buttons.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton

import androidx.databinding.DataBindingUtil
import unnamed.ReviewAndSaveBottomBarBinding

class ReviewAndSaveBottomBar @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(viewContext, attrs, defStyleAttr) {

    private val binding: ReviewAndSaveBottomBarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.review_and_save_bottom_bar, this, true
    )

    /**
     * The text is read from the field on each access, so it always reflects what is currently
     * typed.
     */
    val comment: String
        get() = binding.comment.text.toString()
    val dontSaveButton: CompassMaterialButton
        get() = binding.dontSaveButton
    val saveButton: CompassMaterialButton
        get() = binding.saveButton
}
