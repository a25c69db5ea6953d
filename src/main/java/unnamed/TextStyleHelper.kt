package unnamed

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Gives a text view the text appearance of a style. */
object TextStyleHelper {
    fun applyStyle(textView: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
