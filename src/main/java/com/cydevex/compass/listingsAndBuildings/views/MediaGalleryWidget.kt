/*
 * Shows a list of image URLs in a RecyclerView, either one per row or as a three-column grid, and
 * opens a full-screen zoomable gallery when an image is tapped. setImageUrls and setDisplayType
 * both store state and then call updateImages, which builds a fresh grid layout manager and
 * adapter from the current URLs and display type. The column count is derived from the display
 * type and is shared by the layout manager and the spacing decoration. Each tap also records which
 * image was viewed, and the flag passed to the two setters chooses between the two trackers.
 */
package com.cydevex.compass.listingsAndBuildings.views

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.ZoomableImageGalleryActivity
import org.jetbrains.anko.intentFor
import unnamed.ListingAnalytics2
import unnamed.SchoolsTracker
import unnamed.UrlRequestListener
import unnamed.setOnDebouncedClickListener

class MediaGalleryWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    companion object

    /**
     * Stays null until setImageUrls is called, and while it is null updateImages does nothing.
     */
    private var imageUrls: List<String>? = null

    private var displayType = MediaDisplayType.LIST

    private lateinit var photosAdapter: RecyclerView.Adapter<*>
    private lateinit var photosLayoutManager: RecyclerView.LayoutManager

    /**
     * LIST gives a single column and any other type gives three; GridDividerDecoration reads this
     * on every layout pass.
     */
    private val columns: Int get() = if (displayType == MediaDisplayType.LIST) 1 else 3

    /**
     * A single instance is kept so that updateImages can remove it before adding it again.
     */
    private val gridDivider: GridDividerDecoration by lazy { GridDividerDecoration(6) }

    init {
        removeAllViews()
    }

    fun setImageUrls(urls: List<String?>?, sendListingAnalytics: Boolean) {
        // Null entries become empty strings so the adapter gets a list of non-null values. A null
        // list leaves the previous adapter on screen.
        imageUrls = urls?.map { it ?: "" }
        updateImages(sendListingAnalytics)
    }

    fun setDisplayType(mediaDisplayType: MediaDisplayType, sendListingAnalytics: Boolean) {
        // Skips rebuilding the adapter when the type has not changed.
        if (displayType == mediaDisplayType) return
        displayType = mediaDisplayType
        updateImages(sendListingAnalytics)
    }

    private fun updateImages(sendListingAnalytics: Boolean) {
        imageUrls?.let { urls ->
            photosLayoutManager = GridLayoutManager(context, columns)
            // The click handler opens the gallery first and then tracks the image with its
            // one-based index, so position 0 is reported as "1".
            photosAdapter = GridImageGalleryAdapter(urls) { images, position ->
                openGallery(images, position)
                val displayTypeString = if (displayType != MediaDisplayType.LIST) "grid" else "list"
                if (sendListingAnalytics) {
                    ListingAnalytics2.instance.trackSingleImageViewed((position + 1).toString(), displayTypeString)
                } else {
                    SchoolsTracker.trackGalleryImageViewed((position + 1).toString(), displayTypeString)
                }
            }
            adapter = photosAdapter
            layoutManager = photosLayoutManager
            // Removing first keeps repeated rebuilds from stacking the same spacing twice.
            removeItemDecoration(gridDivider)
            addItemDecoration(gridDivider)
            // A rebuilt gallery always starts again at the first image.
            photosLayoutManager.scrollToPosition(0)
        }
    }

    private fun openGallery(images: List<String>, position: Int) {
        val intent = context.intentFor<ZoomableImageGalleryActivity>(
            "images" to images,
            "position" to position
        )
        // With FLAG_ACTIVITY_SINGLE_TOP, a gallery that is already on top of the back stack is
        // reused rather than started a second time.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(intent)
    }

    enum class MediaDisplayType {

        GRID,

        LIST
    }

    private inner class GridDividerDecoration internal constructor(private val spacing: Int) : ItemDecoration() {

        /**
         * Gives each item the same total horizontal inset and adds top spacing to every row after
         * the first. Worked example with spacing 6 and 3 columns: column 0 gets 0 left and 4
         * right, column 1 gets 2 and 2, and column 2 gets 4 and 0. Each item loses 4 px, so the
         * columns stay the same width. With 1 column both sides are 0.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val column = position.rem(columns)
            // Split the spacing between neighbouring columns so every column keeps the same width
            outRect.left = spacing * column / columns
            outRect.right = spacing - (column + 1) * spacing / columns
            if (position >= columns) {
                outRect.top = spacing
            }
        }
    }

    private inner class GridImageGalleryAdapter(
            private val images: List<String>,
            private val onPhotoClick: Function2<List<String>, Int, Unit>?) : RecyclerView.Adapter<GridImageGalleryAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val container: ConstraintLayout) : RecyclerView.ViewHolder(container)

        /**
         * Hides the placeholder once the image is ready, then hands the result back to the parent
         * listener.
         */
        inner class PlaceholderHidingTarget(url: String, private val placeholder: ImageView) : UrlRequestListener<Drawable>(url) {

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                placeholder.visibility = View.GONE
                return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
            }
        }

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_media_gallery, parent, false) as ConstraintLayout)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            bindPhoto(holder, position)
        }

        private fun bindPhoto(holder: ItemViewHolder, position: Int) {
            // A position outside the list leaves the holder unbound.
            val url = images.getOrNull(position) ?: return
            val photo = holder.container.findViewById<ImageView>(R.id.photo)
            val placeholder = holder.container.findViewById<ImageView>(R.id.photo_placeholder)
            // Holders are recycled, so the placeholder is shown again until the new image loads.
            placeholder.visibility = View.VISIBLE
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .listener(PlaceholderHidingTarget(url, placeholder))
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(photo)
            // The tap hands over the whole URL list and this position, so the gallery can open at
            // the tapped image.
            photo.setOnDebouncedClickListener {
                onPhotoClick?.invoke(images, position)
            }
        }
    }
}
