package unnamed

import android.app.Activity

/** The extra [key] of the intent that started this activity, as a [T]. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Activity.intentExtra(key: String): T = intent.extras?.get(key) as T
