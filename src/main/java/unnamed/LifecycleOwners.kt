package unnamed

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** The owner an activity observes with: the activity itself. */
val ComponentActivity.lifecycleOwner: LifecycleOwner
    get() = this

/** The owner a fragment observes with: its view's lifecycle, so observers end with the view. */
fun Fragment.lifecycleOwner(): LifecycleOwner = viewLifecycleOwner
