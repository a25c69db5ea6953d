/*
 * Common base for app screens that links each fragment to its host activity. On attach, the host
 * is kept as mainActivityListener if it implements MainActivityListener, and the reference is
 * cleared on detach. mainActivityViewModel comes from the activity's ViewModelProvider, so
 * fragments in one activity share the same MainViewModel. It is created through the app component
 * only the first time.
 */
package com.cydevex.compass.fragments

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.MainActivityListener
import com.cydevex.compass.activities.TabHostActivity
import com.cydevex.compass.viewmodels.MainViewModel
import unnamed.AppComponent
import unnamed.CrashLogger
import unnamed.ViewModelFactory
import unnamed.className
import unnamed.mainViewModel

open class BaseFragment : com.cydevex.corelibrary.baseui.BaseFragment() {
    var mainActivityListener: MainActivityListener? = null

    val mainActivityViewModel: MainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory { AppComponent.from(requireContext()).mainViewModel() }
        ).get(MainViewModel::class.java)
    }

    /** Whether the screen shows its host's toolbar; a screen with a toolbar of its own says false. */
    open fun shouldShowToolbar(): Boolean = true

    /**
     * Non-null only when the host is MainActivity and the listener is a TabHostActivity.
     */
    val mainListener: TabHostActivity?
        get() = if (activity is MainActivity && mainActivityListener is TabHostActivity) {
            mainActivityListener as TabHostActivity?
        } else null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            try {
                mainActivityListener = context as? MainActivityListener
            } catch (e: ClassCastException) {
                if (requireActivity().className() == MainActivity::class.java.simpleName) {
                    throw ClassCastException(requireActivity().className().toString() + " should implement MainActivityListener")
                } else {
                    CrashLogger().report(e)
                }
            }
        }
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to an activity it has
        // left.
        mainActivityListener = null
        super.onDetach()
    }
}
