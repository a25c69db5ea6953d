package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.cydevex.compass.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import unnamed.ClientHeaderBinding
import unnamed.ClientHeaderTooltipBinding
import unnamed.DimensionValue

class ClientHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val ui = ClientHeaderBinding.inflate(LayoutInflater.from(context), this)
  private val avatarBinding = ClientHeaderTooltipBinding.inflate(LayoutInflater.from(context), this, false)

  /**
   * Created on first use, so the view-tree lifecycle owner is looked up then rather than at
   * construction. The anchor's click handler is attached at the same moment.
   */
  private val tooltip by lazy {
    // The handler reads tooltip only when clicked, after the lazy value exists, so this
    // self-reference does not recurse.
    avatarBinding.tooltipAnchor.setOnClickListener { tooltip.P() }
    Balloon.Builder(context)
      .setLifecycleOwner(ViewTreeLifecycleOwner.get(this))
      .setLayout(avatarBinding)
      .H1(Int.MIN_VALUE)
      .i1(Int.MIN_VALUE)
      .q1(R.dimen.dimen_12dp)
      .v1(0)
      .Z0(R.color.white)
      .b1(R.dimen.dimen_4dp)
      .k1(true)
      .t1(DimensionValue(R.dimen.dimen_20dp))
      .s1(R.color.black_80A)
      .X0(R.dimen.dimen_8dp)
      .R0(R.color.white)
      .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
      .e1(false)
      .c1(false)
      .E1("tooltip_switch_transaction")
      // the builder is built twice; only the second balloon is kept
      .apply { build() }
      .build()
  }

  fun bindHeader(profileImg: String?, date: CharSequence, fullSalutation: CharSequence) {
    // Only null hides the avatar group. An empty string still shows it.
    if (profileImg != null) {
      ui.avatar.setImageUrl(profileImg)
      ui.gAvatar.isVisible = true
    } else {
      ui.gAvatar.isGone = true
    }

    ui.dateText.text = date
    ui.salutationText.text = fullSalutation
  }

  fun showTooltip() = tooltip.N()

  fun showAvatarTooltip() {
    if (tooltip.t0()) tooltip.P()
    tooltip.J0(ui.vAvatarBorder)
  }

  fun setOnAvatarClickListener(onAvatarClick: () -> Unit) {
    ui.avatar.setOnClickListener { onAvatarClick() }
  }

  companion object
}
