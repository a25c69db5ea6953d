/*
 * A card that lists transit stops below a "no info available" label, one TransitRowView per stop.
 * The data comes either from legacy TransitPoint objects or from StationSummary objects. Both
 * setters keep child 0, remove every later child, and insert new rows at index + 1, so rows follow
 * the label in list order. Legacy routes become 24dp icons loaded with Glide. New routes become
 * text badges colored from the route's color string.
 */
package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import apiv3.gen.transit.transit.TransitPoint
import apiv3.gen.transit.transit.TransitRoute
import apiv3.gen.transportation.service.TransitType
import com.bumptech.glide.Glide
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.badges.CircularBadge
import com.cydevex.designsystem.library.components.badges.SolidBadge
import unnamed.StationSummary
import unnamed.ViewTransitBinding
import unnamed.UrlRequestListener
import unnamed.contrastColor
import unnamed.orZero
import unnamed.toImageUrl

/**
 * Lists transit entries as [TransitRowView] rows below the
 * "no info available" label.
 */

class TransitView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  @VisibleForTesting
  val binding: ViewTransitBinding

  private val noInfoAvailable: CompassTextView get() = binding.noInfoAvailable

  init {
    // Inflating before anything else makes the layout's views the first children. The setters rely
    // on this when they keep index 0 and insert rows after it.
    binding = ViewTransitBinding.inflate(LayoutInflater.from(context), this, true)
    orientation = VERTICAL
    clipToOutline = true
    setBackgroundResource(R.drawable.rounded_rectangle_white_8)
    setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dimen_8dp))
  }

  companion object {

    /**
     * Companion helpers have no instance, so the TransitView is passed in explicitly. position is
     * the child index where the row is inserted.
     */
    private fun addTransitPoint(transitView: TransitView, point: TransitPoint, position: Int) {
      val transitItem = TransitRowView(transitView.context).apply {
        // A null stop leaves the title empty and adds no route icons.
        transitTitle.text = point.stop?.name
        transitSubtitle.text =
          context.getString(R.string.transit_short_subtitle, point.mins, point.miles)
        point.stop?.routes?.forEach {
          transitBadgesContainer.addView(createRouteIcon(transitView, it))
        }
      }
      transitView.addView(transitItem, position)
    }

    private fun createRouteIcon(transitView: TransitView, route: TransitRoute): ImageView {
      return ImageView(transitView.context).apply {
        setImageResource(R.drawable.grade_icon)
        // Each icon is a fixed 24dp square with a 4dp end margin, so icons wrap inside the flexbox
        // with even spacing.
        layoutParams = ViewGroup.MarginLayoutParams(
          resources.getDimensionPixelSize(R.dimen.dimen_24dp),
          resources.getDimensionPixelSize(R.dimen.dimen_24dp)
        ).apply {
          marginEnd = resources.getDimensionPixelSize(R.dimen.dimen_4dp)
        }
        scaleType = ImageView.ScaleType.FIT_CENTER
        // The same urlString, possibly null when iconURL is null, is passed to both Glide's load
        // and the listener. grade_icon is set beforehand as the image shown in its place.
        val urlString = route.iconURL?.toImageUrl()
        Glide.with(context)
          .load(urlString)
          .listener(UrlRequestListener(urlString))
          .into(this)
      }
    }
  }

  /**
   * Shows one row per legacy transit point.
   *
   * @param transits list of transit info
   *
   */
  fun setLegacyTransitInfo(transits: List<TransitPoint>) {
    if (transits.isEmpty()) {
      noInfoAvailable.visibility = View.VISIBLE
    } else {
      noInfoAvailable.visibility = View.GONE
      // Removal runs from the last child down to 1, so index 0 survives and remaining indices
      // never shift. For example, 4 children means indices 3, 2 and 1 are removed.
      if (this.childCount > 1) {
        for (i in this.childCount - 1 downTo 1) {
          this.removeViewAt(i)
        }
      }
      // Adding 1 places the first point at index 1, directly after the kept child 0.
      transits.forEachIndexed { index, it ->
        addTransitPoint(this, it, index + 1)
      }
    }
  }

  fun setNewTransitInfo(transits: List<StationSummary>) {
    if (transits.isEmpty()) {
      noInfoAvailable.visibility = View.VISIBLE
    } else {
      noInfoAvailable.visibility = View.GONE
      if (this.childCount > 1) {
        for (i in this.childCount - 1 downTo 1) {
          this.removeViewAt(i)
        }
      }
      transits.forEachIndexed { index, it ->
        addTransitRoute(it, index)
      }
    }
  }

  fun addTransitRoute(transit: StationSummary, index: Int) {
    val transitItem = TransitRowView(context).apply {
      transitTitle.setText(transit.name)
      transitSubtitle.text =
        context.getString(R.string.transit_row_subtitle, transit.mins, transit.miles)
      transit.routes.forEach {
        transitBadgesContainer.addView(createRouteBadge(it))
      }
    }
    // Index 0 lands at child position 1, right after the label. Each following index goes after
    // the row added before it.
    addView(transitItem, index + 1)
  }

  /**
   * Chooses CircularBadge or SolidBadge, then sets text and colors. A stroke and its 2.5f width
   * are applied only when strokeColor is non-null. setupBadge runs last, after every property is
   * set.
   */
  fun createBadge(
    isCircular: Boolean,
    text: String,
    textColor: Int,
    bgColor: Int,
    strokeColor: Int?
  ): View =
    ((if (isCircular) CircularBadge(context) else SolidBadge(context)).apply {
      badgeText = text
      badgeTextColor = textColor
      badgeBackgroundColor = bgColor
      strokeColor?.let {
        badgeStrokeColor = it
        badgeStrokeWidth = 2.5f
      }
      setupBadge()
    })

  fun createRouteBadge(route: apiv3.gen.transportation.service.TransitRoute): View {
    var bgColor: Int
    var needStroke = false
    try {
      // A null color, or a string that Color.parseColor rejects with an exception, falls back to
      // white and sets needStroke. For example, "#FF0000" gives red with no stroke, while null
      // gives white with a grey_40 outline.
      bgColor = route.color?.let { Color.parseColor(it) }
        ?: ContextCompat.getColor(context, R.color.white).also { needStroke = true }
    } catch (e: Exception) {
      bgColor = ContextCompat.getColor(context, R.color.white).also { needStroke = true }
    }
    // A badge is circular only for METRO_RAIL routes whose name has at most two characters. For
    // example, METRO_RAIL "A" is circular, while "Red" or any bus route is solid.
    val isCircular = route.type == TransitType.METRO_RAIL && route.name?.length.orZero() <= 2
    // The text color is derived from bgColor through contrastColor. The stroke color is passed
    // only when the white fallback was used.
    return createBadge(
      isCircular,
      route.name ?: "",
      bgColor.contrastColor(),
      bgColor,
      if (needStroke) ContextCompat.getColor(context, R.color.grey_40) else null
    )
  }

}
