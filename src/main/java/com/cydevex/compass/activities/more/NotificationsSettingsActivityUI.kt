/*
 * Builds, with Anko, a white vertical screen: an app bar holding a toolbar, then a scroll view
 * whose frame layout stacks a hidden empty-state view over a column with an empty list container
 * and a hidden disable-all button. createView fills the four lateinit fields as it builds the
 * tree, so they must not be read before it runs. Callers that fill mainLayout or show the empty
 * view or button reach them through those fields.
 */
package com.cydevex.compass.activities.more

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import com.cydevex.compass.R
import com.cydevex.compass.views.NotificationSettingsEmptyView
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassToolbar
import com.google.android.material.appbar.AppBarLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import unnamed.appBarLayoutParams

class NotificationsSettingsActivityUI : AnkoComponent<Any> {
    lateinit var toolbar: CompassToolbar
    lateinit var mainLayout: LinearLayout
    lateinit var disableButtonView: View
    lateinit var emptyStateView: LinearLayout

    /**
     * An extension on ViewManager, so it can be called inside any Anko layout block; ankoView
     * builds the view, runs the callback on it and adds it to the enclosing parent.
     */
    fun ViewManager.createEmptyStateView(callback: View.() -> Unit = {}): NotificationSettingsEmptyView {
        return ankoView({ NotificationSettingsEmptyView(it) }, theme = 0, init = callback)
    }

    override fun createView(ui: AnkoContext<Any>): View {
        return ui.verticalLayout {
            backgroundColor = Color.WHITE

            ankoView({ AppBarLayout(it) }, theme = 0) {
                toolbar = ankoView({ CompassToolbar(it) }, theme = 0) { }.appBarLayoutParams(matchParent)
            }.lparams(width = matchParent, height = ViewGroup.LayoutParams.WRAP_CONTENT)

            scrollView {
                id = R.id.notification_list_scroll
                // Stretches the frame to at least the scroll view's height, so the empty view's
                // vertical centering applies to the visible area even when the content is short.
                isFillViewport = true

                frameLayout {
                    emptyStateView = createEmptyStateView {
                        visibility = View.GONE
                    }.lparams(width = matchParent,
                            height = ViewGroup.LayoutParams.WRAP_CONTENT,
                            gravity = Gravity.CENTER_VERTICAL)

                    // Shares the frame with the empty view, so the two overlap; the empty view and
                    // button begin GONE, leaving only the empty mainLayout showing.
                    verticalLayout {
                        mainLayout = verticalLayout { }
                        disableButtonView = ankoView({ CompassMaterialButton(it) }, theme = R.style.OutlinedButtonTheme) {
                            text = resources.getString(R.string.disable_all)
                            visibility = View.GONE
                        }.lparams(width = matchParent,
                                height = dip(48)) {
                            horizontalMargin = dip(16)
                            bottomMargin = dip(16)
                            topMargin = dip(64)
                        }
                    }
                }.lparams(width = matchParent,
                        height = matchParent)
            }.lparams(width = matchParent,
                    height = matchParent)
        }
    }
}
