package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** Small setters used by the views built in code. */
object ViewStyler {
    @JvmStatic
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    fun setBackgroundColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    fun setMaxLines(view: TextView, lines: Int) {
        view.maxLines = lines
    }

    @JvmStatic
    fun setSingleLine(view: TextView, singleLine: Boolean) {
        view.isSingleLine = singleLine
    }

    @JvmStatic
    fun setStyle(view: View, style: ViewStyles) {
        when (style) {
            ViewStyles.CONTAINER -> view.setBackgroundColor(Color.WHITE)
            ViewStyles.EDIT_TEXT -> {
                view.background = null
                if (view is EditText) view.setHintTextColor(ColorPalette.EditTextHint)
            }
        }
    }

    /** Sets the hint text from a string resource. */
    @JvmStatic
    fun applyHint(view: TextView, hint: Int) {
        view.setHint(hint)
    }

    /** Sets the label text from a string resource. */
    @JvmStatic
    fun applyLabel(view: TextView, label: Int) {
        view.setText(label)
    }

    /** Tints the field's underline (its background). */
    @JvmStatic
    fun applyColor(view: EditText, color: Int) {
        view.backgroundTintList = ColorStateList.valueOf(color)
    }
}
