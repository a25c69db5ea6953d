package com.cydevex.uilibrary.views

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.uilibrary.extensions.loadImage
import unnamed.ColorPalette

/**
 * A list row: an optional image or icon on the left, a title with a subtitle under it, and an
 * optional text and icon on the right. Parts that are never set stay hidden. The row is itself the
 * view that callers add (view).
 */
class MultiRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private val leftImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        visibility = View.GONE
    }

    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTextColor(Color.BLACK)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    private val subtitleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ColorPalette.secondaryColor)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    private val thirdRowView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ColorPalette.secondaryColor)
        visibility = View.GONE
    }

    private val badgeView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(Color.WHITE)
        setPadding(dp(6), dp(2), dp(6), dp(2))
        visibility = View.GONE
    }

    private val rightText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ColorPalette.secondaryColor)
        visibility = View.GONE
    }

    private val rightIcon = ImageView(context).apply { visibility = View.GONE }

    /** The row as the callers add it to their layouts. */
    val view: View
        get() = this

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp(56)
        setPadding(dp(16), dp(8), dp(16), dp(8))
        addView(leftImage, LayoutParams(dp(56), dp(56)).apply { marginEnd = dp(16) })
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(titleView)
            addView(subtitleView)
            addView(thirdRowView)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(8) })
        addView(rightIcon, LayoutParams(dp(24), dp(24)).apply { marginStart = dp(8) })
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitleResource(titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setSubtitle(subtitle: String?) {
        subtitleView.text = subtitle
        subtitleView.visibility = View.VISIBLE
    }

    /** With one row only the title shows. */
    fun setOneRow(oneRow: Boolean) {
        subtitleView.visibility = if (oneRow) View.GONE else View.VISIBLE
    }

    /** Shows the listing photo at url on the left; without a url the left image is hidden. */
    fun setLeftListingImage(url: String?) {
        if (url == null) {
            leftImage.visibility = View.GONE
            return
        }
        leftImage.visibility = View.VISIBLE
        leftImage.setBackgroundColor(ColorPalette.divider())
        leftImage.loadImage(url, android.R.color.transparent)
    }

    fun setLeftIconResource(iconRes: Int) {
        leftImage.layoutParams = LayoutParams(dp(24), dp(24)).apply { marginEnd = dp(16) }
        leftImage.setImageResource(iconRes)
        leftImage.visibility = View.VISIBLE
    }

    fun setRightText(text: String?) {
        rightText.text = text
        rightText.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    fun setRightIconResource(iconRes: Int) {
        rightIcon.setImageResource(iconRes)
        rightIcon.visibility = View.VISIBLE
    }

    /** Tints the right icon with the colour resource [colorRes]. */
    fun setRightIconColorResource(colorRes: Int) {
        rightIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, colorRes))
    }

    /** A third line under the subtitle; null hides it. */
    fun setThirdRowValue(value: String?) {
        thirdRowView.text = value
        thirdRowView.visibility = if (value == null) View.GONE else View.VISIBLE
    }

    /** A small label above the title; null hides it. */
    fun setBadgeText(text: String?) {
        badgeView.text = text
        badgeView.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    fun setBadgeBackGroundColor(color: Int) {
        badgeView.setBackgroundColor(color)
    }
}
