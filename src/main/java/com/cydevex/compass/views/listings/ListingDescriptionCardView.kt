/*
 * Builds a listing's description card with Anko and switches it between an open state and a
 * restricted state. createView must run first, because it creates every view held in the lateinit
 * fields that setRestrictions, bind and updateViewMoreVisibility later read. bind sets the header
 * title, applies the restriction, fills the description and chooses where the courtesy line
 * appears. In the open state, a view-more link backed by expansionState animates the description
 * between its collapsed limit and its full line count. In the restricted state, a lock panel with
 * a message and a button replaces that link, and a pre-draw listener keeps the link's visibility
 * in step with the text's line count.
 */
package com.cydevex.compass.views.listings

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewManager
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.cydevex.compass.R
import com.cydevex.corelibrary.models.listings.ListingDescriptionRestriction
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.HeaderComponent
import unnamed.ColorPalette
import unnamed.FontFactory

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The constructor restriction is the starting state that createView reads while building. Later
 * changes go through setRestrictions, which also updates this field so that
 * updateViewMoreVisibility sees the current value.
 */
class ListingDescriptionCardView(
    private val context: Context,
    private var restriction: ListingDescriptionRestriction?
) : AnkoComponent<Context> {
    lateinit var descriptionText: TextView
    private lateinit var spacer: View
    private lateinit var viewMoreView: View
    lateinit var courtesyText: TextView
    lateinit var courtesyTextContainer: LinearLayout
    lateinit var alternateCourtesyOfText: TextView
    lateinit var restrictionText: TextView
    lateinit var restrictionActionView: CompassMaterialButton
    private lateinit var restrictionWall: RelativeLayout

    /**
     * Root vertical layout. bind hides or shows the whole card through it, and toggleMaxLines uses
     * its position to scroll back.
     */
    private var container: View? = null
    /**
     * Set during createView. bind finds the title inside it by id.
     */
    var headerView: View? = null

    /**
     * Line limit when unrestricted. toggleMaxLines treats a maxLines equal to this value as the
     * collapsed state.
     */
    private val collapsedMaxLines = 4
    /**
     * Line limit used while a restriction is set.
     */
    private val expandedMaxLines = 3

    /**
     * Builds the view-more link view. toggleMaxLines sets its isCollapsed flag.
     */
    private val expansionState = ViewMoreToggle()

    /**
     * Returned by the pre-draw listener: true lets the frame draw, and false would cancel it.
     * Nothing here sets it to false.
     */
    private var expandable = true
    /**
     * Runs before every draw of descriptionText, so the link follows lineCount once layout has
     * run, including on each step of the maxLines animation.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        updateViewMoreVisibility()
        expandable
    }

    /**
     * Each visibility and limit here mirrors what createView sets for the same restriction. With
     * null, the wall and gradient are hidden, the link is shown and the limit is 4. Otherwise the
     * wall and gradient are shown, the link is hidden and the limit is 3.
     */
    fun setRestrictions(restriction: ListingDescriptionRestriction?) {
        this.restriction = restriction

        restrictionWall.visibility = if (restriction == null) View.GONE else View.VISIBLE
        viewMoreView.visibility = if (restriction == null) View.VISIBLE else View.GONE
        spacer.visibility = if (restriction == null) View.GONE else View.VISIBLE
        descriptionText.maxLines = if (restriction == null) collapsedMaxLines else expandedMaxLines
        // The message is replaced only when a restriction exists. With null, the old text stays,
        // but the wall that holds it is hidden.
        restriction?.let {
            restrictionText.text = context.resources.getString(it.getDescriptionRes())
        }
        // With no restriction, the button gets the login welcome label even though its wall is
        // hidden.
        restrictionActionView.text = context.resources.getString(
            when (restriction) {
                null -> R.string.login_welcome
                else -> restriction.getLabelRes()
            }
        )
    }

    /**
     * Requires createView to have run first, since this reads headerView and the lateinit views.
     */
    fun bind(
        description: String?,
        courtesy: String?,
        restriction: ListingDescriptionRestriction?,
        market: String?
    ) {
        // addSectionHeaderView gave the header title the id ds_header_title, which is what makes
        // this lookup find it.
        val headerViewTextView = headerView?.findViewById<View>(R.id.ds_header_title) as TextView
        headerViewTextView.text = context.getString(R.string.description)

        // The restriction is applied before the text is set, so the right line limit is in place
        // when the new text is measured.
        setRestrictions(restriction)

        // Hide description view if empty and restrictions are not set
        if (description.isNullOrEmpty() && restriction == null) {
            container?.visibility = View.GONE
        } else {
            // Html.fromHtml turns markup in the description into styled text. A null description
            // becomes empty text, which is only shown when a restriction keeps the card visible.
            this.descriptionText.text = Html.fromHtml(description.orEmpty())
            // Posted so the check runs after the new text is laid out. Before that, lineCount can
            // still describe the old text.
            this.descriptionText.post { updateViewMoreVisibility() }

            container?.visibility = View.VISIBLE
        }

        // There are three cases. No courtesy hides both courtesy views. The market "seattle" shows
        // the courtesy in the larger alternate text. Any other market uses the small text inside
        // its container.
        if (courtesy.isNullOrEmpty()) {
            this.courtesyTextContainer.visibility = View.GONE
            this.alternateCourtesyOfText.visibility = View.GONE
        } else if (market == "seattle") {
            this.courtesyTextContainer.visibility = View.GONE
            this.alternateCourtesyOfText.visibility = View.VISIBLE
            this.alternateCourtesyOfText.text = courtesy
        } else {
            this.courtesyText.text = courtesy
            this.courtesyTextContainer.visibility = View.VISIBLE
            this.alternateCourtesyOfText.visibility = View.GONE
        }
    }

    // Shows the view-more link only when an unrestricted description overflows its line limit or is
    // expanded, so that it can be collapsed again
    fun updateViewMoreVisibility() {
        // For example, unrestricted text of 10 lines with a limit of 4 shows the link, because 10
        // > 4. After expanding, the limit is 10, so the second test keeps the link visible for
        // collapsing. Text of 3 lines with a limit of 4 hides the link.
        if (restriction == null && (descriptionText.lineCount > descriptionText.maxLines ||
                descriptionText.maxLines > collapsedMaxLines)) {
            viewMoreView.visibility = View.VISIBLE
        } else {
            viewMoreView.visibility = View.GONE
        }
    }

    /**
     * Wraps the view that expansionState builds in Anko's DSL, so it joins the current layout and
     * initView can set it up like any other child.
     */
    private fun addCustomView(manager: ViewManager, initView: View.() -> Unit): View {
        // Backing the link with expansionState lets toggleMaxLines update the link through
        // isCollapsed.
        return manager.ankoView({ ctx -> expansionState.createView(AnkoContext.create(ctx)) }, theme = 0) {
            initView()
        }
    }

    /**
     * Builds the tree once and stores each view in a field. The root is also kept in container,
     * which bind and toggleMaxLines use.
     */
    override fun createView(ui: AnkoContext<Context>): View {
        container = with(ui) {
            verticalLayout {
                backgroundColor = Color.WHITE
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                // The header starts without a title; bind fills it in.
                headerView = addSectionHeaderView(this) {
                }

                relativeLayout {
                    descriptionText = textView {
                        id = R.id.listing_description_text
                        textSize = 16f
                        this.setTextIsSelectable(true)
                        textColor = ColorPalette.secondaryColor
                        this.typeface = FontFactory.typeface(ui.ctx)
                        letterSpacing = 0.05f
                        // Starting limit must match what setRestrictions sets for the same
                        // restriction.
                        maxLines = if (restriction == null) collapsedMaxLines else expandedMaxLines
                    }.lparams {
                        horizontalMargin = dip(16)
                        alignWithParent = true
                    }
                    descriptionText.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                    // A 24dp strip pinned to the bottom of the text area over the description. It
                    // is visible only under a restriction.
                    spacer = linearLayout {
                        backgroundResource = R.drawable.locked_area_gradient
                        visibility = if (restriction == null) View.GONE else View.VISIBLE
                    }.lparams(matchParent, dip(24)) {
                        alignParentBottom()
                    }
                }
                // The lock panel places the icon at top-start, the message to the icon's end, and
                // the button below the message aligned to its start. The relative rules find each
                // other through these ids.
                restrictionWall = relativeLayout {
                    visibility = if (restriction == null) View.GONE else View.VISIBLE
                    backgroundResource = R.drawable.locked_area_background
                    imageView {
                        id = R.id.description_restriction_icon
                        imageResource = R.drawable.ic_lock
                    }.lparams {
                        margin = dip(16)
                        alignParentTop()
                        alignParentStart()
                    }
                    restrictionText = textView {
                        id = R.id.description_restriction_text
                        restriction?.let { textResource = it.getDescriptionRes() }
                        this.typeface = FontFactory.typeface(ui.ctx)
                        this.setTextIsSelectable(true)
                        textSize = 14f
                        textColor = ColorPalette.secondaryColor
                    }.lparams {
                        addRule(RelativeLayout.END_OF, R.id.description_restriction_icon)
                        alignParentEnd()
                        marginEnd = dip(16)
                        verticalMargin = dip(16)
                    }
                    restrictionActionView = ankoView(
                        { ctx -> CompassMaterialButton(ctx) },
                        theme = R.style.CompassOutlinedMediumButtonTheme
                    ) {}.lparams(height = dip(32)) {
                        addRule(RelativeLayout.ALIGN_START, R.id.description_restriction_text)
                        below(R.id.description_restriction_text)
                        bottomMargin = dip(16)
                    }
                }.lparams(matchParent, matchParent) {
                    topMargin = dip(8)
                    horizontalMargin = dip(16)
                }

                // Starts visible only when unrestricted. Each click toggles the description
                // between its two limits.
                viewMoreView = addCustomView(this) {
                    this.visibility = if (restriction == null) View.VISIBLE else View.GONE
                    this.setOnClickListener {
                        toggleMaxLines(descriptionText)
                    }
                }.lparams(wrapContent, resources.getDimensionPixelSize(R.dimen.text_link_height)) {
                    this.leftMargin = dip(16)
                }

                // Visible by default until bind decides which courtesy view to show.
                courtesyTextContainer = verticalLayout {
                    courtesyText = textView {
                        this.textSize = 12f
                        this.textColor = ColorPalette.tertiaryColor
                        this.typeface = FontFactory.typeface(ui.ctx)
                    }.lparams {
                        horizontalMargin = dip(16)
                    }
                }.lparams {
                    this.topMargin = dip(12)
                }
                alternateCourtesyOfText = textView {
                    this.typeface = FontFactory.typeface(ui.ctx)
                    this.textSize = 14f
                    this.setTextIsSelectable(true)
                    this.textColor = ColorPalette.iconColor()
                }.lparams(width = matchParent) {
                    horizontalMargin = dip(16)
                    topMargin = dip(24)
                }
                // A 1dp divider that closes the card.
                view {
                    backgroundColor = ColorPalette.divider()
                }.lparams(matchParent, dip(1)) {
                    topMargin = dip(16)
                }
            }
        }
        return container!!
    }

    /**
     * Expands when the limit equals collapsedMaxLines and collapses otherwise. For example, with
     * 10 lines, maxLines goes from 4 to 10 over 200 ms, and the next click goes from 10 back to 4.
     * The animator sets maxLines by property name, so each step re-lays out the text and triggers
     * the pre-draw check.
     */
    private fun toggleMaxLines(view: TextView) {
        val expand = view.maxLines == collapsedMaxLines

        val animation = ObjectAnimator.ofInt(view, "maxLines", if (expand) view.lineCount else collapsedMaxLines)
        animation.duration = 200
        animation.start()

        // Set when the click happens rather than when the animation ends, so the link reflects the
        // new state immediately.
        expansionState.isCollapsed = !expand

        // When collapsing, scroll the card back into view below the toolbar
        if (!expand) {
            // For example, a card y of 600 and a toolbar 56 high scroll to 544, which puts the
            // card's top just below the toolbar. Both views are looked up from the root view, so
            // the card must be attached under a screen that has these ids.
            container?.rootView?.findViewById<ScrollView>(R.id.listing_detail_scroll_view)?.let { scrollView ->
                container?.let { container ->
                    scrollView.smoothScrollTo(
                        0,
                        container.y.toInt() - container.rootView!!.findViewById<View>(R.id.listing_detail_toolbar)!!.measuredHeight
                    )
                }
            }
        }
    }

    /**
     * Wraps a HeaderComponent in Anko's DSL and tags its title view with ds_header_title, so bind
     * can find the title through headerView.
     */
    private fun addSectionHeaderView(manager: ViewManager, initView: View.() -> Unit): View {
        return manager.ankoView({ ctx -> HeaderComponent(ctx).apply { titleTextView.id = R.id.ds_header_title } }, theme = 0) {
            initView()
        }
    }
}
