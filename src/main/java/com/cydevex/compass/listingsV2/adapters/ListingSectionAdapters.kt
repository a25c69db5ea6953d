/*
 * Holds three adapters, for schools, similar homes and the payment calculator, that each add zero
 * or one row to the detail list. Each adapter keeps the data its last show call stored and calls
 * notifyDataSetChanged, so its row count and binding are recomputed from that state. The schools
 * row nests a view pager whose pages are lists of school rows; a TabLayoutMediator kept in the tab
 * layout's tag ties the tabs to those pages. The payment row also takes a saved calculation back
 * through showCalculation and reports button taps through the open callback its owner supplies.
 */
package com.cydevex.compass.listingsV2.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlisting.SchoolInfo
import apiv3.gen.listingtranslation.processedlisting.SchoolLevel
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.CustomizedCalculationActivity
import com.cydevex.compass.activities.listings.SchoolViewActivity
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.listingsV2.views.SchoolsListView
import com.cydevex.compass.listingsV2.views.SchoolsView
import com.cydevex.compass.listingsV2.views.SimilarHomesView
import com.cydevex.compass.models.listings.PaymentCalculations
import com.cydevex.compass.views.listings.SchoolRowUI
import com.cydevex.compass.views.listings.SimilarHomesClickListener
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.ListingCardXL
import com.google.android.material.tabs.TabLayoutMediator
import java.text.NumberFormat
import java.util.Locale
import org.jetbrains.anko.AnkoContext
import unnamed.MortgageCalculator
import unnamed.bind

// The listing detail's sections that open other screens, each one row of the sections list (no
// row when it has nothing to show): schools, similar homes and the payment calculator.

private fun RecyclerView.ViewHolder.matchWidth(view: View) = view.apply {
    // Gives the view RecyclerView.LayoutParams of full width and content height, which an item
    // view needs, and returns the view.
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * The listing's schools by level (all, elementary, middle, high), a tab and a page each; a page
 * shows its first schools, and its "view all" opens every school on the schools screen at that
 * level.
 */
class SchoolsSectionAdapter : RecyclerView.Adapter<SchoolsSectionAdapter.Section>() {
    /**
     * The schools from the last show call; an empty list, including the one before any show, means
     * no row.
     */
    private var schools: List<SchoolInfo> = emptyList()

    class Section(val view: SchoolsView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        schools = listing.detailedInfo?.schools.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (schools.isEmpty()) 0 else 1

    /**
     * The Section is built first because the width helper is an extension on the holder; the
     * helper then sets the params on the holder's view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(SchoolsView(parent.context)).apply { matchWidth(view) }

    /**
     * Every bind rebuilds the tabs and pages from the stored schools.
     */
    override fun onBindViewHolder(holder: Section, position: Int) = bind(holder.view, schools)

    /** One page per level: its first [SHOWN] schools and the button to view them all. */
    private class SchoolPagesAdapter(
        private val byLevel: List<List<SchoolInfo>>,
        private val viewAll: (Int) -> Unit,
    ) : RecyclerView.Adapter<SchoolPagesAdapter.Page>() {
        // One pager page; its view holds the list of school rows and the view-all button.
        class Page(val view: SchoolsListView) : RecyclerView.ViewHolder(view)

        // bind always builds byLevel from four levels, so there are four pages in tab order.
        override fun getItemCount() = byLevel.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Page(SchoolsListView(parent.context).apply {
            // A view pager's pages must fill the pager, so both dimensions are MATCH_PARENT; bind
            // fixes the pager's own height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

        override fun onBindViewHolder(holder: Page, position: Int) {
            val page = holder.view
            // A new layout manager and adapter are set on each bind, so a recycled page shows this
            // position's schools and not the ones it showed before.
            page.recyclerView.layoutManager = LinearLayoutManager(page.context)
            page.recyclerView.adapter = SchoolRowsAdapter(byLevel[position].take(SHOWN))
            // The button shows only when the level has more than SHOWN schools: with 5 schools it
            // shows, and with exactly 3 it is hidden.
            page.viewAllSchoolsButton.visibility = if (byLevel[position].size > SHOWN) View.VISIBLE else View.GONE
            // bindingAdapterPosition is read at click time, so the index is the page's current
            // position, which equals its level index in byLevel.
            page.viewAllSchoolsButton.setOnClickListener { viewAll(holder.bindingAdapterPosition) }
        }
    }

    private class SchoolRowsAdapter(private val schools: List<SchoolInfo>) : RecyclerView.Adapter<SchoolRowsAdapter.Row>() {
        /**
         * Each row is a LinearLayout frame that holds one built school view.
         */
        class Row(val frame: LinearLayout) : RecyclerView.ViewHolder(frame)

        override fun getItemCount() = schools.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(LinearLayout(parent.context)).apply { matchWidth(frame) }

        override fun onBindViewHolder(holder: Row, position: Int) {
            // A recycled frame still holds the previous school's view, so it is emptied before the
            // new view is added.
            holder.frame.removeAllViews()
            val context = holder.frame.context
            // SchoolRowUI builds the row through an Anko context made from the frame's context.
            holder.frame.addView(SchoolRowUI(schools[position], context).createView(AnkoContext.create(context)))
        }
    }

    companion object {
        /**
         * SHOWN is how many schools a page lists before its view-all button; PAGE_HEIGHT_DP is the
         * pager's fixed height in dp.
         */
        private const val SHOWN = 3
        private const val PAGE_HEIGHT_DP = 320

        /** Shows [schools] on [view], a tab and a page per level (a building's schools section shows them the same way). */
        @JvmStatic
        fun bind(view: SchoolsView, schools: List<SchoolInfo>) {
            val context = view.context
            // null stands for the all tab. levels and labels are index-aligned, so the tab at
            // index i gets labels[i].
            val levels = listOf(null, SchoolLevel.ELEMENTARY, SchoolLevel.MIDDLE, SchoolLevel.HIGH)
            val labels = listOf(R.string.schools_all, R.string.schools_elementary, R.string.schools_middle, R.string.schools_high)
            // A school appears on every level page its levels list contains, and a school whose
            // levels is null appears only under all. For example, a school with ELEMENTARY and
            // MIDDLE appears on pages 0, 1 and 2.
            val byLevel = levels.map { level -> if (level == null) schools else schools.filter { it.levels?.contains(level) == true } }
            // The pager height in pixels is 320 dp times the density, truncated: 960 px at density
            // 3.0, and 840 px at 2.625.
            view.viewPager.layoutParams = view.viewPager.layoutParams.apply {
                height = (PAGE_HEIGHT_DP * context.resources.displayMetrics.density).toInt()
            }
            (view.tabLayout.tag as? TabLayoutMediator)?.detach()
            // The view-all callback opens the schools screen with the full school list, not just
            // the level's schools, and passes the page index as schools_index.
            view.viewPager.adapter = SchoolPagesAdapter(byLevel) { index ->
                context.startActivity(Intent(context, SchoolViewActivity::class.java)
                    .putExtra("schools", ArrayList(schools))
                    .putExtra("schools_index", index))
            }
            // attach makes one tab per page and sets each tab's text from labels. The mediator is
            // stored in the tab layout's tag so the next bind can find it and detach it.
            view.tabLayout.tag = TabLayoutMediator(view.tabLayout, view.viewPager) { tab, index -> tab.text = context.getString(labels[index]) }.apply { attach() }
        }
    }
}

/**
 * The first homes similar to the listing as cards (a tap opens that home's detail), and the
 * button that opens all of them on the similar homes screen.
 */
class SimilarHomesSectionAdapter : RecyclerView.Adapter<SimilarHomesSectionAdapter.Section>() {
    /**
     * The listing whose similar homes these are; it is handed to the view-all listener.
     */
    private var listing: ProcessedListing? = null
    /**
     * The fragment calls show again when the similar homes load, so the row stays hidden until a
     * non-empty list arrives.
     */
    private var homes: List<ProcessedListing> = emptyList()

    class Section(val view: SimilarHomesView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing, homes: List<ProcessedListing>) {
        this.listing = listing
        this.homes = homes
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (homes.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(SimilarHomesView(parent.context)).apply { matchWidth(view) }

    override fun onBindViewHolder(holder: Section, position: Int) {
        val view = holder.view
        view.title.text = view.context.getString(R.string.similar_home)
        // The list is cleared before cards are added, so a rebind does not append a second set.
        view.list.removeAllViews()
        // At most SHOWN cards are shown: 10 homes give 4 cards, and 2 homes give 2.
        homes.take(SHOWN).forEach { home ->
            view.list.addView(ListingCardXL(view.context).apply {
                bind(home)
                // One lambda serves both a tap on the card and a tap on its photo carousel; it
                // opens that home's detail by its SHA, with similar_homes_card as the product
                // path.
                val open = {
                    context.startActivity(Intent(context, ListingDetailV2Activity::class.java)
                        .putExtra("listing_id", home.listingIDSHA)
                        .putExtra("feature", "direct")
                        .putExtra("product_path", "similar_homes_card"))
                }
                setOnClickListener { open() }
                setOnCarouselItemClick { _, _ -> open() }
            })
        }
        // The view-all listener gets the title text read back from the view, which is the string
        // set above.
        view.viewAll.setOnClickListener(SimilarHomesClickListener(view.viewAll, listing, view.title.text.toString()))
    }

    private companion object {
        /**
         * Four cards, while a school page shows three schools.
         */
        const val SHOWN = 4
    }
}

/**
 * The listing's estimated monthly payment (from its price and charges, or from the calculation
 * the user saved), and the button that opens the calculator with it.
 */
class PaymentCalculatorSectionAdapter(
    private val open: (Intent) -> Unit,
) : RecyclerView.Adapter<PaymentCalculatorSectionAdapter.Section>() {
    private var listing: ProcessedListing? = null
    /**
     * Stays null until the calculator screen returns a saved calculation through showCalculation;
     * show does not clear it, so it lasts across later listing updates.
     */
    private var calculation: PaymentCalculations? = null

    /**
     * The holder keeps direct references to the payment text and the button so binds need no
     * lookups.
     */
    class Section(val frame: LinearLayout, val payment: TextView, val button: CompassMaterialButton) : RecyclerView.ViewHolder(frame)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        this.listing = listing
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showCalculation(calculation: PaymentCalculations) {
        this.calculation = calculation
        notifyDataSetChanged()
    }

    /**
     * A row needs a listed price or a saved calculation; with neither, there is no row.
     */
    override fun getItemCount() = if (listing?.price?.listed == null && calculation == null) 0 else 1

    /**
     * The row is built in code as a vertical frame that stacks the title, the payment text and the
     * customize button, in that order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Section {
        val context = parent.context
        val frame = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(context).apply { text = context.getString(R.string.payment_calculator) }
        val payment = TextView(context)
        val button = CompassMaterialButton(context).apply {
            id = R.id.customize_calculation_button
            text = context.getString(R.string.customize_calculation)
        }
        frame.addView(title)
        frame.addView(payment)
        frame.addView(button)
        // Only the frame, which is the list item, gets RecyclerView params; its children keep the
        // LinearLayout defaults.
        return Section(frame, payment, button).apply { matchWidth(frame) }
    }

    override fun onBindViewHolder(holder: Section, position: Int) {
        // The listing is captured at bind time, and the click listener below uses that captured
        // value.
        val listing = listing
        // The calculator is rebuilt from the price and the saved calculation on each bind, so a
        // newly returned calculation changes the shown payment after showCalculation refreshes the
        // row.
        val calculator = MortgageCalculator(listing?.price, calculation)
        calculator.load()
        // The payment is shown as US currency with no decimals: 2345.67 shows as $2,346.
        val currency = NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }
        holder.payment.text = holder.frame.context.getString(R.string.calculation_per_month, currency.format(calculator.getMonthlyPayment()))
        holder.button.setOnClickListener {
            val context = holder.frame.context
            // The intent goes to the owner's open callback. In the detail fragment that callback
            // launches it for a result, so a saved calculation can come back through
            // showCalculation.
            open(Intent(context, CustomizedCalculationActivity::class.java)
                .putExtra("listing_price", listing?.price)
                .putExtra("calculator_state", calculation)
                .putExtra("geo_id", listing?.location?.geoID)
                .putExtra("listing_id", listing?.listingIDSHA))
        }
    }
}
