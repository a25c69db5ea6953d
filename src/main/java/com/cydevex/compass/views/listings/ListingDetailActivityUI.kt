/*
 * Builds the listing detail screen in code with Anko and returns a white RelativeLayout root. A
 * top app bar holds the toolbar, a coordinator is pinned to the bottom, an info box with the
 * snackbar host, divider, sticky button and review/save bar sits above it, and a scroll view of
 * listing sections sits above the info box. The section views come from injected AnkoComponents
 * through the ViewManager builders at the end of the class. createView() fills the lateinit fields
 * that callers use afterwards. The saved and isHidden flags decide which bottom controls and
 * buttons are shown.
 */
package com.cydevex.compass.views.listings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.ListingDetailActivity
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.StickyButton
import com.google.android.material.appbar.AppBarLayout
import unnamed.ColorPalette
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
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
 * Each injected component builds one section on request. saved and isHidden are read only inside
 * createView(), so changing them needs a new createView() call to take effect.
 */
class ListingDetailActivityUI(private val largeListingCardViewComponent: AnkoComponent<Context>,
                              listingSectionComponent: AnkoComponent<Context>,
                              private val rentalTermsComponent: AnkoComponent<Context>,
                              private val listingPropertyDetailsViewComponent: AnkoComponent<Context>,
                              private val listingMapSectionViewComponent: AnkoComponent<Context>,
                              private val descriptionCardViewComponent: AnkoComponent<Context>,
                              private val amenitiesViewComponent: AnkoComponent<Context>,
                              private val buildingInfoViewComponent: AnkoComponent<Context>,
                              private val historyViewComponent: AnkoComponent<Context>,
                              private val disclaimerCardViewComponent: AnkoComponent<Context>,
                              private val schoolsView: AnkoComponent<Context>,
                              private val reviewSaveBottomBar: ReviewAndSaveBottomBar,
                              private val saved: Boolean,
                              private val isHidden: Boolean,
                              private val calculatorComponent: AnkoComponent<Context>
) : AnkoComponent<Context> {
    /**
     * These fields are assigned only inside createView(). Reading any of them before createView() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agentInfo: ListingAgentInfo
    lateinit var assessorView: AssessorDetailsView
    lateinit var calculatorWidget: View
    /**
     * Holds the StickyButton shown in the bottom column when the listing is neither saved nor
     * hidden.
     */
    lateinit var contactAgentSection: StickyButton
    lateinit var documentWidget: DocumentsAndOtherMediaWidget
    lateinit var listingAgentsView: ListingAgentsView
    lateinit var mapSection: View
    lateinit var openHouseView: OpenHouseSectionView
    lateinit var realistLinkContainer: RealistReportLinkView
    lateinit var salesInfoWidgetView: SalesInformationWidgetView
    lateinit var scrollView: ScrollView
    /**
     * This and similarSoldHomesOrchestratorView are two separate instances of the same type,
     * stacked one after the other in the scroll content.
     */
    lateinit var similarHomesOrchestratorView: SimilarHomesOrchestratorView
    lateinit var similarSoldHomesOrchestratorView: SimilarHomesOrchestratorView
    /**
     * The coordinator inside the bottom column, which is separate from coordinatorLayout at the
     * root's bottom edge.
     */
    lateinit var snackView: CoordinatorLayout
    lateinit var toolbar: CompassToolbar
    lateinit var transitView: TransitView
    lateinit var descriptionCardView: View
    lateinit var disclaimerCardView: View
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var schoolsSectionView: View
    /**
     * Always the same object as the injected reviewSaveBottomBar once createView() has run.
     */
    lateinit var bottomBar: ReviewAndSaveBottomBar

    override fun createView(ui: AnkoContext<Context>): View {
        val viewGroups = `$$Anko$Factories$Sdk25ViewGroup`
        val internals = AnkoInternals
        // Theme 0 makes wrapContextIfNeeded hand back the context unwrapped, so no extra theme
        // applies to the root.
        val root = viewGroups.RELATIVE_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as View
        val layout = root as _RelativeLayout
        layout.backgroundColor = Color.WHITE

        val appBar = AppBarLayout(internals.wrapContextIfNeeded(internals.getContext(layout), 0))
        // With a null outline provider and a transparent background, the app bar draws no
        // elevation shadow or fill of its own.
        appBar.outlineProvider = null
        appBar.background = ColorDrawable(appBar.resources.getColor(android.R.color.transparent))
        val toolbarView = CompassToolbar(internals.wrapContextIfNeeded(internals.getContext(appBar), 0))
        toolbarView.id = R.id.listing_detail_toolbar
        internals.addView(appBar, toolbarView)
        // Children of an AppBarLayout need AppBarLayout.LayoutParams. These are set after addView
        // and replace the defaults that addView generated.
        toolbarView.layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent)
        toolbar = toolbarView
        internals.addView(layout, appBar)
        // The app bar has no positioning rule, so RelativeLayout places it at the top-left.
        appBar.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

        val designGroups = `$$Anko$Factories$DesignViewGroup`
        val coordinatorView = designGroups.COORDINATOR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
        (coordinatorView as _CoordinatorLayout).id = R.id.listing_detail_activity_coordinator_layout
        internals.addView(layout, coordinatorView)
        val coordinator = coordinatorView as CoordinatorLayout
        val coordinatorParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
        // Pins the coordinator to the bottom edge. With wrap_content height and no children added
        // here, it takes no height until something is placed in it.
        coordinatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        coordinator.layoutParams = coordinatorParams
        coordinatorLayout = coordinator

        val infoBoxView = viewGroups.RELATIVE_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
        val infoBox: RelativeLayout = infoBoxView as _RelativeLayout
        infoBox.id = R.id.request_info_box
        // setElevation takes pixels, not dip. The raised elevation draws the info box and its
        // shadow over siblings with lower elevation.
        infoBox.elevation = 24f
        val customViews = `$$Anko$Factories$CustomViews`
        val bottomColumnView = customViews.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(infoBox), 0)) as View
        val bottomColumn = bottomColumnView as _LinearLayout
        // As the column's first child, this snackbar host sits above the divider, sticky button
        // and bar.
        val snackContainer = designGroups.COORDINATOR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(bottomColumn), 0)) as View
        internals.addView(bottomColumn, snackContainer)
        val snackLayout = snackContainer as CoordinatorLayout
        snackLayout.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        snackView = snackLayout
        val views = `$$Anko$Factories$Sdk25View`
        val divider = views.VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(bottomColumn), 0)) as View
        divider.backgroundColor = ColorPalette.divider()
        internals.addView(bottomColumn, divider)
        // The 1 dip height is converted to pixels by dip(). For example, at density 2.0 this gives
        // a 2 px line.
        divider.layoutParams = LinearLayout.LayoutParams(matchParent, bottomColumn.context.dip(1))
        val stickyButton = StickyButton(internals.wrapContextIfNeeded(internals.getContext(bottomColumn), 0))
        // For example, saved=false and isHidden=false gives VISIBLE. saved=true or isHidden=true
        // gives GONE.
        stickyButton.visibility = if (!saved && !isHidden) View.VISIBLE else View.GONE
        internals.addView(bottomColumn, stickyButton)
        val stickyParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        stickyParams.gravity = Gravity.BOTTOM
        stickyButton.layoutParams = stickyParams
        contactAgentSection = stickyButton
        // The bar is the single injected instance, not a new inflation. Every call to createView() attaches
        // that same object.
        bottomBar = bottomColumn.reviewSaveBottomBarView {
            // This is the complement of the sticky button on saved. If both saved and isHidden are
            // false, only the sticky button shows. If saved is false and isHidden is true, neither
            // shows.
            visibility = if (saved) View.VISIBLE else View.GONE
        }
        // The bar takes only the height it needs at the bottom of the
        // column.
        val bottomBarParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        bottomBarParams.gravity = Gravity.BOTTOM
        bottomBar.layoutParams = bottomBarParams
        // The column is attached only after all four children are in it, so their order from top
        // to bottom is fixed.
        internals.addView(infoBox, bottomColumnView)
        (bottomColumnView as LinearLayout).layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
        internals.addView(layout, infoBoxView)
        val infoBoxParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
        // Stacks the info box directly on top of the bottom coordinator, using the id set on it
        // above.
        infoBoxParams.addRule(RelativeLayout.ABOVE, R.id.listing_detail_activity_coordinator_layout)
        infoBox.layoutParams = infoBoxParams

        val scrollContainer = viewGroups.SCROLL_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
        val scroll: ScrollView = scrollContainer as _ScrollView
        scroll.id = R.id.listing_detail_scroll_view
        val contentView = customViews.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(scroll), 0)) as View
        val content = contentView as _LinearLayout
        // Added first, so the large listing card is the top item of the scroll content.
        content.largeListingCardView {}
        val buttonRowView = viewGroups.LINEAR_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0)) as View
        val buttonRow = buttonRowView as _LinearLayout
        // The save button and its spacer exist only for unsaved listings. The share button is
        // always built.
        if (!saved) {
            val saveButton = CompassMaterialButton(
                    internals.wrapContextIfNeeded(internals.getContext(buttonRow), R.style.OutlinedButtonWithIconTheme))
            saveButton.id = R.id.listing_details_save_button
            saveButton.setIcon(saveButton.resources.getDrawable(R.drawable.ic_heart_filled))
            saveButton.text = saveButton.resources.getString(R.string.save)
            saveButton.visibility = if (saved) View.GONE else View.VISIBLE
            internals.addView(buttonRow, saveButton)
            // Width 0 with weight 1 lets the buttons split the leftover width. On a 360 dip row
            // the fixed space is 16+8+8+16=48, so each button gets 156 dip. With no save button,
            // share gets 360-24=336.
            val saveParams = LinearLayout.LayoutParams(
                    buttonRow.context.dip(0), buttonRow.context.dip(48), 1F)
            saveParams.leftMargin = buttonRow.context.dip(16)
            saveButton.layoutParams = saveParams
            val spacer = views.VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(buttonRow), 0)) as View
            spacer.backgroundColor = Color.TRANSPARENT
            internals.addView(buttonRow, spacer)
            val spacerParams = LinearLayout.LayoutParams(buttonRow.context.dip(8), wrapContent)
            // Within this branch saved is false, so these checks resolve to VISIBLE.
            buttonRow.visibility = if (saved) View.GONE else View.VISIBLE
            spacer.layoutParams = spacerParams
        }
        val shareButton = CompassMaterialButton(
                internals.wrapContextIfNeeded(internals.getContext(buttonRow), R.style.OutlinedButtonWithIconTheme))
        shareButton.id = R.id.listing_details_share_button
        shareButton.setIcon(shareButton.resources.getDrawable(R.drawable.ic_share))
        shareButton.text = shareButton.resources.getString(R.string.share)
        shareButton.visibility = View.VISIBLE
        internals.addView(buttonRow, shareButton)
        val shareParams = LinearLayout.LayoutParams(
                buttonRow.context.dip(0), buttonRow.context.dip(48), 1F)
        shareParams.rightMargin = buttonRow.context.dip(16)
        shareParams.leftMargin = buttonRow.context.dip(8)
        shareButton.layoutParams = shareParams
        // The button row is added after the large card and before the open house section, which
        // sets its place in the content column.
        internals.addView(content, buttonRowView)
        val buttonRowParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        // Adds 24 dip above the buttons and 16 dip below them, measured against the card and the
        // next section.
        buttonRowParams.topMargin = content.context.dip(24)
        buttonRowParams.bottomMargin = content.context.dip(16)
        (buttonRowView as LinearLayout).layoutParams = buttonRowParams

        // These section views are created directly with ui.ctx as their context and appended with
        // addView. Their order of addition is their top-to-bottom order on screen.
        val openHouse = OpenHouseSectionView(ui.ctx)
        // Each directly built section is given match_parent width and wrap_content height before
        // being appended.
        openHouse.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        openHouseView = openHouse
        content.addView(openHouseView)
        val map = content.mapSectionView {
            // The map section is forced visible regardless of any state the component gave it.
            visibility = View.VISIBLE
        }
        // The map gets a fixed height of 212 dip instead of wrapping its content.
        map.layoutParams = LinearLayout.LayoutParams(matchParent, content.context.dip(212))
        mapSection = map
        val realistLink = RealistReportLinkView(ui.ctx)
        realistLink.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        // Stored so the activity can reach this view after createView() returns.
        realistLinkContainer = realistLink
        content.addView(realistLinkContainer)
        content.rentalTermsView {}
        content.propertyDetailsView {}
        val salesInfo = SalesInformationWidgetView(ui.ctx)
        salesInfo.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        salesInfoWidgetView = salesInfo
        content.addView(salesInfoWidgetView)
        val info = ListingAgentInfo(ui.ctx)
        info.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        agentInfo = info
        content.addView(agentInfo)
        val documents = DocumentsAndOtherMediaWidget(ui.ctx)
        documents.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        documentWidget = documents
        content.addView(documentWidget)
        val agents = ListingAgentsView(ui.ctx)
        agents.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        listingAgentsView = agents
        content.addView(listingAgentsView)
        // The builder's return value is kept so the description card can be reached later. The
        // same pattern is used for the calculator, schools and disclaimer views.
        descriptionCardView = content.descriptionCardView {}
        content.amenitiesView {}
        content.buildingInfoView {}
        calculatorWidget = content.calculatorView {}
        content.historyView {}
        schoolsSectionView = content.schoolsView {}
        val assessor = AssessorDetailsView(ui.ctx)
        assessor.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        assessorView = assessor
        content.addView(assessorView)
        val transit = TransitView(ui.ctx)
        transit.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        transitView = transit
        content.addView(transitView)
        val similarHomes = SimilarHomesOrchestratorView(ui.ctx)
        similarHomes.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        similarHomesOrchestratorView = similarHomes
        content.addView(similarHomesOrchestratorView)
        // A second, independent instance. Reusing the first one would fail, because a view can
        // have only one parent.
        val similarSoldHomes = SimilarHomesOrchestratorView(ui.ctx)
        similarSoldHomes.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        similarSoldHomesOrchestratorView = similarSoldHomes
        content.addView(similarSoldHomesOrchestratorView)
        // Appended last, so the disclaimer card is the bottom item of the scroll content.
        disclaimerCardView = content.disclaimerCardView {}
        content.backgroundColor = Color.WHITE
        internals.addView(scroll, contentView)
        (contentView as LinearLayout).layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
        internals.addView(layout, scrollContainer)
        val scrollParent = scrollContainer as ScrollView
        val scrollParams = RelativeLayout.LayoutParams(wrapContent, wrapContent)
        // Ends the scroll view at the top of the info box, which completes the bottom-up chain:
        // coordinator, info box, scroll view. Being added last, it draws over the app bar wherever
        // they overlap.
        scrollParams.addRule(RelativeLayout.ABOVE, R.id.request_info_box)
        scrollParent.layoutParams = scrollParams
        scrollView = scrollParent
        // Registers the root with the AnkoContext before it is returned.
        internals.addView(ui, root)
        return root as RelativeLayout
    }

    // Section builders: each inflates the injected component into the given parent.
    fun ViewManager.historyView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        // Each call asks the component for a new view, built on an AnkoContext wrapping the parent's
        // context. One component can therefore back a section in more than one createView() call.
        val view = historyViewComponent.createView(AnkoContext.create(context))
        // The init block runs before the view is attached. Layout params it sets survive
        // attachment, while call sites that set params afterwards replace any generated defaults.
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Builds the top card from largeListingCardViewComponent. createView() calls it first on the
     * content column.
     */
    fun ViewManager.largeListingCardView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = largeListingCardViewComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Used for the map section. Its caller then overrides the layout params with a fixed 212 dip
     * height.
     */
    fun ViewManager.mapSectionView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = listingMapSectionViewComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Builds the property details section, which is placed right after the rental terms section.
     */
    fun ViewManager.propertyDetailsView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = listingPropertyDetailsViewComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Builds the rental terms section, which is placed after the Realist link and before the
     * property details.
     */
    fun ViewManager.rentalTermsView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = rentalTermsComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Unlike the other builders, this one calls no createView(). It configures and attaches the
     * injected bar itself. The bar must have no parent at this point, because ViewGroup.addView
     * rejects a child that already has one.
     */
    fun ViewManager.reviewSaveBottomBarView(init: View.() -> Unit): ReviewAndSaveBottomBar {
        AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val bar = reviewSaveBottomBar
        bar.init()
        AnkoInternals.addView(this, bar)
        return bar
    }

    /**
     * Inside this function, schoolsView refers to the injected component property, not to this
     * extension function.
     */
    fun ViewManager.schoolsView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = schoolsView.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Builds the amenities section from amenitiesViewComponent, placed after the description card.
     */
    fun ViewManager.amenitiesView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = amenitiesViewComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Builds the building info section, which sits between amenities and the calculator.
     */
    fun ViewManager.buildingInfoView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = buildingInfoViewComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Its return value becomes calculatorWidget, so the calculator section can be updated after
     * layout.
     */
    fun ViewManager.calculatorView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = calculatorComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Its return value becomes descriptionCardView.
     */
    fun ViewManager.descriptionCardView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = descriptionCardViewComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Its return value becomes disclaimerCardView. createView() calls this builder last, so the
     * disclaimer is the final section.
     */
    fun ViewManager.disclaimerCardView(init: View.() -> Unit): View {
        val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = disclaimerCardViewComponent.createView(AnkoContext.create(context))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }
}
