/*
 * Builds, with Anko, the view for one settings row: a vertical layout holding an expandable
 * section header and an empty vertical list that the adapter's holder fills with preference
 * controls. Both child views sit in lateinit fields, so they can be read only after createView has
 * run. sectionState stays the same object, which lets the holder set the title later.
 */
package com.cydevex.compass.adapters

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import unnamed.SectionHeaderComponent

class NotificationsSettingsContainerView : AnkoComponent<Context> {

    lateinit var preferenceList: LinearLayout
    lateinit var sectionHeaderView: View

    val sectionState = SectionHeaderComponent(isExpandable = true, isExpanded = true)

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, LinearLayout.LayoutParams.WRAP_CONTENT)
            sectionHeaderView = sectionHeaderView(this@verticalLayout) {}
            preferenceList = verticalLayout { }
        }
    }

    /**
     * Follows Anko's builder pattern: it wraps the parent's context, builds the header from
     * sectionState, applies init, and then attaches the header to the parent layout.
     */
    private fun sectionHeaderView(manager: ViewManager,
                                  init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(manager), 0)
        return sectionState.createView(AnkoContext.create(context)).also {
            it.init()
            AnkoInternals.addView(manager, it)
        }
    }
}
