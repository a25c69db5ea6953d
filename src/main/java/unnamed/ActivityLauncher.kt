package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts an activity from any context, with the launch options given (null for none). */
object ActivityLauncher {
    @JvmStatic
    fun startActivity(context: Context, intent: Intent, options: Bundle?) {
        context.startActivity(intent, options)
    }
}
