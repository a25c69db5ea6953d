/*
 * Gives the listing detail's sections list at most one row, a full-width request-info button. show
 * stores the listing and refreshes the row. A tap starts ContactAgentActivity with that listing as
 * the "listing" extra.
 */
package com.cydevex.compass.listingsV2.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.requestinfo.ContactAgentActivity
import com.cydevex.designsystem.library.components.CompassMaterialButton

/** The button that opens the listing's request-info form to its agent; none without an agent. */
class ContactAgentSectionAdapter : RecyclerView.Adapter<ContactAgentSectionAdapter.Section>() {
    private var listing: ProcessedListing? = null

    class Section(val button: CompassMaterialButton) : RecyclerView.ViewHolder(button)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        this.listing = listing
        notifyDataSetChanged()
    }

    /**
     * There is one row only when the listing has at least one fullContacts entry. Before show
     * runs, or when the contacts are null or empty, the count is zero.
     */
    override fun getItemCount() = if (listing?.fullContacts.isNullOrEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(CompassMaterialButton(parent.context).apply {
        id = R.id.contact_agent_button
        text = context.getString(R.string.request_info)
    }).apply {
        // A RecyclerView item view needs RecyclerView.LayoutParams; MATCH_PARENT stretches the
        // button across the list.
        button.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindViewHolder(holder: Section, position: Int) {
        holder.button.setOnClickListener {
            val context = holder.button.context
            // The listing field is read when the tap happens, so the listing from the latest show
            // call is the one passed on.
            context.startActivity(Intent(context, ContactAgentActivity::class.java).putExtra("listing", listing))
        }
    }
}
