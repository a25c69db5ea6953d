/*
 * Builds a white rounded card with a header and two list items, each paired with its own circular
 * progress indicator. It exposes the items and indicators to callers through getters over a single
 * binding. The header stays private, and init only recolors its subtitle.
 */
package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CardHeader
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.google.android.material.progressindicator.CircularProgressIndicator
import unnamed.CardSectionBinding

class QuickLinksView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: CardSectionBinding

  private val quickLinksHeader: CardHeader
    get() = binding.cardHeader

  val showingTimeCTA: SingleLineListItem
    get() = binding.firstListItem

  val showingTimeProgress: CircularProgressIndicator
    get() = binding.progressIndicator

  val realistPropertyReportCTA: SingleLineListItem
    get() = binding.secondListItem

  val realistProgress: CircularProgressIndicator
    get() = binding.secondProgressIndicator

  init {
    setBackgroundResource(R.drawable.rounded_rectangle_white_8)
    // Clipping follows this view's outline, so children are cut to the shape of the rounded
    // background set above.
    clipToOutline = true
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.view_quick_links, this, true
    )
    // This must follow the inflate call, because quickLinksHeader reads the binding, which is
    // assigned only there.
    quickLinksHeader.subTitleTextView.setTextColor(
      ContextCompat.getColor(context, R.color.orange_80)
    )
  }

}
