package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * A badge pill: a filled rounded rectangle, an optional outline, an optional icon at the start and
 * one line of text. Its intrinsic size fits the content; text that does not fit in the maximum
 * width is replaced by the short text when there is one, and is ellipsized otherwise.
 * Built with [Builder].
 */
class BadgeDrawable private constructor(
    builder: Builder,
    private val text: CharSequence?,
    private val backgroundColor: Int,
    private val shortText: CharSequence?,
    private val round: Boolean,
) : Drawable() {

    private val builder: Builder = copyOf(builder)

    private fun copyOf(b: Builder): Builder = Builder().height(b.height).width(b.width).textSize(b.textSize)
        .typeface(b.typeface).cornerRadius(b.cornerRadius).padding(b.padding).iconPadding(b.iconPadding)
        .textColor(b.textColor).icon(b.icon).maxWidth(b.maxWidth).strokeWidth(b.strokeWidth).strokeColor(b.strokeColor)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = backgroundColor
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = builder.strokeColor
        strokeWidth = builder.strokeWidth
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        textSize = builder.textSize.toFloat()
        typeface = builder.typeface ?: Typeface.DEFAULT
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private var maxWidth: Int = builder.maxWidth
    private var shownText: CharSequence = ""
    private var width = 0

    init {
        measure()
    }

    /** Narrows (or widens) the room the badge may take; the text is fitted again. */
    fun setMaxWidth(maxWidth: Int) {
        this.maxWidth = maxWidth
        measure()
        invalidateSelf()
    }

    private fun iconSize(): Int = builder.icon?.let { min(it.height, builder.height - 2 * builder.iconPadding).coerceAtLeast(0) } ?: 0

    private fun iconRoom(): Int {
        val icon = builder.icon ?: return 0
        val size = iconSize()
        val scaledWidth = if (icon.height == 0) 0 else icon.width * size / icon.height
        return scaledWidth + if (text.isNullOrEmpty()) 0 else builder.iconPadding
    }

    private fun measure() {
        val fixed = 2 * builder.padding + iconRoom()
        val room = (maxWidth - fixed).coerceAtLeast(0)
        val full = text ?: ""
        shownText = when {
            textPaint.measureText(full, 0, full.length) <= room -> full
            shortText != null && textPaint.measureText(shortText, 0, shortText.length) <= room -> shortText
            else -> TextUtils.ellipsize(shortText ?: full, textPaint, room.toFloat(), TextUtils.TruncateAt.END)
        }
        val content = fixed + ceil(textPaint.measureText(shownText, 0, shownText.length)).toInt()
        width = max(content, builder.width)
        if (maxWidth in 1 until width) width = maxWidth
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = builder.height

    override fun draw(canvas: Canvas) {
        val b: Rect = bounds
        val rect = RectF(b)
        val inset = builder.strokeWidth / 2
        rect.inset(inset, inset)
        val radius = if (round) min(rect.width(), rect.height()) / 2 else builder.cornerRadius.toFloat()
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        if (builder.strokeWidth > 0f) {
            canvas.drawRoundRect(rect, radius, radius, strokePaint)
        }

        val contentWidth = (2 * builder.padding + iconRoom() +
            textPaint.measureText(shownText, 0, shownText.length)).toInt()
        // Content is centred when the badge is wider than it (a fixed width or a circle).
        var x = b.left + max(builder.padding, (b.width() - contentWidth) / 2 + builder.padding).toFloat()
        val centerY = b.exactCenterY()
        builder.icon?.let { icon ->
            val size = iconSize()
            val iconWidth = if (icon.height == 0) 0 else icon.width * size / icon.height
            val top = (centerY - size / 2f).toInt()
            canvas.drawBitmap(icon, null, Rect(x.toInt(), top, x.toInt() + iconWidth, top + size), iconPaint)
            x += iconWidth + builder.iconPadding
        }
        if (shownText.isNotEmpty()) {
            val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(shownText, 0, shownText.length, x, baseline, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        textPaint.alpha = alpha
        iconPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        iconPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /** Sizes are in pixels. Each setter returns the builder; text and colour are given on build. */
    class Builder {
        var height = 0
            private set
        var width = 0
            private set
        var textSize = 0
            private set
        var typeface: Typeface? = null
            private set
        var cornerRadius = 0
            private set
        var padding = 0
            private set
        var iconPadding = 0
            private set
        var textColor = 0xFFFFFFFF.toInt()
            private set
        var icon: Bitmap? = null
            private set
        var maxWidth = Int.MAX_VALUE
            private set
        var strokeWidth = 0f
            private set
        var strokeColor = 0
            private set

        fun height(height: Int) = apply { this.height = height }

        /** The least width; the badge grows past it to fit its content. */
        fun width(width: Int) = apply { this.width = width }

        fun textSize(textSize: Int) = apply { this.textSize = textSize }

        fun typeface(typeface: Typeface?) = apply { this.typeface = typeface }

        fun cornerRadius(cornerRadius: Int) = apply { this.cornerRadius = cornerRadius }

        /** Space at both ends, between the edge and the content. */
        fun padding(padding: Int) = apply { this.padding = padding }

        /** Space between the icon and the text. */
        fun iconPadding(iconPadding: Int) = apply { this.iconPadding = iconPadding }

        fun textColor(textColor: Int) = apply { this.textColor = textColor }

        /** Drawn at the start, scaled to fit the height; null for none. */
        fun icon(icon: Bitmap?) = apply { this.icon = icon }

        fun maxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }

        fun strokeWidth(strokeWidth: Float) = apply { this.strokeWidth = strokeWidth }

        fun strokeColor(strokeColor: Int) = apply { this.strokeColor = strokeColor }

        fun build(text: CharSequence?, backgroundColor: Int): BadgeDrawable =
            BadgeDrawable(this, text, backgroundColor, null, false)

        /** As build, with [shortText] shown when the full text does not fit. */
        fun build(text: CharSequence?, backgroundColor: Int, shortText: CharSequence?): BadgeDrawable =
            BadgeDrawable(this, text, backgroundColor, shortText, false)

        /** A fully rounded badge: the ends are half circles, or a circle when width equals height. */
        fun buildRound(text: CharSequence?, backgroundColor: Int): BadgeDrawable =
            BadgeDrawable(this, text, backgroundColor, null, true)
    }
}
