/*
 * Shows agent-only key/value details for a listing in a shared section layout, with an
 * AgentOnlyView placed above that section. The constructor inflates the section and keeps
 * references to its parts. For null data, bindAgentInfo hides the section and its button.
 * Otherwise it sets the header, rebuilds the detail rows and calls addAgentOnlyView on this
 * widget.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import apiv3.gen.listingtranslation.processedlisting.AgentOnlyInfo
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.listitem.KeyValueListItem
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class ListingAgentInfo @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(viewContext, attrs, defStyleAttr) {
    private var listContainer: LinearLayout? = null
    private var header: CompassTextView? = null
    private var container: LinearLayout? = null
    private var actionButton: CompassMaterialButton? = null

    init {
        this.orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.listing_section_view, this, true)
        this.container = view.findViewById(R.id.listing_section_view)
        this.header = view.findViewById(R.id.listing_section_header_view)
        this.listContainer = view.findViewById(R.id.listing_section_container_view)
        view.findViewById<View>(R.id.listing_section_separator)
        this.actionButton = view.findViewById(R.id.listing_section_compass_button)
        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.requestLayout()
    }

    /**
     * Also sets the grey background on the given container. The tag check on the first child keeps
     * a single tagged AgentOnlyView at index 0 across repeated binds.
     */
    private fun addAgentOnlyView(rootContainer: ViewGroup?) {
        rootContainer?.let { container ->
            container.setBackgroundColor(container.resources.getColor(R.color.grey_20))
            // Remove any existing AgentOnlyView with the tag
            if (container.childCount > 0 && container.getChildAt(0).tag == "agent_only_view") {
                container.removeViewAt(0) // Remove the existing one
            }
            val agentOnlyView = AgentOnlyView(container.context).apply {
                tag = "agent_only_view" // Assign the tag
            }
            // Add the new agent-only view at index 0
            container.addView(agentOnlyView, 0)
        }
    }

    fun bindAgentInfo(data: AgentOnlyInfo?) {
        // For null data the header keeps its old text, only the section container and the action
        // button are hidden, and no AgentOnlyView is added.
        if (data == null) {
            container?.visibility = View.GONE
            actionButton?.visibility = View.GONE
            return
        }

        header?.text = header?.context?.getString(R.string.agent_info) ?: ""
        container?.visibility = View.VISIBLE
        container?.let { it.backgroundResource = R.color.grey_20 }

        listContainer?.let { container ->
            val newLp = container.layoutParams as LayoutParams
            // The cast on the line above needs listContainer's layout params to be
            // LinearLayout.LayoutParams, so its parent must be a LinearLayout. The 12dp top margin
            // is then set above the rows.
            newLp.topMargin = container.context.dip(12)
            container.requestLayout()
            // Clearing the container lets a rebind replace the rows. The short detail rows are
            // added before the long detail rows, so that order is what the user sees.
            container.removeAllViews()
            data.shortDetails?.forEach {
                val keyItem = KeyValueListItem(container.context)
                // Short-detail values are passed as they are, while long-detail values below fall
                // back to an empty string. Null keys become empty strings in both loops.
                keyItem.setKeyValue(it.key ?: "", it.value)
                keyItem.setBackgroundColor(container.resources.getColor(R.color.grey_20))
                container.addView(keyItem)
            }

            // Long-detail rows get no grey background of their own, unlike the short-detail rows
            // above.
            data.longDetails?.forEach {
                val keyItem = KeyValueListItem(container.context)
                keyItem.setKeyValue(it.key ?: "", it.value ?: "")
                container.addView(keyItem)
            }
        }
        // Passing this widget puts the AgentOnlyView before the inflated section and also gives
        // the whole widget a grey background.
        addAgentOnlyView(this)
    }
}
