package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Sets the text for a [CustomListItemBinding] with a key-value pair,
 * where the value is shown in black, bold and in the robot typeface. If the value is null or empty,
 * it displays a dash character (⏤).
 *
 * @param key The label key.
 * @param value The value associated with the key. If null or empty, displays ⏤.
 */
fun CustomListItemBinding.setStyledLabelValue(key: String, value: String?) {
    (root as TextView).apply {
        val builder = SpannableStringBuilder()
        builder.append("$key: ")

        // Get the robot typeface for the value. Use default if not found.
        val robotTypeface =
            FontFactory.robot(root.context) ?: Typeface.DEFAULT
        val keyFontSpan = TypefaceSpan(robotTypeface)

        // The three start offsets are equal, so the color, bold and typeface spans cover exactly
        // the value after "key: ".
        val start = builder.length

        val noValueHintColor = ForegroundColorSpan(Color.BLACK)
        val noValueHintStart = builder.length

        // Apply bold style to the appended value
        val boldSpan = StyleSpan(Typeface.BOLD)
        val valueStart = builder.length

        // Append the value or a placeholder if the value is null or empty
        builder.append(if (value.isNullOrEmpty()) "\u23e4" else value)
        // Inclusive-exclusive means text inserted at the start of the span takes the style, but
        // text appended at the end does not.
        builder.setSpan(boldSpan, valueStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        builder.setSpan(noValueHintColor,
            noValueHintStart,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Apply the robot typeface to everything after "key: "
        builder.setSpan(keyFontSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Set the styled text in the TextView
        text = SpannedString(builder)
    }
}
