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
import com.instabug.library.mt
import com.instabug.library.nt
import com.instabug.library.pt
import com.instabug.library.qv1
import com.instabug.library.sv7
import org.jetbrains.anko.internals.AnkoInternals
import com.instabug.library.xc2

import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25View`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25ViewGroup`
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko._ScrollView
import org.jetbrains.anko.design.`$$Anko$Factories$DesignViewGroup`
import org.jetbrains.anko.design._CoordinatorLayout

/**
 * Builds the save-search screen. A scrolling form holds the icon, the title, the three passed-in
 * views and a radio group. Below it sit the done button and a bottom-aligned coordinator layout,
 * and a centred progress bar overlays everything.
 */
class SaveSearchActivityUI(@JvmField val savedSearchNameField: dc3, @JvmField val pushSwitch: FilterSwitchView, @JvmField val emailSwitch: FilterSwitchView) : mt {

    /**
     * These three are assigned only inside d. Reading them before d has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var radioGroup: CompassRadioGroup
    lateinit var saveSavedSearchButton: View
    lateinit var progressBar: ProgressBar

    fun ViewManager.emailSwitchView(init: View.() -> Unit = {}): View {
        val internals = AnkoInternals
        val context = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = emailSwitch.d(nt.d(pt.f, context, false, 2, null))
        view.init()
        internals.addView(this, view)
        return view
    }

    override fun d(ui: pt): View {
        val viewGroups = `$$Anko$Factories$Sdk25ViewGroup`
        val internals = AnkoInternals
        val root = viewGroups.RELATIVE_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as View
        val relativeLayout = root as _RelativeLayout
        sv7.a(relativeLayout, Color.WHITE)

        val coordinatorView = `$$Anko$Factories$DesignViewGroup`.COORDINATOR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(relativeLayout), 0)) as View
        (coordinatorView as _CoordinatorLayout).id = R.id.save_search_activity_coordinator_layout
        internals.addView(relativeLayout, coordinatorView)
        val coordinatorLayout = coordinatorView as CoordinatorLayout
        // -2 is LayoutParams.WRAP_CONTENT, so the layout takes only the height its content needs
        // at the bottom of the screen.
        val coordinatorParams = RelativeLayout.LayoutParams(qv1.a(), -2)
        coordinatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        coordinatorLayout.layoutParams = coordinatorParams
        validateCoordinatorLayout(coordinatorLayout)

        val button = CompassMaterialButton(internals.wrapContextIfNeeded(internals.getContext(relativeLayout), h57.d))
        button.id = R.id.save_search_done_button
        HeapInternal.suppress_android_widget_TextView_setText(button, button.context.resources.getString(R.string.done))
        internals.addView(relativeLayout, button)
        val buttonParams = RelativeLayout.LayoutParams(qv1.a(), xc2.b(relativeLayout.context, 48))
        qv1.d(buttonParams, xc2.b(relativeLayout.context, 16))
        // The ABOVE rule refers to the id set on the coordinator layout, so the button sits just
        // above that bottom-aligned layout. Both ids must stay in step.
        buttonParams.addRule(RelativeLayout.ABOVE, R.id.save_search_activity_coordinator_layout)
        button.layoutParams = buttonParams
        saveSavedSearchButton = button

        val scrollView = viewGroups.SCROLL_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(relativeLayout), 0)) as View
        val scrollLayout = scrollView as _ScrollView
        val content = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(scrollLayout), 0)) as View
        val linearLayout = content as _LinearLayout
        // Animates children of the form as they are added, removed or change visibility.
        linearLayout.layoutTransition = LayoutTransition()

        val views = `$$Anko$Factories$Sdk25View`
        val imageView = views.IMAGE_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(linearLayout), 0)) as ImageView
        sv7.e(imageView, R.drawable.ic_confirmation_large)
        internals.addView(linearLayout, imageView)
        val imageParams = LinearLayout.LayoutParams(xc2.b(linearLayout.context, 40), xc2.b(linearLayout.context, 40))
        imageParams.topMargin = xc2.b(linearLayout.context, 40)
        imageParams.gravity = Gravity.CENTER_HORIZONTAL
        imageView.layoutParams = imageParams

        val textView = views.TEXT_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(linearLayout), 0)) as TextView
        sv7.i(textView, R.string.save_search_confirmation)
        textView.typeface = ia3.e(ui.b())
        textView.textSize = 20f
        sv7.h(textView, Color.BLACK)
        internals.addView(linearLayout, textView)
        val textParams = LinearLayout.LayoutParams(-2, -2)
        textParams.topMargin = xc2.b(linearLayout.context, 24)
        textParams.gravity = Gravity.CENTER_HORIZONTAL
        textView.layoutParams = textParams

        // Focusable in touch mode so that a tap on the field gives it focus.
        val nameView = linearLayout.savedSearchNameView { isFocusableInTouchMode = true }
        val nameParams = LinearLayout.LayoutParams(qv1.a(), -2)
        qv1.c(nameParams, xc2.b(linearLayout.context, 16))
        nameParams.topMargin = xc2.b(linearLayout.context, 64)
        nameView.layoutParams = nameParams

        linearLayout.pushSwitchView { }
        linearLayout.emailSwitchView { }

        val group = CompassRadioGroup(internals.wrapContextIfNeeded(internals.getContext(linearLayout), 0))
        internals.addView(linearLayout, group)
        val groupParams = LinearLayout.LayoutParams(-2, -2)
        groupParams.leftMargin = xc2.b(linearLayout.context, 16)
        group.layoutParams = groupParams
        radioGroup = group

        // The filled form is attached to the scroll view only after all its children exist.
        internals.addView(scrollLayout, content)
        internals.addView(relativeLayout, scrollView)
        val scrollParams = RelativeLayout.LayoutParams(qv1.a(), -2)
        // Bounded by the parent's top and the done button, so the form scrolls instead of running
        // under the button.
        scrollParams.addRule(RelativeLayout.ABOVE, R.id.save_search_done_button)
        scrollParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        scrollView.layoutParams = scrollParams

        val progress = views.PROGRESS_BAR.invoke(internals.wrapContextIfNeeded(internals.getContext(relativeLayout), 0)) as ProgressBar
        progress.visibility = View.GONE
        // Added after the other children, so RelativeLayout draws it on top of them. It stays GONE
        // until code outside this method shows it.
        internals.addView(relativeLayout, progress)
        val progressParams = RelativeLayout.LayoutParams(-2, -2)
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        progress.layoutParams = progressParams
        progressBar = progress

        internals.addView(ui, root)
        return root
    }

    fun ViewManager.pushSwitchView(init: View.() -> Unit = {}): View {
        val internals = AnkoInternals
        val context = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = pushSwitch.d(nt.d(pt.f, context, false, 2, null))
        view.init()
        internals.addView(this, view)
        return view
    }

    /**
     * The view comes from savedSearchNameField.d, built against this parent's context. init runs
     * before the view is attached to the parent.
     */
    fun ViewManager.savedSearchNameView(init: View.() -> Unit): View {
        val internals = AnkoInternals
        val context = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = savedSearchNameField.d(nt.d(pt.f, context, false, 2, null))
        view.init()
        internals.addView(this, view)
        return view
    }

    fun validateCoordinatorLayout(coordinatorLayout: CoordinatorLayout) {
    }
}
