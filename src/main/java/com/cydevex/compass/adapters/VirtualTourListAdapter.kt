/*
 * Shows each gallery item as a live WebView preview inside a virtual_tour_container_view row, with
 * a touch surface that opens VirtualTourActivity on a debounced tap. Matterport items use
 * pauseUrl, which the preview loads through loadMarkup, while video items load url directly. The
 * same URL is sent to the activity, along with a flag saying whether it is a video and the gallery
 * title.
 */
package com.cydevex.compass.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.mediagallery.VirtualTourActivity
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel
import unnamed.loadMarkup
import unnamed.setOnDebouncedClickListener

class VirtualTourListAdapter(
    private val context: Context?,
    val virtualTours: List<MediaGalleryViewModel.GalleryItem>,
    private val galleryTitle: String?
) :
    RecyclerView.Adapter<VirtualTourListAdapter.TourViewHolder>() {

    inner class TourViewHolder(val container: ConstraintLayout) : RecyclerView.ViewHolder(container)

    override fun onBindViewHolder(holder: TourViewHolder, position: Int) {
        /**
         * A position past the end of the list leaves the row unbound instead of throwing.
         */
        val item = virtualTours.getOrNull(position) ?: return
        val view = holder.container.findViewById<WebView>(R.id.virtual_tour)
        val touchSurface = holder.container.findViewById<View>(R.id.virtual_tour_touch_surface)
        /**
         * The WebView is configured and loaded again on every bind, so a row scrolled back into
         * view reloads its content.
         */
        view.loadTourContent(item)
        /**
         * The tap goes to a separate touch surface, which takes clicks that would otherwise go to
         * the WebView. The activity starts only when context is non-null.
         */
        touchSurface.setOnDebouncedClickListener {
            val url = when (item) {
                is MediaGalleryViewModel.GalleryItem.Matterport -> item.pauseUrl
                is MediaGalleryViewModel.GalleryItem.Video -> item.url
            }
            val goToWebView = Intent(context, VirtualTourActivity::class.java)
            goToWebView.putExtra("virtual_tour_media", url)
            goToWebView.putExtra("virtual_tour_media_is_video", item is MediaGalleryViewModel.GalleryItem.Video)
            goToWebView.putExtra("media_gallery_title", galleryTitle)
            context?.startActivity(goToWebView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TourViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.virtual_tour_container_view, parent, false)
        return TourViewHolder(itemView as ConstraintLayout)
    }

    override fun getItemCount(): Int = virtualTours.size

    private fun WebView.loadTourContent(item: MediaGalleryViewModel.GalleryItem) {
        // Setting a WebViewClient keeps page navigation inside this WebView instead of passing it
        // to another app.
        webViewClient = WebViewClient()
        settings.javaScriptEnabled = true
        // Zooms out so the page's content width fits the view.
        settings.loadWithOverviewMode = true
        when (item) {
            is MediaGalleryViewModel.GalleryItem.Matterport -> loadMarkup(item.pauseUrl)
            is MediaGalleryViewModel.GalleryItem.Video -> loadUrl(item.url)
        }
    }
}
