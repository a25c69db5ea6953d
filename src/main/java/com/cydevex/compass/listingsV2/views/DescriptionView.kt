/*
 * A rounded white card that inflates view_description into itself through data binding and exposes
 * the layout's child views as read-only properties. Callers fill and show or hide those views.
 */
package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CardHeader
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.ViewDescriptionBinding

/**
 * The listing detail's description card: the description's text (or its text and media), the
 * courtesy line, the restriction's call to action, and the button that opens the full description.
 */
class DescriptionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Assigned once in init; every property below reads through it.
   */
  private val binding: ViewDescriptionBinding

  val header: CardHeader get() = binding.descriptionHeader

  val noInfoAvailable: CompassTextView get() = binding.noInfoAvailable

  val descriptionText: CompassTextView get() = binding.descriptionText

  val descriptionMediaContainer: LinearLayout get() = binding.descriptionMediaContainer

  val courtesyOf: CompassTextView get() = binding.courtesyOf

  val restrictionCTA: CompassMaterialButton get() = binding.restrictionCta

  val viewFullDescriptionButton: CompassMaterialButton get() = binding.viewFullDescriptionButton

  init {
    orientation = VERTICAL
    setBackgroundResource(R.drawable.rounded_rectangle_white_8)
    // Clips the children to the rounded background's outline so their corners don't show past the
    // card.
    clipToOutline = true
    // With attachToRoot true, the layout's views become children of this LinearLayout and stack
    // vertically.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_description, this, true)
  }
}
