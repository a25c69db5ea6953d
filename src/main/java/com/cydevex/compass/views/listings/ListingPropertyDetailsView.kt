/*
 * Builds a vertical listing section and fills it from a ProcessedListing: a Property Details
 * header, a Price Insights area, a Home Facts header, a container of detail rows, a view-more
 * link, a courtesy line and a divider. createView must run first, because it sets every lateinit
 * view field that bind reads. bind can be called again and again; each call empties the price area
 * and the row container and builds them anew. expandState is shared with ViewMoreClickListener,
 * which flips it and calls bind with the stored processedListing, so how many rows show and
 * whether nested facts appear depend on its current value.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView

import apiv3.gen.common.utils.StringKeyValuePair
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsCategory

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.listitem.KeyValueListItem
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.internals.AnkoInternals
import unnamed.ColorPalette
import unnamed.FontFactory
import unnamed.NumberUtils

import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25View`
import org.jetbrains.anko._LinearLayout

/**
 * Displays property details from a listing.
 */
class ListingPropertyDetailsView : AnkoComponent<Context> {

    /**
     * Set only in createView(), so bind must not be called before createView has built the view.
     */
    private lateinit var viewReference: View
    /**
     * Taken from the AnkoContext in createView; bind uses it to build new section headers.
     */
    private lateinit var context: Context
    /**
     * Holds the key detail rows and, when expanded, the nested category headers and fields; bind
     * clears it on every call.
     */
    private lateinit var container: LinearLayout
    /**
     * The Price Insights header view cast to ViewGroup, so bind can empty it and append price
     * rows.
     */
    private lateinit var priceView: ViewGroup
    /**
     * Shown or hidden by bind depending on whether a courtesy string was chosen.
     */
    private lateinit var courtesyTextContainer: LinearLayout
    private lateinit var courtesyText: TextView
    /**
     * Hidden by bind when every key detail already fits and there are no categories.
     */
    private lateinit var viewMoreView: View

    /**
     * Caps the detail rows shown while expandState.isCollapsed is true; the remaining rows only appear
     * once it is false.
     */
    private val maxVisibleItems = 8
    /**
     * The link built in addViewMoreLink is this toggle's own view; isCollapsed decides
     * visibleCount and whether bind renders categories.
     */
    val expandState = ViewMoreToggle()

    /**
     * Stored by bind so the click listener can rebind the same listing; a null bind leaves the
     * earlier value in place.
     */
    var processedListing: ProcessedListing? = null
        private set

    /**
     * Read again from processedListing on every access, so both follow the listing that bind last
     * stored.
     */
    private val topDetails: List<StringKeyValuePair>? get() = processedListing?.detailedInfo?.keyDetails
    private val categories: List<ListingDetailsCategory>? get() = processedListing?.detailedInfo?.listingDetails

    /**
     * When expandState.isCollapsed is true the count is capped, e.g. 12 key details give 8 rows; otherwise
     * all 12 are shown.
     */
    private val visibleCount: Int
        get() = when {
            expandState.isCollapsed -> {
                val total = NumberUtils.orZero(topDetails?.size)
                minOf(maxVisibleItems, total)
            }
            else -> NumberUtils.orZero(topDetails?.size)
        }

    /**
     * Sets every lateinit field that bind needs; the child order here is the on-screen order.
     */
    override fun createView(ui: AnkoContext<Context>): View {
        context = ui.ctx
        val layoutFactories = `$$Anko$Factories$CustomViews`
        val internals = AnkoInternals
        val view = layoutFactories.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as View
        val layout = view as _LinearLayout
        // Starts hidden so nothing shows until bind finds data.
        layout.visibility = View.GONE

        // Property Details Section Header
        layout.addPropertyDetailsSection(SectionHeaderStyler)
            .layoutParams = LinearLayout.LayoutParams(
                matchParent,
                WRAP_CONTENT
            )

        // Price Insights Section Header, which also holds the price items
        val priceInsights = layout.addPriceInsightsSection(PriceInsightsStyler)
        priceInsights.layoutParams = LinearLayout.LayoutParams(
            matchParent,
            WRAP_CONTENT
        )
        // Kept as a ViewGroup so bind can add price rows under this header.
        priceView = priceInsights as ViewGroup

        // Home Facts Section Header
        layout.addHomeFactsSection(SubSectionHeaderStyler)
            .layoutParams = LinearLayout.LayoutParams(
                matchParent,
                WRAP_CONTENT
            )

        // Empty holder placed right after the Home Facts header, so the rows bind adds appear
        // under it.
        val containerView = layoutFactories.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
        internals.addView(layout, containerView)
        container = containerView as LinearLayout

        // The listener gets this component and the link itself, so a click can rebind and then
        // scroll to the section.
        viewMoreView = layout.addViewMoreLink {
            setOnClickListener(ViewMoreClickListener(this@ListingPropertyDetailsView, this))
        }.apply {
            layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                layout.resources.getDimensionPixelSize(R.dimen.text_link_height)
            ).apply {
                // Fixed height from resources and a 16dp left inset.
                leftMargin = layout.context.dip(16)
            }
        }

        // Courtesy Text
        val courtesyLayout = layoutFactories.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
        val courtesyInnerLayout = courtesyLayout as _LinearLayout
        val viewFactories = `$$Anko$Factories$Sdk25View`
        val textView = viewFactories.TEXT_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(courtesyInnerLayout), 0)) as TextView
        // 12sp text in the palette's secondary color.
        textView.textSize = 12f
        textView.textColor = ColorPalette.secondaryColor
        textView.typeface = FontFactory.typeface(ui.ctx)
        internals.addView(courtesyInnerLayout, textView)
        textView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            horizontalMargin = courtesyInnerLayout.context.dip(16)
        }
        courtesyText = textView
        // Added after the link, so the courtesy line sits below the rows and the view-more link.
        internals.addView(layout, courtesyLayout)
        courtesyLayout.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topMargin = layout.context.dip(4)
        }
        courtesyTextContainer = courtesyLayout as LinearLayout

        // Property details divider
        val divider = viewFactories.VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
        // A 1dp line that closes the section, 4dp below the courtesy text.
        divider.backgroundColor = ColorPalette.divider()
        internals.addView(layout, divider)
        divider.layoutParams = LinearLayout.LayoutParams(
            matchParent,
            layout.context.dip(1)
        ).apply {
            topMargin = layout.context.dip(4)
        }

        // Attaches the root to the Anko parent; viewReference then points at the same
        // LinearLayout.
        internals.addView(ui, view)
        // Store reference for visibility control
        viewReference = view as LinearLayout
        return viewReference
    }

    /**
     * Add Price Insights section header.
     */
    fun ViewManager.addPriceInsightsSection(style: View.() -> Unit): View {
        val internals = AnkoInternals
        val viewContext = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        // A header with spacing above and below and a divider; style is applied before it joins
        // the receiver.
        val view = ListingSectionHeader(R.string.price_insights, topSpacing = true, bottomSpacing = true, dividerVisible = true)
            .createView(AnkoContext.create(viewContext))
        view.style()
        internals.addView(this, view)
        return view
    }

    /**
     * Add Property Details section header.
     */
    fun ViewManager.addPropertyDetailsSection(style: View.() -> Unit): View {
        val internals = AnkoInternals
        val viewContext = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        // Uses the header defaults, with no extra spacing arguments.
        val view = ListingSectionHeader(R.string.property_details)
            .createView(AnkoContext.create(viewContext))
        view.style()
        internals.addView(this, view)
        return view
    }

    /**
     * Add Home Facts section header.
     */
    fun ViewManager.addHomeFactsSection(style: View.() -> Unit): View {
        val internals = AnkoInternals
        val viewContext = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        // Same options as the Price Insights header.
        val view = ListingSectionHeader(R.string.home_facts, topSpacing = true, bottomSpacing = true, dividerVisible = true)
            .createView(AnkoContext.create(viewContext))
        view.style()
        internals.addView(this, view)
        return view
    }

    /**
     * Needs createView to have run first, otherwise the lateinit fields throw. Each call rebuilds
     * the price rows and detail rows for the given listing.
     */
    fun bind(listing: ProcessedListing?) {
        // A null listing only hides the section; the views and processedListing from the last bind
        // stay as they were.
        if (listing == null) {
            viewReference.visibility = View.GONE
            return
        }

        this.processedListing = listing

        // Hide section if no data
        if (topDetails == null && categories == null) {
            // Hidden only when both lists are null; empty lists still show the section.
            viewReference.visibility = View.GONE
            return
        }

        viewReference.visibility = View.VISIBLE

        // The deal's courtesy text is only used when the listing has no courtesy of its own
        val courtesyTextValue = listing.userListingCompliance?.listingCardCourtesyOfCompliance
        // Compliance text takes priority; the deal's courtesyOf is used only if that is null or
        // empty, and the city check is an exact string match.
        if (courtesyTextValue.isNullOrEmpty()) {
            courtesyTextContainer.visibility = if (listing.dealInfo?.courtesyOf.isNullOrEmpty()) {
                View.GONE
            } else {
                // Hide this specific courtesy text if it is seattle
                if (listing.location?.city != "seattle") {
                    courtesyText.text = listing.dealInfo?.courtesyOf
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            courtesyText.text = courtesyTextValue
            courtesyTextContainer.visibility = View.VISIBLE
        }

        // Price insights are only shown when both detail lists are present
        priceView.removeAllViews()
        // priceView is already cleared at this point, so if either list is null, no price rows are
        // shown.
        if (topDetails != null) {
            if (topDetails != null && categories != null) {
                // A fresh header is created inside priceView on each bind, because removeAllViews
                // dropped the previous one.
                priceView.addView(
                    ListingSectionHeader(R.string.price_insights, topSpacing = true, bottomSpacing = true, dividerVisible = true)
                        .createView(AnkoContext.create(context))
                )
                // The row is added only when a listed price exists and ListingPriceText.format returns a non-null
                // string.
                listing.price?.listed?.let { price ->
                    ListingPriceText.format(price)?.let { formatted ->
                        val item = KeyValueListItem(priceView.context)
                        item.setKeyValue("List price", formatted)
                        priceView.addView(item)
                    }
                }
            }
            if (topDetails != null && categories != null) {
                // perSquareFoot only gates the row; its text is formatted from the whole listing
                // by ListingPriceText.perSquareFoot.
                val sqFtValue = listing.price?.perSquareFoot
                // The row is skipped when perSquareFoot is null or when
                // ListingPriceText.perSquareFoot returns null.
                if (sqFtValue != null && topDetails != null) {
                    listing.let {
                        ListingPriceText.perSquareFoot(it)?.let { formatted ->
                            val item = KeyValueListItem(priceView.context)
                            item.setKeyValue("Price / Sq. Ft.", formatted)
                            priceView.addView(item)
                        }
                    }
                }
            }
        }

        // Property details
        container.removeAllViews()
        val details = topDetails
        // For example, with 12 details while collapsed this runs for indices 0 to 7; getOrNull
        // skips any index the list cannot supply.
        for (i in 0 until visibleCount) {
            val item = details?.getOrNull(i) ?: continue
            val listItem = KeyValueListItem(container.context)
            // A null key or value shows as an empty string instead of being dropped.
            listItem.setKeyValue(
                item.key.orEmpty(),
                item.value.orEmpty()
            )
            container.addView(listItem)
        }

        // For example, 5 details with null or empty categories hides the link; 5 details with one
        // category, or 9 details, shows it.
        val shouldHideButton = NumberUtils.orZero(topDetails?.size) <= maxVisibleItems && categories.isNullOrEmpty()
        if (shouldHideButton) {
            viewMoreView.visibility = View.GONE
            // Returning here also skips the category rows, which is correct because none exist.
            return
        }
        viewMoreView.visibility = View.VISIBLE

        // Nested facts are only rendered while the list is not collapsed
        if (expandState.isCollapsed) return

        // A category with null subCategories, or a fact with null fields, is skipped. A named fact
        // gets its own header, then one row per field, with values joined, so ["Gas", "Electric"]
        // becomes "Gas, Electric".
        categories?.forEach { category ->
            val facts = category.subCategories ?: return@forEach
            facts.forEach { fact ->
                val fields = fact.fields ?: return@forEach
                val name = fact.name
                if (!name.isNullOrEmpty()) {
                    container.addView(
                        ListingSectionHeader(titleText = name, topSpacing = true, bottomSpacing = true, dividerVisible = true)
                            .createView(AnkoContext.create(context))
                    )
                }
                fields.forEach {
                    val listItem = KeyValueListItem(container.context)
                    listItem.setKeyValue(
                        it.key.orEmpty(),
                        it.values?.joinToString(", ").orEmpty()
                    )
                    container.addView(listItem)
                }
            }
        }
    }

    /**
     * Add View More link that shows/collapses property details.
     */
    fun ViewManager.addViewMoreLink(style: View.() -> Unit): View {
        val internals = AnkoInternals
        val viewContext = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        // The returned view is expandState's own view, so clicks on it and the state it shows stay
        // together.
        val view = expandState.createView(AnkoContext.create(viewContext))
        view.style()
        internals.addView(this, view)
        return view
    }

}
