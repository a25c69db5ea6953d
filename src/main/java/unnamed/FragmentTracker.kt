package unnamed

import androidx.fragment.app.Fragment

/** Records which screen the user sees when a tab shows one of its fragments again. */
object FragmentTracker {
    fun onFragmentShown(fragment: Fragment) {
        AnalyticsHolder.tracker?.track(fragment.javaClass.simpleName)
    }
}
