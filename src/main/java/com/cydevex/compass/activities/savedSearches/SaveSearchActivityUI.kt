/*
 * Builds the save-search confirmation screen as an Anko view tree, with no XML layout. createView
 * stacks a bottom-pinned coordinator, a Done button above it, and a scroll view that fills the
 * rest. The scroll view holds a column of icon, confirmation text, name field, push and email
 * switches, and a radio group, with a hidden progress bar centred over everything. The name field
 * and the two switches come from components passed into the constructor: member extension
 * functions ask each one for its view, wrap the parent's context, run an init block and attach the
 * result. The button, radio group and progress bar are exposed through fields that exist only
 * after createView has run.
 */
package com.cydevex.compass.activities.savedSearches

import android.animation.LayoutTransition
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassRadioGroup
import com.cydevex.uilibrary.views.filter.FilterSwitchView
import com.heapanalytics.android.internal.HeapInternal
import com.instabug.library.dc3
import com.instabug.library.h57
import com.instabug.library.ia3
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25View`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25ViewGroup`
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko._ScrollView
import org.jetbrains.anko.design.`$$Anko$Factories$DesignViewGroup`
import org.jetbrains.anko.design._CoordinatorLayout

/**
 * Keeps no view state for the three injected components, so their behaviour stays in those objects
 * and this class only places their views in the column.
 */
class SaveSearchActivityUI(@JvmField val savedSearchNameField: dc3, @JvmField val pushSwitch: FilterSwitchView, @JvmField val emailSwitch: FilterSwitchView) : AnkoComponent<Context> {

    /**
     * These three are assigned only inside createView. Reading them before createView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var radioGroup: CompassRadioGroup
    lateinit var saveSavedSearchButton: View
    lateinit var progressBar: ProgressBar

    /**
     * This is a member extension, so it can be called only inside this class's scope, as
     * createView does. Each call builds a new view from emailSwitch, so calling it twice adds two
     * separate email rows.
     */
    fun ViewManager.emailSwitchView(init: View.() -> Unit = {}): View {
        val internals = AnkoInternals
        val context = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = emailSwitch.createView(AnkoContext.create(context))
        view.init()
        internals.addView(this, view)
        return view
    }

    /**
     * Builds every child first and attaches the root to ui last. Sibling rules refer to ids (the
     * coordinator's, then the button's), so those ids are set before any rule names them.
     */
    override fun createView(ui: AnkoContext<Context>): View {
        val viewGroups = `$$Anko$Factories$Sdk25ViewGroup`
        val internals = AnkoInternals
        val root = viewGroups.RELATIVE_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as View
        val relativeLayout = root as _RelativeLayout
        relativeLayout.backgroundColor = Color.WHITE

        val coordinatorView = `$$Anko$Factories$DesignViewGroup`.COORDINATOR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(relativeLayout), 0)) as View
        (coordinatorView as _CoordinatorLayout).id = R.id.save_search_activity_coordinator_layout
        internals.addView(relativeLayout, coordinatorView)
        val coordinatorLayout = coordinatorView as CoordinatorLayout
        // -2 is LayoutParams.WRAP_CONTENT, so the coordinator is only as tall as its content and
        // sits flush against the bottom edge.
        val coordinatorParams = RelativeLayout.LayoutParams(matchParent, -2)
        coordinatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        coordinatorLayout.layoutParams = coordinatorParams
        validateCoordinatorLayout(coordinatorLayout)

        // The button is constructed directly rather than through an Anko factory, and its context
        // is wrapped with h57.d instead of 0. Its label is the R.string.done resource, which is
        // passed to HeapInternal together with the button.
        val button = CompassMaterialButton(internals.wrapContextIfNeeded(internals.getContext(relativeLayout), h57.d))
        button.id = R.id.save_search_done_button
        HeapInternal.suppress_android_widget_TextView_setText(button, button.context.resources.getString(R.string.done))
        internals.addView(relativeLayout, button)
        // Converts dp to pixels for the current screen: at density 2.0, dip(48) gives a 96 px tall
        // button and dip(16) gives 32 px margins on every side.
        val buttonParams = RelativeLayout.LayoutParams(matchParent, relativeLayout.context.dip(48))
        buttonParams.margin = relativeLayout.context.dip(16)
        // Keeps the button directly above the coordinator, so content the coordinator shows at the
        // bottom never covers it.
        buttonParams.addRule(RelativeLayout.ABOVE, R.id.save_search_activity_coordinator_layout)
        button.layoutParams = buttonParams
        saveSavedSearchButton = button

        val scrollView = viewGroups.SCROLL_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(relativeLayout), 0)) as View
        val scrollLayout = scrollView as _ScrollView
        val content = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(scrollLayout), 0)) as View
        val linearLayout = content as _LinearLayout
        // LayoutTransition animates children of the column as they are added, removed or change
        // visibility, so rows that appear or disappear later slide instead of jumping.
        linearLayout.layoutTransition = LayoutTransition()

        val views = `$$Anko$Factories$Sdk25View`
        val imageView = views.IMAGE_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(linearLayout), 0)) as ImageView
        imageView.imageResource = R.drawable.ic_confirmation_large
        internals.addView(linearLayout, imageView)
        val imageParams = LinearLayout.LayoutParams(linearLayout.context.dip(40), linearLayout.context.dip(40))
        imageParams.topMargin = linearLayout.context.dip(40)
        imageParams.gravity = Gravity.CENTER_HORIZONTAL
        imageView.layoutParams = imageParams

        val textView = views.TEXT_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(linearLayout), 0)) as TextView
        textView.textResource = R.string.save_search_confirmation
        textView.typeface = ia3.e(ui.ctx)
        textView.textSize = 20f
        textView.textColor = Color.BLACK
        internals.addView(linearLayout, textView)
        val textParams = LinearLayout.LayoutParams(-2, -2)
        textParams.topMargin = linearLayout.context.dip(24)
        textParams.gravity = Gravity.CENTER_HORIZONTAL
        textView.layoutParams = textParams

        // Focusable in touch mode lets the name view take focus from a tap rather than only from
        // keyboard navigation.
        val nameView = linearLayout.savedSearchNameView { isFocusableInTouchMode = true }
        val nameParams = LinearLayout.LayoutParams(matchParent, -2)
        nameParams.horizontalMargin = linearLayout.context.dip(16)
        nameParams.topMargin = linearLayout.context.dip(64)
        nameView.layoutParams = nameParams

        // Children appear in the order they are added: icon, text, name, push switch, email
        // switch, then the radio group.
        linearLayout.pushSwitchView { }
        linearLayout.emailSwitchView { }

        val group = CompassRadioGroup(internals.wrapContextIfNeeded(internals.getContext(linearLayout), 0))
        internals.addView(linearLayout, group)
        val groupParams = LinearLayout.LayoutParams(-2, -2)
        groupParams.leftMargin = linearLayout.context.dip(16)
        group.layoutParams = groupParams
        radioGroup = group

        // The column goes into the scroll view only after it is filled, and a ScrollView holds
        // just one direct child, so further rows must be added to linearLayout, not scrollLayout.
        internals.addView(scrollLayout, content)
        internals.addView(relativeLayout, scrollView)
        val scrollParams = RelativeLayout.LayoutParams(matchParent, -2)
        // Together with ALIGN_PARENT_TOP, this confines the scroll view to the space between the
        // top edge and the button. A column taller than that space scrolls, and the button stays
        // visible.
        scrollParams.addRule(RelativeLayout.ABOVE, R.id.save_search_done_button)
        scrollParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        scrollView.layoutParams = scrollParams

        // Starts GONE, so it takes no space until a caller shows it through progressBar. Because
        // it is added last, it draws over views of equal elevation while centred.
        val progress = views.PROGRESS_BAR.invoke(internals.wrapContextIfNeeded(internals.getContext(relativeLayout), 0)) as ProgressBar
        progress.visibility = View.GONE
        internals.addView(relativeLayout, progress)
        val progressParams = RelativeLayout.LayoutParams(-2, -2)
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        progress.layoutParams = progressParams
        progressBar = progress

        internals.addView(ui, root)
        return root
    }

    /**
     * Same pattern as emailSwitchView, but it asks pushSwitch for its view, and each call builds a
     * fresh view.
     */
    fun ViewManager.pushSwitchView(init: View.() -> Unit = {}): View {
        val internals = AnkoInternals
        val context = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = pushSwitch.createView(AnkoContext.create(context))
        view.init()
        internals.addView(this, view)
        return view
    }

    /**
     * Unlike the switch helpers, init has no default, so every caller must pass a block. The view
     * comes from savedSearchNameField.d.
     */
    fun ViewManager.savedSearchNameView(init: View.() -> Unit): View {
        val internals = AnkoInternals
        val context = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = savedSearchNameField.d(AnkoContext.create(context))
        view.init()
        internals.addView(this, view)
        return view
    }

    fun validateCoordinatorLayout(coordinatorLayout: CoordinatorLayout) {
    }
}
