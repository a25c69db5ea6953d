/*
 * Builds the comments screen top-down and keeps references to its interactive views in the
 * lateinit fields. The root vertical layout stacks the app bar, the listing header and a
 * RelativeLayout content area. Inside that area the bottom bar is pinned to the bottom, the
 * coordinator sits directly above it, and the refresh layout fills the rest down from the top. The
 * listing card and the empty state are supplied through the constructor and attached by the two
 * extension functions. Because of that, each instance can place them in a tree only once.
 */
package com.cydevex.compass.activities.collections

import android.animation.LayoutTransition
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cydevex.compass.R
import com.cydevex.compass.views.workspace.CommentsEmptyView
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.uilibrary.extensions.buttonBackground
import com.cydevex.uilibrary.views.MultiRowView
import com.google.android.material.appbar.AppBarLayout
import com.heapanalytics.android.internal.HeapInternal
import com.instabug.library.d51
import com.instabug.library.i00
import com.instabug.library.ia3
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import com.instabug.library.n51
import com.instabug.library.o51
import org.jetbrains.anko.internals.AnkoInternals

import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25View`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25ViewGroup`
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.design.`$$Anko$Factories$DesignViewGroup`
import org.jetbrains.anko.design._CoordinatorLayout
import org.jetbrains.anko.recyclerview.v7.`$$Anko$Factories$RecyclerviewV7ViewGroup`
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import org.jetbrains.anko.support.v4.`$$Anko$Factories$SupportV4View`

/**
 * Builds the comments screen: toolbar, a hidden listing header, the comment list with its empty
 * state under pull-to-refresh, and a comment bar pinned to the bottom. Every lateinit field is
 * assigned only inside createView, so reading one before createView runs throws
 * UninitializedPropertyAccessException.
 */
class CommentsActivityUI(val uiKey: Int, val listingCardViewComponent: MultiRowView, val commentEmptyViewComponent: CommentsEmptyView) : AnkoComponent<CommentsActivityUI> {
    lateinit var toolbar: CompassToolbar
    lateinit var recycler: RecyclerView
    /**
     * Holds the injected CommentsEmptyView, typed as View. It shares a FrameLayout with the
     * recycler and is drawn over it.
     */
    lateinit var emptyView: View
    /**
     * Container for the listing card and its divider. createView leaves it GONE, so any header
     * shows only if other code changes its visibility.
     */
    lateinit var listingView: LinearLayout
    lateinit var commentEditText: EditText
    lateinit var sendButton: ImageButton
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var coordinatorLayout: CoordinatorLayout

    /**
     * Adds each child to its parent before setting its layout params, and assigns every field as
     * its view is finished. Call it at most once per instance, because the injected views cannot
     * be attached to a second parent.
     */
    override fun createView(ui: AnkoContext<CommentsActivityUI>): View {
        val internals = AnkoInternals
        // AnkoInternals.wrapContextIfNeeded returns the context unchanged when the theme argument
        // is 0, so every view here uses its parent's context.
        val root = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as _LinearLayout
        root.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
        root.backgroundColor = Color.WHITE
        // Lets the root itself take focus in touch mode rather than leaving the edit text as the
        // only focusable view.
        root.isFocusableInTouchMode = true

        val appBar = AppBarLayout(internals.wrapContextIfNeeded(internals.getContext(root), 0))
        val compassToolbar = CompassToolbar(internals.wrapContextIfNeeded(internals.getContext(appBar), 0))
        i00.b(compassToolbar, uiKey)
        internals.addView(appBar, compassToolbar)
        compassToolbar.layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent)
        toolbar = compassToolbar
        internals.addView(root, appBar)

        val listingLayout = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(root), 0)) as _LinearLayout
        listingLayout.visibility = View.GONE
        // Passes an empty init block, so the injected listing card is added exactly as
        // constructed.
        listingLayout.listingCardView { }
        val divider = `$$Anko$Factories$Sdk25View`.VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(listingLayout), 0)) as View
        divider.backgroundColor = d51.a.z()
        internals.addView(listingLayout, divider)
        // Converts 1dp to pixels with the layout's density, giving a one-dp divider under the
        // card.
        divider.layoutParams = LinearLayout.LayoutParams(matchParent, listingLayout.context.dip(1))
        internals.addView(root, listingLayout)
        listingLayout.layoutParams = LinearLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
        listingView = listingLayout

        val content = `$$Anko$Factories$Sdk25ViewGroup`.RELATIVE_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(root), 0)) as _RelativeLayout
        // Animates children of the content area as they are added, removed or change visibility.
        content.layoutTransition = LayoutTransition()

        val bottomBar = `$$Anko$Factories$Sdk25ViewGroup`.LINEAR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0)) as _LinearLayout
        // The id is required because the coordinator's ABOVE rule refers to this bar by
        // R.id.comments_bottom_bar.
        bottomBar.id = R.id.comments_bottom_bar
        bottomBar.backgroundColor = Color.WHITE
        bottomBar.elevation = 12f

        val editText = `$$Anko$Factories$Sdk25View`.EDIT_TEXT.invoke(internals.wrapContextIfNeeded(internals.getContext(bottomBar), 0)) as EditText
        editText.id = R.id.comments_edit_text
        editText.hintResource = R.string.add_a_comment
        editText.hintTextColor = d51.a.z()
        editText.typeface = ia3.f(ui.ctx)
        editText.backgroundColor = Color.WHITE
        // Caps the edit text between 60dp and 90dp. At density 2.0 that is 120 to 180 pixels.
        editText.maxHeight = editText.context.dip(90)
        editText.minHeight = editText.context.dip(60)
        // Text class without the multi-line flag keeps the field single-line. The first letter of
        // each sentence is capitalised.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Registers n51(this) as the edit text's text-change listener through HeapInternal.
        HeapInternal.instrument_android_widget_TextView_addTextChangedListener(editText, n51(this))
        internals.addView(bottomBar, editText)
        // Weight 1 gives the edit text all width the button leaves over. On a 360dp bar: 360 minus
        // the 50dp button minus 8dp margins on each side leaves 294dp.
        val editTextParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        editTextParams.horizontalMargin = bottomBar.context.dip(8)
        editText.layoutParams = editTextParams
        commentEditText = editText

        val button = `$$Anko$Factories$Sdk25View`.IMAGE_BUTTON.invoke(internals.wrapContextIfNeeded(internals.getContext(bottomBar), 0)) as ImageButton
        button.id = R.id.comments_send_button
        // The send button starts with the disabled icon. No other line in this code changes it.
        button.imageResource = R.drawable.ic_send_disabled
        button.backgroundResource = buttonBackground(ui.ctx)
        button.setOnClickListener(o51(ui, this))
        internals.addView(bottomBar, button)
        // A fixed 50dp width, so the button's share does not depend on the icon.
        val buttonParams = LinearLayout.LayoutParams(bottomBar.context.dip(50), ViewGroup.LayoutParams.WRAP_CONTENT)
        buttonParams.gravity = Gravity.CENTER_VERTICAL
        button.layoutParams = buttonParams
        sendButton = button

        internals.addView(content, bottomBar)
        val bottomBarParams = RelativeLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pins the bar to the bottom of the content area, which every other rule is measured
        // against.
        bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        bottomBar.layoutParams = bottomBarParams

        val coordinator = `$$Anko$Factories$DesignViewGroup`.COORDINATOR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0)) as _CoordinatorLayout
        // This id must be set before layout, because the refresh layout's ABOVE rule targets it.
        coordinator.id = R.id.comments_activity_coordinator_layout
        internals.addView(content, coordinator)
        val coordinatorParams = RelativeLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Wrap-content height directly above the bottom bar. With no children, the coordinator
        // takes no height, and the refresh layout meets the bar.
        coordinatorParams.addRule(RelativeLayout.ABOVE, R.id.comments_bottom_bar)
        coordinator.layoutParams = coordinatorParams
        coordinatorLayout = coordinator

        val refreshLayout = `$$Anko$Factories$SupportV4View`.SWIPE_REFRESH_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0)) as SwipeRefreshLayout
        // SwipeRefreshLayout expects one child, so this frame wraps the recycler and the empty
        // view together. That way both sit under the pull-to-refresh gesture.
        val frame = `$$Anko$Factories$Sdk25ViewGroup`.FRAME_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(refreshLayout), 0)) as _FrameLayout
        val recyclerView = `$$Anko$Factories$RecyclerviewV7ViewGroup`.RECYCLER_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(frame), 0)) as _RecyclerView
        recyclerView.backgroundColor = Color.WHITE
        internals.addView(frame, recyclerView)
        val recyclerParams = FrameLayout.LayoutParams(matchParent, matchParent)
        // Insets the list by 16dp on all four sides. The empty view keeps no margin and covers the
        // whole frame.
        recyclerParams.margin = frame.context.dip(16)
        recyclerView.layoutParams = recyclerParams
        recycler = recyclerView
        // Added after the recycler, so the empty state draws on top of the list whenever both are
        // visible.
        val empty = frame.commentEmptyView()
        empty.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        emptyView = empty
        internals.addView(refreshLayout, frame)

        internals.addView(content, refreshLayout)
        val refreshParams = RelativeLayout.LayoutParams(matchParent, matchParent)
        refreshParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        // Together with ALIGN_PARENT_TOP, this makes the refresh layout span from the top of the
        // content area down to the coordinator.
        refreshParams.addRule(RelativeLayout.ABOVE, R.id.comments_activity_coordinator_layout)
        refreshLayout.layoutParams = refreshParams
        swipeRefreshLayout = refreshLayout

        internals.addView(root, content)
        // Attaches the finished root to the AnkoContext before returning it.
        internals.addView(ui, root)
        return root
    }

    // Adds the injected listing card view instead of creating a new one
    fun ViewManager.listingCardView(init: View.() -> Unit = {}): View {
        val internals = AnkoInternals
        internals.wrapContextIfNeeded(internals.getContext(this), 0)
        // Reuses the MultiRowView's existing view. If that view already has a parent, Android's
        // addView throws IllegalStateException, for example on a second call of createView.
        val view = listingCardViewComponent.view
        // init runs on the view before it is attached, so changes made there are in place when the
        // parent lays it out.
        view.init()
        internals.addView(this, view)
        return view
    }

    // Adds the injected empty state view instead of creating a new one
    fun ViewManager.commentEmptyView(init: View.() -> Unit = {}): CommentsEmptyView {
        val internals = AnkoInternals
        internals.wrapContextIfNeeded(internals.getContext(this), 0)
        // The same single-parent rule as the listing card applies. The CommentsEmptyView instance
        // is returned as is, so emptyView refers to the injected object.
        val view = commentEmptyViewComponent
        view.init()
        internals.addView(this, view)
        return view
    }
}
