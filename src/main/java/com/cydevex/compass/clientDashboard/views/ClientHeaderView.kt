/*
 * Dashboard header with an optional avatar, a date and a salutation, plus a lazily built balloon
 * tooltip under the avatar border. Callers fill the text with bindHeader, call showTooltip to
 * learn whether the balloon should appear, and then show it with showAvatarTooltip. Avatar taps
 * are passed to a callback the caller supplies.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.cydevex.compass.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import unnamed.ClientHeaderBinding
import unnamed.ClientHeaderTooltipBinding

class ClientHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val ui = ClientHeaderBinding.inflate(LayoutInflater.from(context), this)
  private val avatarBinding = ClientHeaderTooltipBinding.inflate(LayoutInflater.from(context), this, false)

  /**
   * Built on first access, which also looks up the view tree's lifecycle owner at that moment, so
   * the first use belongs after the view is attached. Tapping the tooltip's anchor is what
   * dismisses it, because outside touches and balloon clicks are both turned off.
   */
  private val tooltip: Balloon by lazy {
    avatarBinding.tooltipAnchor.setOnClickListener { tooltip.dismiss() }
    Balloon.Builder(context)
      .setLifecycleOwner(findViewTreeLifecycleOwner())
      .setLayout(avatarBinding)
      .setWidth(Int.MIN_VALUE)
      .setHeight(Int.MIN_VALUE)
      .setPaddingResource(R.dimen.dimen_12dp)
      .setMargin(0)
      .setBackgroundColorResource(R.color.white)
      .setCornerRadiusResource(R.dimen.dimen_4dp)
      .setIsVisibleOverlay(true)
      .setOverlayShape(BalloonOverlayCircle(R.dimen.dimen_20dp))
      .setOverlayColorResource(R.color.black_80A)
      .setArrowSizeResource(R.dimen.dimen_8dp)
      .setArrowColorResource(R.color.white)
      .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
      .setDismissWhenClicked(false)
      .setDismissWhenTouchOutside(false)
      .setPreferenceName("tooltip_switch_transaction")
      // the builder is built twice; only the second balloon is kept
      .apply { build() }
      .build()
  }

  fun bindHeader(profileImg: String?, date: CharSequence, fullSalutation: CharSequence) {
    // Only a null URL hides the avatar group. An empty string still shows it.
    if (profileImg != null) {
      ui.avatar.imageUrl = profileImg
      ui.gAvatar.isVisible = true
    } else {
      ui.gAvatar.isGone = true
    }

    ui.dateText.text = date
    ui.salutationText.text = fullSalutation
  }

  /**
   * Shows nothing itself. It returns the balloon's shouldShowUp check, which is tied to the
   * preference name set on the builder.
   */
  fun showTooltip() = tooltip.shouldShowUp()

  fun showAvatarTooltip() {
    // Dismisses an open balloon first so that each call shows a fresh one under the avatar border.
    if (tooltip.isShowing) tooltip.dismiss()
    tooltip.showAlignBottom(ui.vAvatarBorder)
  }

  fun setOnAvatarClickListener(onAvatarClick: () -> Unit) {
    ui.avatar.setOnClickListener { onAvatarClick() }
  }

  companion object
}
