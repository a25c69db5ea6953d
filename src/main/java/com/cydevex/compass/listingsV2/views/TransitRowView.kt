/*
 * A single transit row. It inflates a title, a subtitle and a flexbox for route badges into this
 * ConstraintLayout, then pads the row at top and bottom.
 */
package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import com.google.android.flexbox.FlexboxLayout
import unnamed.TransitRowBinding

class TransitRowView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val binding: TransitRowBinding

  val transitTitle: CompassTextView get() = binding.transitTitle

  val transitSubtitle: CompassTextView get() = binding.transitSubtitle

  val transitBadgesContainer: FlexboxLayout get() = binding.transitBadgesContainer


  init {
    binding = TransitRowBinding.inflate(LayoutInflater.from(context), this, true)
    // Inside apply, `this` is the pixel size from dimen_12dp. It is used for both top and bottom
    // padding, while left and right stay 0.
    resources.getDimensionPixelSize(R.dimen.dimen_12dp).apply {
      setPadding(0, this, 0, this)
    }
  }

}
