/*
 * Inflates the public record card into a vertical LinearLayout and hands its header, empty-state
 * label, "view all" button, home facts, owners and tax record sections to callers through getters.
 * Each getter reads the one binding created in init.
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
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import unnamed.AgentDetails
import unnamed.ItemTaxRecordsBinding
import unnamed.ViewPublicRecordBinding

class PublicRecordView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding: ViewPublicRecordBinding

  val noInfo: CompassTextView
    get() = binding.noInfoAvailable

  val title: CardHeader
    get() = binding.publicRecordTitle

  val viewAll: CompassMaterialButton
    get() = binding.viewAllPublicRecord

  val homeFactsSection: DoubleLineListItem
    get() = binding.homeFacts

  val ownersSection: SingleLineListItem
    get() = binding.owners

  val taxRecordSection: ItemTaxRecordsBinding
    get() = binding.taxRecordSection

  init {
    orientation = VERTICAL
    // With attachToRoot true, the inflated layout is added as a child of this view instead of
    // being returned detached.
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.view_public_record,
      this,
      true
    )
    binding.root.clipToOutline = true

    // The tax record section gets an empty AgentDetails during construction, so it already holds a
    // value before any caller sets data.
    taxRecordSection.setAgentDetails(AgentDetails())
  }

}
