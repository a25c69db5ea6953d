package com.cydevex.corelibrary.baseui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the app's fragments: what a screen asks about its own state (shown, active tab, safe to
 * navigate) and the back hooks its host calls.
 */
open class BaseFragment : Fragment() {

    /** The activity this fragment is attached to; null when detached or not an AppCompatActivity. */
    fun hostActivity(): AppCompatActivity? = activity as? AppCompatActivity

    /**
     * The tab pager keeps only its current page resumed, so a tab's fragment is the active tab
     * while it is resumed and not hidden.
     */
    fun isTabActive(): Boolean = isResumed && !isHidden

    val isActiveTab: Boolean
        get() = isTabActive()

    /** True while this screen is the resumed one. */
    fun isActiveScreen(): Boolean = isResumed

    /** True while this screen is resumed and its view is shown. */
    fun isVisibleToUser(): Boolean = isResumed && isVisible

    /** Actions that change the fragment state run only while attached and before state is saved. */
    fun canPerformAction(): Boolean = isAdded && !isStateSaved

    /** Navigation runs only for the active tab, while it can still act. */
    fun canNavigate(): Boolean = canPerformAction() && isTabActive()

    /** Runs the block only while the fragment can act; otherwise it is dropped. */
    fun runGuarded(block: () -> Unit) {
        if (canPerformAction()) block()
    }

    /** True when the device has a network that reaches the internet. */
    fun isConnected(): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The host activity's results for its fragments (see ActivityResults). */
    fun activityResults(): ActivityResults =
        ViewModelProvider(requireActivity())[ActivityResults::class.java]

    /**
     * Back presses reach every tab's fragment; only the active tab handles them.
     */
    val handleBack: Boolean
        get() = isTabActive()

    /** Called by the host for a back press; a screen that handles back overrides it. */
    open fun handleBack() {}

    /** Called by the host when back is pressed while this screen is shown. */
    open fun onBackPressed() {}

    /** Called by the host when back is pressed on the activity while this fragment is its tab. */
    open fun onParentBackPressed() {}

    /** Called when the host asks the screen to navigate back one step. */
    open fun handleNavigateBackRequest() {}

    /** Called when the screen is shown again or hidden (the host shows or hides its fragment). */
    open fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(!hidden)
    }
}
