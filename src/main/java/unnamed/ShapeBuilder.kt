package unnamed

import android.graphics.drawable.GradientDrawable

/** Backgrounds drawn in code: a filled rounded rectangle with an outline. */
object ShapeBuilder {
    /** A rectangle filled with [fillColor], outlined [strokeWidth] px wide in [strokeColor], corners of [cornerRadius] px. */
    @JvmStatic
    fun build(fillColor: Int, strokeWidth: Int, strokeColor: Int, cornerRadius: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
            this.cornerRadius = cornerRadius.toFloat()
        }
}
