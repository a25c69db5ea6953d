/*
 * Gives the detail list at most one row: a share button wrapped in a FrameLayout. show stores the
 * listing. A tap opens the share sheet in the fragment manager that the owner's lambda returns at
 * that moment.
 */
package com.cydevex.compass.listingsV2.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.fragments.ShareBottomSheetFragment
import com.cydevex.designsystem.library.components.CompassMaterialButton
import unnamed.ListingUtilsKt

/**
 * The button that opens the share sheet (copy link, e-mail, other apps) for the listing, as the
 * new listing detail's product "listing_v2"; none for a listing without an id.
 */
class ShareSectionAdapter(private val fragments: () -> FragmentManager) : RecyclerView.Adapter<ShareSectionAdapter.Section>() {
    /**
     * The listing from the last show call; it is read again when the button is tapped.
     */
    private var listing: ProcessedListing? = null

    /** The button in a row of its own. */
    class Section(val button: CompassMaterialButton) : RecyclerView.ViewHolder(FrameLayout(button.context).apply { addView(button) })

    @SuppressLint("NotifyDataSetChanged")
    fun show(listing: ProcessedListing) {
        this.listing = listing
        notifyDataSetChanged()
    }

    /**
     * A listing without a SHA gets no row, since the shared item is keyed by that SHA.
     */
    override fun getItemCount() = if (listing?.listingIDSHA == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Section(CompassMaterialButton(parent.context).apply {
        id = R.id.share_listing_button
        text = context.getString(R.string.share)
    }).apply {
        // The wrapping frame is the list item, so it gets RecyclerView params; the button gets
        // FrameLayout params so it fills the frame's width.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindViewHolder(holder: Section, position: Int) {
        holder.button.setOnClickListener {
            // The listing and its SHA are read and checked again at tap time, so a tap shares the
            // latest listing, and a missing listing or SHA does nothing.
            val listing = listing ?: return@setOnClickListener
            val sha = listing.listingIDSHA ?: return@setOnClickListener
            // A single item is shared: the SHA paired with the first media item's thumbnail URL,
            // or with an empty thumbnail when the listing has no media.
            ShareBottomSheetFragment.newInstance(
                arrayListOf(sha to listing.media?.firstOrNull()?.thumbnailURL.orEmpty()),
                product = "listing_v2",
                originalListingUrl = ListingUtilsKt.getListingUrl(listing)?.toString(),
            ).show(fragments(), "ShareBottomSheetFragment")
        }
    }
}
