/*
 * Builds the contacts screen as an Anko view tree and hands back its root. The root is a
 * full-screen RelativeLayout holding a bottom action bar, a vertical column that fills the space
 * above that bar, a snackbar host, a floating create button and a centred spinner. The column
 * stacks the import banners, a progress indicator, toolbars, a note and a swipe-to-refresh list
 * with an overlaid empty view. createView stores each built view in a field of this class, so it
 * must run before any of those fields is read. Most secondary views start as GONE and stay hidden
 * until other code shows them.
 */
package com.cydevex.compass.fragments.contacts

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cydevex.compass.R
import com.cydevex.compass.views.contacts.ContactResultsEmptyView
import com.cydevex.designsystem.library.components.CompassExtendedFab
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassSubToolbar
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.banner.Banner
import com.cydevex.uilibrary.views.PersistentNotificationBanner
import com.google.android.material.progressindicator.LinearProgressIndicator

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

import unnamed.ColorPalette
import unnamed.RadioSelector

/**
 * The constructor's context is used for string lookups inside the builder, and the empty-view
 * helper builds its view from it too.
 */
class ContactsFragmentUI(val context: Context): AnkoComponent<Any> {

    /**
     * Every lateinit field below is assigned only inside createView, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    lateinit var snackBarFrameLayout: FrameLayout
    lateinit var recyclerView: RecyclerView
    lateinit var sortRadio: RadioSelector
    lateinit var contactTopBar: CompassSubToolbar
    lateinit var emptyView: ContactResultsEmptyView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var createContactFab: CompassExtendedFab
    lateinit var llBottomBar: LinearLayout
    lateinit var btnNext: CompassMaterialButton
    lateinit var btnNextForInvite: CompassMaterialButton
    lateinit var divider: View
    lateinit var progressIndicator: LinearProgressIndicator
    lateinit var importSuccessTV: CompassTextView
    /**
     * createView never assigns this, so it stays null unless other code sets it.
     */
    var searchView: SearchView? = null
    lateinit var toolbar: CompassToolbar
    lateinit var banner: PersistentNotificationBanner
    lateinit var importSuccessBanner: Banner
    lateinit var importFailureBanner: Banner
    lateinit var importPartialBanner: Banner

    /**
     * with(ui) makes the AnkoContext the receiver, so the top-level relativeLayout call attaches
     * to it and its result is what this method returns.
     */
    override fun createView(ui: AnkoContext<Any>): View {
        return with(ui) {
            relativeLayout {
                lparams(width = matchParent, height = matchParent)
                // The bar is built first and given an id because the column below is positioned
                // with above(llBottomBar), which works from that view's id.
                llBottomBar = verticalLayout {
                    id = R.id.create_collection_contacts_fragment_next_button

                    // A one-dip line across the top of the bar separates it from the list above.
                    divider = view {
                        backgroundColor = ColorPalette.divider()
                    }.lparams(width = matchParent, height = dip(1))

                    // This button starts both hidden and disabled, so other code has to show it
                    // and also enable it before it can be pressed.
                    btnNext = ankoView({ CompassMaterialButton(it) }, theme = R.style.CompassContainedButtonFullWidth) {
                        textResource = R.string.next
                        isEnabled = false
                        visibility = View.GONE
                    }.lparams(width = matchParent, height = wrapContent) {
                        horizontalMargin = dip(8)
                    }

                    // Unlike btnNext, this button is enabled by default and only needs to be made
                    // visible.
                    btnNextForInvite = ankoView({ CompassMaterialButton(it) }, theme = R.style.CompassContainedButtonFullWidth) {
                        textResource = R.string.next_selected
                        visibility = View.GONE
                    }.lparams(width = matchParent, height = wrapContent) {
                        horizontalMargin = dip(8)
                    }

                    // The whole bar starts hidden, so its buttons stay hidden even when their own
                    // visibility is changed, until the bar itself is shown.
                    visibility = View.GONE
                    backgroundColor = Color.WHITE
                }.lparams(width = matchParent, height = wrapContent) {
                    alignParentBottom()
                }

                // The children of this column stack from top to bottom in the order they are added
                // here, so the banners sit above the toolbar.
                verticalLayout {
                    // The three import banners are built the same way and differ only in type,
                    // icon and texts; setSingleLine(false) lets long titles wrap onto more lines.
                    importSuccessBanner = ankoView({ Banner.create(it, 0, 1) }, theme = R.style.AppTheme) {
                        bannerType = 0
                        iconRes = R.drawable.ds_icon_circle_with_checkmark
                        title = context.getString(R.string.import_success_title)
                        actionButtonText = context.getString(R.string.view_and_organize)
                        titleTextView.setSingleLine(false)
                        showDismissIcon = true
                        visibility = View.GONE
                    }.lparams(width = matchParent, height = wrapContent)

                    // Failure banner, built like the success banner but with its own type, warning
                    // icon, title and retry action text.
                    importFailureBanner = ankoView({ Banner.create(it, 0, 1) }, theme = R.style.AppTheme) {
                        bannerType = 2
                        iconRes = R.drawable.ds_icon_triangle_with_exclamation_point
                        title = context.getString(R.string.import_failure_title)
                        actionButtonText = context.getString(R.string.retry)
                        titleTextView.setSingleLine(false)
                        showDismissIcon = true
                        visibility = View.GONE
                    }.lparams(width = matchParent, height = wrapContent)

                    // No title is set on this banner, so other code must supply one before showing
                    // it.
                    importPartialBanner = ankoView({ Banner.create(it, 0, 1) }, theme = R.style.AppTheme) {
                        bannerType = 1
                        iconRes = R.drawable.ds_icon_circle_with_lowercase_i
                        actionButtonText = context.getString(R.string.review)
                        showDismissIcon = true
                        visibility = View.GONE
                    }.lparams(width = matchParent, height = wrapContent)

                    // The progress indicator is hidden until other code shows it.
                    progressIndicator = ankoView({ LinearProgressIndicator(it) }, theme = R.style.AppTheme) {
                        visibility = View.GONE
                    }.lparams(width = matchParent, height = wrapContent)

                    // collapseIcon is the icon the toolbar shows in place of navigation while an
                    // action view is expanded.
                    toolbar = ankoView({ CompassToolbar(it) }, theme = 0) {
                        titleResource = R.string.contacts_title
                        collapseIcon = ContextCompat.getDrawable(ui.ctx, R.drawable.ic_back_arrow_blue)
                    }.lparams(width = matchParent, height = wrapContent)

                    // Stays hidden until other code shows it; its message and OK button text come
                    // from string resources.
                    banner = ankoView({ PersistentNotificationBanner(it) }, theme = R.style.AppTheme) {
                        messageText = context.getString(R.string.contact_refresh_banner_message)
                        buttonText = context.getString(R.string.ok_button)
                        visibility = View.GONE
                    }.lparams(width = matchParent, height = wrapContent)

                    // The sub-toolbar has a fixed height of 54 dip, and the filter and sort labels
                    // fill its first and second slots counted from the end.
                    contactTopBar = ankoView({ CompassSubToolbar(it) }, theme = R.style.AppTheme) {
                        firstButtonFromEndText = resources.getString(R.string.filter)
                        secondButtonFromEndText = resources.getString(R.string.sort)
                    }.lparams(width = matchParent, height = dip(54))

                    // The note gets 16 dip of padding on every side and starts hidden.
                    importSuccessTV = ankoView({ CompassTextView(it) }, theme = 0) {
                        text = context.getString(R.string.import_success_tv)
                        horizontalPadding = dip(16)
                        bottomPadding = dip(16)
                        topPadding = dip(16)
                        visibility = View.GONE
                    }.lparams(width = matchParent, height = wrapContent)

                    // SwipeRefreshLayout takes a single content child, so the list and the empty
                    // view share one FrameLayout inside it.
                    swipeRefreshLayout = swipeRefreshLayout{
                        frameLayout {
                            // With clipToPadding off, the 70 dip bottom padding lets the last rows
                            // scroll up past the floating button while rows can still be drawn in
                            // the padded area.
                            recyclerView = recyclerView {
                                clipToPadding = false
                                horizontalPadding = dip(8)
                                bottomPadding = dip(70)
                                id = R.id.contacts_recycler_view
                            }.lparams(width = matchParent) {
                                backgroundColor = Color.WHITE
                            }

                            // The empty view is added after the list, so it is drawn over it
                            // within the frame; setting the gravity to BOTTOM pushes its content
                            // to the lower edge.
                            emptyView = contactEmptyStateView {
                                id = R.id.client_empty_create_button
                                visibility = View.GONE
                                gravity = Gravity.BOTTOM
                            }.lparams(width = matchParent, height = matchParent)
                        }
                    }.lparams(width = matchParent, height = matchParent)
                }.lparams(width = matchParent, height = matchParent) {
                    alignParentTop()
                    above(llBottomBar)
                    backgroundColor = Color.WHITE
                }

                // The snackbar host wraps its content, so it has no height while empty; anything
                // shown in it makes it taller.
                snackBarFrameLayout = frameLayout {
                    id = R.id.contact_snackbar_frame_layout
                }.lparams(width = matchParent, height = wrapContent) {
                    alignParentBottom()
                }

                // The button is placed above the snackbar host by id, so it sits 16 dip above the
                // bottom edge and moves up whenever the host grows; it is added after the column,
                // so it is drawn over the list.
                createContactFab =
                    ankoView({ CompassExtendedFab(it) }, theme = R.style.CompassExtendedFABWithIconTheme) {
                        textResource = R.string.contact_create
                        id = R.id.contacts_create_fab
                        setIconResource(R.drawable.ic_add_contact_white)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        marginEnd = dip(16)
                        bottomMargin = dip(16)
                        above(R.id.contact_snackbar_frame_layout)
                        alignParentEnd()
                    }

                // The spinner is added last, so it is drawn over everything else; no visibility is
                // set, so it shows from the start until other code hides it.
                progressBar = progressBar {
                    isIndeterminate = true
                }.lparams {
                    centerInParent()
                }
            }
        }
    }

    // The empty view is built with this UI's context instead of the parent's themed one.
    fun ViewManager.contactEmptyStateView(init: ContactResultsEmptyView.() -> Unit = {}): ContactResultsEmptyView =
        ankoView({ ContactResultsEmptyView(context) }, theme = 0, init = init)
}
