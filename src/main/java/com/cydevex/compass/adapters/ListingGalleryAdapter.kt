/*
 * Shows a listing's photo URLs as screen-wide images, loaded with Glide at a fixed height ratio.
 * With two or more photos the adapter reports Integer.MAX_VALUE items and maps each adapter
 * position back to a photo index with a modulo, so callers should scroll to getCenterPosition
 * first. A tap reports the photo list and the real index through onItemClick.
 */
package com.cydevex.compass.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cydevex.compass.R
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.UrlRequestListener
import unnamed.setOnDebouncedClickListener
import kotlin.math.roundToInt

open class ListingGalleryAdapter(listing: ListingCardViewModel?,
                                 private val onItemClick: ((listOfUrls: java.util.ArrayList<String>?,
                                                            position : Int) -> Unit)?)
    : RecyclerView.Adapter<ListingGalleryAdapter.ImageViewHolder>() {

    /**
     * Height as a fraction of width: a 1080 px wide screen gives images 810 px tall.
     */
    private val IMAGE_ASPECT_RATIO = 0.75
    private val items = listing?.photoUrls

    // More than one photo lets the gallery scroll endlessly in both directions
    override fun getItemCount() = items?.let { if (it.size < 2) it.size else Integer.MAX_VALUE } ?: 0

    // Start position in the middle of the endless range, aligned to the first photo
    open fun getCenterPosition(defaultPosition: Int = 0): Int {
        return items?.let {
            if (it.size > 1) {
                // With 3 photos: 2147483647 / 6 = 357913941, times 3 = 1073741823, a multiple of
                // 3, so it maps to photo 0 with about a billion positions on each side.
                Integer.MAX_VALUE / (it.size * 2) * it.size
            } else {
                0
            }
        } ?: 0
    }

    /**
     * Wraps an endless-range position onto a photo index; for example, 1073741824 % 3 = 1.
     */
    private fun toRealPosition(position: Int) = if (items != null) (position % items.size) else 0

    private fun bindImage(holder : ImageViewHolder, position: Int) {

        val imageUrl = items?.getOrNull(toRealPosition(position))
        val displayMetrics = holder.imageView.context.resources.displayMetrics

        val targetWidth = displayMetrics.widthPixels
        val targetHeight = (targetWidth * IMAGE_ASPECT_RATIO).roundToInt()
        Glide.with(holder.imageView.context)
            .load(imageUrl)
            .override(targetWidth, targetHeight)
            .listener(UrlRequestListener(imageUrl))
            .into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingGalleryAdapter.ImageViewHolder {
        val imageView = LayoutInflater.from(parent.context).inflate(R.layout.item_listing_gallery, parent,
            false) as ImageView

        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        bindImage(holder, position)
    }

    inner class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        init {
            imageView.setOnDebouncedClickListener(1000L) {
                // A holder that is being removed or is not yet laid out reports NO_POSITION (-1),
                // and -1 % size would give a negative index.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The list is passed only if it is a java.util.ArrayList at runtime; otherwise
                    // the callback receives null.
                    onItemClick?.invoke(items as? java.util.ArrayList<String>, toRealPosition(adapterPosition))
                }
            }
        }
    }
}
