package unnamed

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Styles text views in code. */
object TextStyleHelper {
    /** Gives [textView] the text appearance of [styleRes] (size, weight, colour). */
    fun applyStyle(textView: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
