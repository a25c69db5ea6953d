package unnamed

/** A text that holds something besides blanks. */
fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
