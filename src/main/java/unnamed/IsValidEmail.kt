package unnamed

import android.util.Patterns

/** True when the text is a well-formed e-mail address (an empty text is not). */
fun String.isValidEmail(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
