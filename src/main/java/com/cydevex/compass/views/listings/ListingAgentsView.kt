/*
 * Shows a listing's agents in the shared section layout, with a header chosen from the caller's
 * flags and rows built by ListingAgentRows.bind. When there are no agents, bindAgents hides the
 * container, button and header. Otherwise it sets the container's visibility from the feature and
 * margin flags, sets the header text, shows the separator and binds the agent rows.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView

class ListingAgentsView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(viewContext, attrs, defStyleAttr) {
    private var listContainer: LinearLayout? = null
    private var header: CompassTextView? = null
    private var separator: View? = null
    private var container: LinearLayout? = null
    private var actionButton: CompassMaterialButton? = null

    init {
        this.orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.listing_section_view, this, true)
        this.container = view.findViewById(R.id.listing_section_view)
        this.header = view.findViewById(R.id.listing_section_header_view)
        this.listContainer = view.findViewById(R.id.listing_section_container_view)
        this.separator = view.findViewById(R.id.listing_section_separator)
        this.actionButton = view.findViewById(R.id.listing_section_compass_button)
        this.requestLayout()
    }

    fun bindAgents(
        agents: List<Person>?,
        myAgent: Person?,
        feature: String,
        withoutMargin: Boolean,
        useIcon: Boolean,
        canContact: Boolean,
        pageName: String?,
        referringPageSource: String?
    ){
        // Covers both null and empty lists. Nothing below runs, so rows from an earlier bind stay
        // in listContainer.
        if (agents.isNullOrEmpty()) {
            container?.visibility = View.GONE
            actionButton?.visibility = View.GONE
            header?.visibility = View.GONE
            return
        }
        val isSearch = feature in listOf("Search", "Search Suggest")
        // Example: feature "Listing" with withoutMargin false hides the container, yet the header,
        // separator and rows below are still updated. Feature "" or "Search Suggest" shows it.
        val shouldShow = isSearch || feature.isEmpty() || withoutMargin
        container?.visibility = if (shouldShow) View.VISIBLE else View.GONE

        header?.let {
            it.visibility = View.VISIBLE
            // The first true branch wins: useIcon overrides canContact, and only when both are
            // false does the agent count pick the singular or plural string. For example, two
            // agents with both flags false give listing_agents.
            val headerText = when {
                useIcon -> context.getString(R.string.my_agent)
                canContact -> context.getString(R.string.contact_agent)
                agents.size == 1 -> context.getString(R.string.listing_agent)
                else -> context.getString(R.string.listing_agents)
            }
            it.text = headerText
        }

        separator?.visibility = View.VISIBLE
        // The focus image is always off here, and pageName and referringPageSource are passed on
        // as source and sourceOfTraffic. This method never makes actionButton visible.
        listContainer?.let { layout ->
            ListingAgentRows.bind(
                data = agents,
                listingMyAgent = myAgent,
                view = layout,
                showFocusImg = false,
                source = pageName,
                sourceOfTraffic = referringPageSource
            )
        }
        requestLayout()
    }
}
