package unnamed

import android.app.Activity
import java.util.WeakHashMap

/**
 * The names activities go by on screen: an activity registers itself once its content is set, and
 * nameOf gives its registered name (its class's simple name), or the simple name of one that never
 * registered.
 */
object ActivityNames {
    private val names = WeakHashMap<Activity, String>()

    fun register(activity: Activity) {
        synchronized(names) { names[activity] = activity.javaClass.simpleName }
    }

    fun nameOf(activity: Activity): String =
        synchronized(names) { names[activity] } ?: activity.javaClass.simpleName
}
