package unnamed

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Sets the text appearance [style] on this text view. */
fun TextView.applyTextAppearance(@StyleRes style: Int) = TextViewCompat.setTextAppearance(this, style)
