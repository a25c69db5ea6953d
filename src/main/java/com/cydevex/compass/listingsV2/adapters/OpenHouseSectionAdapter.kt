/*
 * Gives the listing detail's list at most one open house row. Each show call builds a new
 * OpenHouseSectionViewModel from the listing, and the row's data binding layout reads that view
 * model.
 */
package com.cydevex.compass.listingsV2.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.BR
import com.cydevex.compass.listingsV2.viewModels.OpenHouseSectionViewModel
import unnamed.SectionOpenHouseBinding

/**
 * The listing detail's open house section (section_open_house) as one row of its sections list;
 * no row when the listing has no open houses.
 */
class OpenHouseSectionAdapter : RecyclerView.Adapter<OpenHouseSectionAdapter.Section>() {
    private var section: OpenHouseSectionViewModel? = null

    class Section(val binding: SectionOpenHouseBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        section = OpenHouseSectionViewModel(listing)
        notifyDataSetChanged()
    }

    /**
     * Counts the open houses the view model exposes; before show, or with null or empty open
     * houses, there is no row.
     */
    override fun getItemCount() = if (section?.openHouses.isNullOrEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Section(SectionOpenHouseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Section, position: Int) {
        // The viewModel variable is set and pending bindings run right away, so the row has its
        // content when it is measured, not a frame later.
        holder.binding.setVariable(BR.viewModel, section)
        holder.binding.executePendingBindings()
    }
}
