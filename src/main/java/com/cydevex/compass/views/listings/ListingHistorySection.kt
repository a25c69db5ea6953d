package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import apiv3.gen.listingtranslation.processedlisting.ListingEvent
import com.cydevex.compass.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import snail.Observable
import unnamed.ColorPalette
import unnamed.DateUtils

/**
 * eventLabels is keyed by the name of the event's status; a null map or a missing key falls back to the price changed
 * text.
 */
class ListingHistorySection(private val eventLabels: Map<String, String>?) : AnkoComponent<Context> {

    val historyEventSelected: Observable<ListingEvent> = Observable()
    private lateinit var viewReference: View
    private var events: List<ListingEvent>? = null
    private var lastUpdated: Long? = null
    private lateinit var viewMoreView: View
    private lateinit var container: LinearLayout
    private lateinit var context: Context

    private val maxCollapsedCount = 3

    private val expandedState = ViewMoreToggle()

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        context = ui.ctx
        verticalLayout {
            // Stays hidden until bind receives a non-null event list.
            visibility = View.GONE
            sectionHeaderView {
            }.lparams(matchParent, wrapContent)

            container = verticalLayout {
            }

            lastUpdatedTextView {
            }

            viewMoreView = viewMoreView {
                setOnClickListener {
                    expandedState.isCollapsed = !expandedState.isCollapsed

                    // Scroll so the history section sits right below the toolbar.
                    if (expandedState.isCollapsed) {
                        // For example, a section y of 1200 px with a 168 px toolbar scrolls to
                        // 1032. This only happens when the toggle leaves the section collapsed.
                        rootView.findViewById<ScrollView>(R.id.listing_detail_scroll_view)
                                ?.smoothScrollTo(0, viewReference.y.toInt() - rootView.findViewById<View>(R.id.listing_detail_toolbar).measuredHeight)
                    }

                    refresh()
                }
            }.lparams(height = resources.getDimensionPixelSize(R.dimen.text_link_height)) { leftMargin = context.dip(16) }

            view {
                backgroundColor = ColorPalette.divider()
            }.lparams(matchParent, context.dip(1)) { topMargin = context.dip(16) }
        }
    }.also {
        // viewReference is the outer layout; calling bind before createView() throws on this
        // lateinit.
        viewReference = it
    }

    val eventCount: Int
        get() {
            val listCount = events?.size ?: 0
            // Null events count as 0. While collapsed the count is minOf(maxCollapsedCount,
            // listCount); otherwise every event is counted.
            return if (expandedState.isCollapsed) minOf(maxCollapsedCount, listCount) else listCount
        }

    private fun ViewManager.lastUpdatedTextView(init: View.() -> Unit) = ankoView({ ctx -> LastUpdatedTextView().createView(AnkoContext.create(ctx)) }, 0, init)

    private fun ViewManager.sectionHeaderView(init: View.() -> Unit) = ankoView({ ctx -> ListingSectionHeader(R.string.property_history).createView(AnkoContext.create(ctx)) }, 0, init)

    fun refresh() {
        bind(events, lastUpdated)
    }

    fun bind(events: List<ListingEvent>?, lastUpdated: Long?) {
        // Null events means don't show
        if (events == null) {
            // The stored events are kept, so a later refresh() renders the previous list again.
            viewReference.visibility = View.GONE
            return
        }
        this.events = events
        viewReference.visibility = View.VISIBLE

        this.lastUpdated = lastUpdated
        // A null lastUpdated leaves the current disclaimer text as it is.
        lastUpdated?.let {
            (viewReference.findViewById<View>(R.id.listing_time_updated) as TextView).apply {
                text = String.format(this@ListingHistorySection.context.getString(R.string.history_disclaimer), DateUtils.formatWithYear(it))
                singleLine = false

                maxLines = 6
            }

        }

        // Cleared first so repeated renders don't stack duplicate rows.
        container.removeAllViews()

        if (eventCount > 0) {
            for (eventIndex in 0 until eventCount) {
                // getOrNull skips indexes past the end of the list. The last-row flag uses ==, so
                // an earlier event equal to the final rendered one is flagged too.
                events.getOrNull(eventIndex)?.let { event ->
                    with(ListingEventRowView(
                            event,
                            eventLabels?.get(event.status?.name)
                                    ?: context.getString(
                                            R.string.price_changed_event),
                            event == events.getOrNull(eventCount - 1))
                    ) {
                        eventSelected().subscribe(onNext = { historyEventSelected.next(it) })
                        container.addView(createView(AnkoContext.create(this@ListingHistorySection.context)))
                    }
                }
            }
        }

        // Hidden when every event fits in the collapsed count; shown again when a longer list arrives.
        if (events.size <= maxCollapsedCount) {
            viewMoreView.visibility = View.GONE
        } else {
            viewMoreView.visibility = View.VISIBLE
        }
    }

    private fun ViewManager.viewMoreView(init: View.() -> Unit) = ankoView({ ctx -> expandedState.createView(AnkoContext.create(ctx)) }, 0, init)
}
