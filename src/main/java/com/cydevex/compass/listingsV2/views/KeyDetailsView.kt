package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CardHeader
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.ViewKeyDetailsBinding

/**
 * The listing detail's key details card: when it was updated, its price change, its key details
 * and regional key details (each a list of rows), and the line to report a problem.
 */
class KeyDetailsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding: ViewKeyDetailsBinding

  val header: CardHeader get() = binding.keyDetailsHeader

  val noInfo: CompassTextView get() = binding.noInfoAvailable

  val updated: CompassTextView get() = binding.keyDetailsUpdated

  val price: CompassTextView get() = binding.keyDetailsPrice

  val keyDetails: RecyclerView get() = binding.keyDetailsList

  val divider: View get() = binding.keyDetailsDivider

  val regionalKeyDetails: RecyclerView get() = binding.regionalKeyDetailsList

  val reportProblem: CompassTextView get() = binding.reportProblem

  init {
    orientation = VERTICAL
    setBackgroundResource(R.drawable.rounded_rectangle_white_8)
    clipToOutline = true
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_key_details, this, true)
  }

  /** Hides the regional key details and the divider above them. */
  fun hideRegionalKeyDetails() {
    divider.visibility = View.GONE
    regionalKeyDetails.visibility = View.GONE
  }
}
