/*
 * Builds the open-house section of a listing screen by inflating a shared section layout into this
 * LinearLayout and filling it with one tappable row per open house. populateOpenHouses is the
 * entry point: it clears both row containers, puts the first three rows in the always-visible
 * container and the rest in a container inside an ExpandView, then wires the view more/less link.
 * Each row is built by addOpenHouseRow, which uses formatOpenHouseType for its third line and
 * picks a badge color from the live and upcoming checks. Tapping a row hands its OpenHouse to the
 * callback passed into populateOpenHouses.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import apiv3.gen.openhouses.OpenHouse
import apiv3.gen.openhouses.OpenHouseType
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextLink
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.uilibrary.views.ExpandView
import com.cydevex.uilibrary.views.MultiRowView
import unnamed.OpenHouseFormatter

class OpenHouseSectionView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(viewContext, attrs, defStyleAttr) {

    /**
     * Nullable references to children of the inflated layout, set once in init; every later access
     * to them goes through safe calls.
     */
    private var sectionLayout: LinearLayout? = null
    private var headerView: CompassTextView? = null
    private var containerView: LinearLayout? = null
    private var expandView: ExpandView? = null
    private var expandContainerView: LinearLayout? = null
    private var viewMoreLink: CompassTextLink? = null
    private var separatorView: View? = null

    init {
        orientation = VERTICAL

        // Attaching to this view makes the inflated children part of this LinearLayout, so the
        // lookups below search exactly what was just inflated.
        val view = LayoutInflater.from(context).inflate(R.layout.listing_section_view, this, true)

        sectionLayout = view.findViewById(R.id.listing_section_view)
        headerView = view.findViewById(R.id.listing_section_header_view)
        containerView = view.findViewById(R.id.listing_section_container_view)
        expandView = view.findViewById(R.id.expand_view)
        expandContainerView = view.findViewById(R.id.listing_section_container_expand_view)
        viewMoreLink = view.findViewById(R.id.view_more_less_toggle_btn)
        separatorView = view.findViewById(R.id.listing_section_separator)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        requestLayout()
    }

    /**
     * Builds one MultiRowView for an open house and appends its view to the given container; the
     * click listener captures that row's own OpenHouse.
     */
    private fun addOpenHouseRow(
        containerView: LinearLayout,
        openHouse: OpenHouse,
        openHouseActivity: (openHouse: OpenHouse) -> Unit
    ) {
        // Both badge cases below use this same text, so only the background color tells a live
        // open house from an upcoming one.
        val upcomingBadge = context.getString(R.string.open_house_livestream)
        val multiRowView = MultiRowView(context)
        multiRowView.setTitle(OpenHouseFormatter.title(openHouse))
        multiRowView.setSubtitle(OpenHouseFormatter.subtitle(openHouse))
        multiRowView.setRightIconResource(R.drawable.ic_chevron_right)
        multiRowView.setRightIconColorResource(R.color.colorPrimary)
        multiRowView.setThirdRowValue(formatOpenHouseType(openHouse.openHouseType?.name, openHouse.byAppointmentOnly))

        // Order matters: if both checks hold, the live color wins. A row matching neither gets no
        // badge.
        when {
            OpenHouseFormatter.isLive(openHouse) -> {
                multiRowView.setBadgeText(upcomingBadge)
                multiRowView.setBadgeBackGroundColor(ContextCompat.getColor(context, R.color.open_house_live_badge))
            }
            OpenHouseFormatter.isUpcomingLivestream(openHouse) -> {
                multiRowView.setBadgeText(upcomingBadge)
                multiRowView.setBadgeBackGroundColor(ContextCompat.getColor(context, R.color.open_house_upcoming_badge))
            }
        }

        val rowView = multiRowView.view
        rowView.setOnClickListener { openHouseActivity(openHouse) }
        containerView.addView(rowView)
    }

    /**
     * Maps the type name and appointment flag to the third-row text, and the first matching branch
     * wins. PUBLIC with true gives the public appointment text, PRIVATE gives the broker-only text
     * whatever the flag, BROKER with false or null falls to the last branch and becomes "Broker",
     * and no type with no appointment gives null.
     */
    private fun formatOpenHouseType(openHouseType: String?, byAppointment: Boolean?) =
        when {
            openHouseType == OpenHouseType.PUBLIC.toString() && byAppointment == true -> {
                "By Appt. Only  \u2022  Public"
            }
            openHouseType == OpenHouseType.PRIVATE.toString() -> {
                "By Appt. Only  \u2022  Broker Only"
            }
            openHouseType == OpenHouseType.BROKER.toString() && byAppointment == true -> {
                "By Appt. Only  \u2022  Broker Only"
            }
            // In this branch the type name is shown exactly as received, not recased as in the
            // last branch.
            byAppointment == true -> {
                if (openHouseType == null) "By Appt. Only" else "By Appt. Only  \u2022  $openHouseType"
            }
            openHouseType == null -> {
                null
            }
            else -> {
                // Lowercases the whole name and then capitalizes only its first letter, so
                // "PUBLIC" becomes "Public".
                openHouseType.lowercase().replaceFirstChar { it.uppercase() }
            }
        }

    /**
     * Sets the link's click handler; the expanded state is read from the ExpandView on each click
     * rather than stored here.
     */
    private fun bindViewMoreToggle() {
        val viewLessText = context.getString(R.string.view_less)
        val viewMoreText = context.getString(R.string.view_more)

        viewMoreLink?.setOnClickListener {
            if (expandView?.isExpanded()!!) {
                expandView?.collapse()
                // After collapsing, scrolls the screen's scroll view so this section sits just
                // below the toolbar: with y at 1200 and a toolbar 150 high, it scrolls to 1050. If
                // no such scroll view is found, no scroll happens.
                rootView.findViewById<ScrollView>(R.id.listing_detail_scroll_view)
                    ?.smoothScrollTo(
                        0,
                        y.toInt() - (rootView.findViewById<View>(R.id.listing_detail_toolbar).measuredHeight)
                    )
                viewMoreLink?.text = viewMoreText
            } else {
                expandView?.expand()
                viewMoreLink?.text = viewLessText
            }
        }
    }

    fun populateOpenHouses(
        openHouses: List<OpenHouse>?,
        startOpenHouseActivity: (openHouse: OpenHouse) -> Unit
    ) {
        // Null and empty lists both hide the section and leave any existing rows in place.
        if (openHouses.isNullOrEmpty()) {
            sectionLayout?.visibility = View.GONE
            return
        }

        val header = context.getString(R.string.openHouses)

        separatorView?.visibility = View.GONE
        headerView?.text = header
        sectionLayout?.visibility = View.VISIBLE
        // Clearing both containers first means a repeat call replaces the rows rather than
        // appending to them.
        containerView?.removeAllViews()
        expandContainerView?.removeAllViews()

        for (i in 0 until minOf(openHouses.size, 3)) {
            containerView?.let { addOpenHouseRow(it, openHouses[i], startOpenHouseActivity) }
        }
        containerView?.requestLayout()

        // With three or fewer open houses every row fits in the visible container, so the expand
        // area and link are hidden. With five, rows 0 to 2 go into the visible container and rows
        // 3 and 4 go into the expandable one.
        if (openHouses.size <= 3) {
            expandView?.visibility = View.GONE
            viewMoreLink?.visibility = View.GONE
            return
        } else if (openHouses.size > 3) {
            for (i in 3 until openHouses.size) {
                expandContainerView?.let { addOpenHouseRow(it, openHouses[i], startOpenHouseActivity) }
            }
            viewMoreLink?.visibility = View.VISIBLE
            bindViewMoreToggle()
        } else {
            viewMoreLink?.visibility = View.GONE
        }
        visibility = View.VISIBLE
    }
}
