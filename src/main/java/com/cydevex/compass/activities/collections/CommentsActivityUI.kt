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
import com.instabug.library.mt
import com.instabug.library.n51
import com.instabug.library.nq9
import com.instabug.library.o51
import com.instabug.library.pt
import com.instabug.library.qv1
import com.instabug.library.sv7
import org.jetbrains.anko.internals.AnkoInternals
import com.instabug.library.xc2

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
 * assigned only inside d, so reading one before d runs throws
 * UninitializedPropertyAccessException.
 */
class CommentsActivityUI(val uiKey: Int, val listingCardViewComponent: MultiRowView, val commentEmptyViewComponent: CommentsEmptyView) : mt<CommentsActivityUI> {
    lateinit var toolbar: CompassToolbar
    lateinit var recycler: RecyclerView
    lateinit var emptyView: View
    lateinit var listingView: LinearLayout
    lateinit var commentEditText: EditText
    lateinit var sendButton: ImageButton
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var coordinatorLayout: CoordinatorLayout

    override fun d(ui: pt<CommentsActivityUI>): View {
        val internals = AnkoInternals
        val root = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as _LinearLayout
        root.layoutParams = LinearLayout.LayoutParams(qv1.a(), qv1.a())
        sv7.a(root, Color.WHITE)
        root.isFocusableInTouchMode = true

        val appBar = AppBarLayout(internals.wrapContextIfNeeded(internals.getContext(root), 0))
        val compassToolbar = CompassToolbar(internals.wrapContextIfNeeded(internals.getContext(appBar), 0))
        i00.b(compassToolbar, uiKey)
        internals.addView(appBar, compassToolbar)
        toolbar = nq9.b(compassToolbar, qv1.a(), 0, 2, null) as CompassToolbar
        internals.addView(root, appBar)

        val listingLayout = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(root), 0)) as _LinearLayout
        // The header starts GONE, so it takes no space until it is made visible.
        listingLayout.visibility = View.GONE
        listingLayout.listingCardView { }
        val divider = `$$Anko$Factories$Sdk25View`.VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(listingLayout), 0)) as View
        sv7.a(divider, d51.a.z())
        internals.addView(listingLayout, divider)
        divider.layoutParams = LinearLayout.LayoutParams(qv1.a(), xc2.b(listingLayout.context, 1))
        internals.addView(root, listingLayout)
        listingLayout.layoutParams = LinearLayout.LayoutParams(qv1.a(), ViewGroup.LayoutParams.WRAP_CONTENT)
        listingView = listingLayout

        val content = `$$Anko$Factories$Sdk25ViewGroup`.RELATIVE_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(root), 0)) as _RelativeLayout
        // Animates layout and visibility changes among the content's children.
        content.layoutTransition = LayoutTransition()

        val bottomBar = `$$Anko$Factories$Sdk25ViewGroup`.LINEAR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0)) as _LinearLayout
        // This id must be set before the ABOVE rule below refers to it, or the coordinator has no
        // anchor.
        bottomBar.id = R.id.comments_bottom_bar
        sv7.a(bottomBar, Color.WHITE)
        bottomBar.elevation = 12f

        val editText = `$$Anko$Factories$Sdk25View`.EDIT_TEXT.invoke(internals.wrapContextIfNeeded(internals.getContext(bottomBar), 0)) as EditText
        editText.id = R.id.comments_edit_text
        sv7.c(editText, R.string.add_a_comment)
        sv7.d(editText, d51.a.z())
        editText.typeface = ia3.f(ui.b())
        sv7.a(editText, Color.WHITE)
        editText.maxHeight = xc2.b(editText.context, 90)
        editText.minHeight = xc2.b(editText.context, 60)
        // No multi-line flag is set, so the field takes text with sentence capitalisation only.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        HeapInternal.instrument_android_widget_TextView_addTextChangedListener(editText, n51(this))
        internals.addView(bottomBar, editText)
        // Weight 1 gives the text field all bar width left over after the fixed-width send button.
        val editTextParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        qv1.c(editTextParams, xc2.b(bottomBar.context, 8))
        editText.layoutParams = editTextParams
        commentEditText = editText

        val button = `$$Anko$Factories$Sdk25View`.IMAGE_BUTTON.invoke(internals.wrapContextIfNeeded(internals.getContext(bottomBar), 0)) as ImageButton
        button.id = R.id.comments_send_button
        sv7.e(button, R.drawable.ic_send_disabled)
        sv7.b(button, buttonBackground(ui.b()))
        button.setOnClickListener(o51(ui, this))
        internals.addView(bottomBar, button)
        val buttonParams = LinearLayout.LayoutParams(xc2.b(bottomBar.context, 50), ViewGroup.LayoutParams.WRAP_CONTENT)
        buttonParams.gravity = Gravity.CENTER_VERTICAL
        button.layoutParams = buttonParams
        sendButton = button

        internals.addView(content, bottomBar)
        val bottomBarParams = RelativeLayout.LayoutParams(qv1.a(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pins the bar to the bottom; the coordinator and the refresh layout stack above it
        // through ABOVE rules.
        bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        bottomBar.layoutParams = bottomBarParams

        val coordinator = `$$Anko$Factories$DesignViewGroup`.COORDINATOR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0)) as _CoordinatorLayout
        coordinator.id = R.id.comments_activity_coordinator_layout
        internals.addView(content, coordinator)
        val coordinatorParams = RelativeLayout.LayoutParams(qv1.a(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Keeps the coordinator directly above the comment bar.
        coordinatorParams.addRule(RelativeLayout.ABOVE, R.id.comments_bottom_bar)
        coordinator.layoutParams = coordinatorParams
        coordinatorLayout = coordinator

        val refreshLayout = `$$Anko$Factories$SupportV4View`.SWIPE_REFRESH_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0)) as SwipeRefreshLayout
        val frame = `$$Anko$Factories$Sdk25ViewGroup`.FRAME_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(refreshLayout), 0)) as _FrameLayout
        val recyclerView = `$$Anko$Factories$RecyclerviewV7ViewGroup`.RECYCLER_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(frame), 0)) as _RecyclerView
        sv7.a(recyclerView, Color.WHITE)
        internals.addView(frame, recyclerView)
        val recyclerParams = FrameLayout.LayoutParams(qv1.a(), qv1.a())
        qv1.d(recyclerParams, xc2.b(frame.context, 16))
        recyclerView.layoutParams = recyclerParams
        recycler = recyclerView
        // The empty view is added after the recycler in the same FrameLayout, so it draws on top
        // of the list and covers it when visible.
        val empty = frame.commentEmptyView()
        empty.layoutParams = FrameLayout.LayoutParams(qv1.a(), qv1.a())
        emptyView = empty
        // SwipeRefreshLayout handles one child, so the frame wraps both the list and the empty
        // view and both respond to the refresh gesture.
        internals.addView(refreshLayout, frame)

        internals.addView(content, refreshLayout)
        val refreshParams = RelativeLayout.LayoutParams(qv1.a(), qv1.a())
        refreshParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        // The list fills the space from the top down to the coordinator, which sits on the comment
        // bar.
        refreshParams.addRule(RelativeLayout.ABOVE, R.id.comments_activity_coordinator_layout)
        refreshLayout.layoutParams = refreshParams
        swipeRefreshLayout = refreshLayout

        internals.addView(root, content)
        internals.addView(ui, root)
        return root
    }

    // Adds the injected listing card view instead of creating a new one
    fun ViewManager.listingCardView(init: View.() -> Unit = {}): View {
        val internals = AnkoInternals
        internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = listingCardViewComponent.view
        view.init()
        internals.addView(this, view)
        return view
    }

    // Adds the injected empty state view instead of creating a new one
    fun ViewManager.commentEmptyView(init: View.() -> Unit = {}): CommentsEmptyView {
        val internals = AnkoInternals
        internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = commentEmptyViewComponent
        view.init()
        internals.addView(this, view)
        return view
    }
}
