package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws a filled dot of [color] in front of the text it spans (for example the colour of a
 * listing status in a filter row). Sizes are in dp.
 */
class ColorDotSpan @JvmOverloads constructor(
    context: Context,
    private val color: Int,
    radiusDp: Int = 5,
    gapDp: Int = 8
) : ReplacementSpan() {
    private val density = context.resources.displayMetrics.density
    private val radius = radiusDp * density
    private val gap = gapDp * density

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return (2 * radius + gap + paint.measureText(text, start, end)).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textColor = paint.color
        paint.color = color
        canvas.drawCircle(x + radius, (top + bottom) / 2f, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + 2 * radius + gap, y.toFloat(), paint)
    }
}
