package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * The views of a simple text page reached by navigation (the More tab's disclaimer): a toolbar
 * above a scrolling text. PresenterBinder builds them for an activity.
 */
class NavigationPresenter {
    lateinit var toolbar: Toolbar
        private set

    lateinit var text: TextView
        private set

    internal fun createView(activity: Activity): View {
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        toolbar = Toolbar(activity).apply { setTitle(R.string.more_disclaimer) }
        text = TextView(activity).apply {
            setText(R.string.more_disclaimer_text)
            setPadding(padding, padding, padding, padding)
        }
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(
                ScrollView(activity).apply { addView(text) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            )
        }
    }
}
