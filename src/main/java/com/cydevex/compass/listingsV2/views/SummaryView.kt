/*
 * A summary card with a building address, price, a showing-time link with its progress indicator,
 * save and share buttons, and six value labels. setInfoFieldsView fills the labels from a map
 * keyed by string resource ids. Each id serves both as the lookup key and as the label's secondary
 * text.
 */
package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextLink
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.google.android.material.progressindicator.CircularProgressIndicator
import unnamed.BuildingSummaryBindingBase

class SummaryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: BuildingSummaryBindingBase

  val buildingAddress: CompassTextLink
    get() = binding.buildingAddress

  val summaryAddressView: CompassTextView
    get() = binding.summaryAddress

  val summaryPriceView: CompassTextView
    get() = binding.summaryPrice

  val summaryShowingTimeCTA: SingleLineListItem
    get() = binding.summaryShowingTimeLink

  val showingTimeProgress: CircularProgressIndicator
    get() = binding.showingTimeProgress

  val saveButton: CompassMaterialButton
    get() = binding.summarySave

  val shareButton: CompassMaterialButton
    get() = binding.summaryShare

  init {
    clipToOutline = true
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_summary, this, true)
  }

  fun setInfoFieldsView(infoFields: Map<Int, String>) {
    // The first, second and sixth labels are set unconditionally. A missing key yields null, which
    // clears the primary text rather than hiding the label.
    binding.firstValueLabel.primaryText.text = infoFields[R.string.bd]
    binding.firstValueLabel.secondaryText.text = context.getString(R.string.bd)

    binding.secondValueLabel.primaryText.text = infoFields[R.string.ba]
    binding.secondValueLabel.secondaryText.text = context.getString(R.string.ba)

    // The half-bath and parking labels, with their dividers, are made VISIBLE only when their key
    // is present. Nothing here sets them back to GONE, so a later call without the key leaves the
    // previous values on screen.
    infoFields[R.string.half_ba]?.let {
      binding.thirdValueLabel.contentLayout.visibility = View.VISIBLE
      binding.thirdValueLabel.primaryText.text = it
      binding.thirdValueLabel.secondaryText.text = context.getString(R.string.half_ba)
      binding.divider2.root.visibility = View.VISIBLE
    }

    infoFields[R.string.prkg]?.let {
      binding.fourthValueLabel.contentLayout.visibility = View.VISIBLE
      binding.fourthValueLabel.primaryText.text = it
      binding.fourthValueLabel.secondaryText.text = context.getString(R.string.prkg)
      binding.divider3.root.visibility = View.VISIBLE
    }

    // A string template prints a missing value as the text "null". For example, with no sq_ft key
    // this becomes "null", a space, then the sq_ft label.
    val squareFeetText = "${infoFields[R.string.sq_ft]} ${context.getString(R.string.sq_ft)}"
    // Unlike squareFeetText, there is no space here. A value "450" is followed directly by the
    // per_sq_ft label text.
    val perSquareFootText =
      "${infoFields[R.string.per_sq_ft]}${context.getString(R.string.per_sq_ft)}"

    binding.fifthValueLabel.primaryText.text = squareFeetText
    binding.fifthValueLabel.secondaryText.text = perSquareFootText

    binding.sixthValueLabel.primaryText.text = infoFields[R.string.dom]
    binding.sixthValueLabel.secondaryText.text = context.getString(R.string.dom)
  }
}
