/*
 * Shows a vertical list of virtual-tour media handed over through fragment arguments. newInstance
 * packs a title and the media list into a Bundle, and onCreateView reads both back, builds a
 * MediaGalleryViewModel holding no image URLs and that media, then connects a RecyclerView to a
 * VirtualTourListAdapter fed by the view model's virtualTours and the title. Without those
 * arguments the list comes up empty and the title is null.
 */
package com.cydevex.compass.listingsAndBuildings.fragments.mediaGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.translationcommon.media.Media
import com.cydevex.compass.adapters.VirtualTourListAdapter
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel
import java.io.Serializable
import unnamed.FragmentMediaVirtualTourListBinding
import unnamed.NavigationHost

class MediaVirtualTourListFragment : BaseFragment(), NavigationHost {
    private lateinit var binding: FragmentMediaVirtualTourListBinding
    private lateinit var viewModel: MediaGalleryViewModel
    private var mediaList: List<Media> = emptyList()
    private var title: String? = null

    companion object {
        fun newInstance(title: String?, media: List<Media>?): MediaVirtualTourListFragment {
            return MediaVirtualTourListFragment().apply {
                this.arguments = Bundle().apply {
                    putString("media_gallery_title", title)
                    // The cast needs the list's runtime class to be Serializable, or it throws
                    // ClassCastException; a null list is stored as null.
                    putSerializable("virtual_tour_media", media as Serializable?)
                }
            }
        }
    }

    override fun onEnterNavigation() {
        super.onEnterNavigation()
    }

    override fun onLeaveNavigation() {
        super.onLeaveNavigation()
    }

    override fun canNavigateBack() = super.canNavigateBack()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaVirtualTourListBinding.inflate(inflater)
        // A missing or null argument falls back to an empty list, so the view model and adapter
        // never get null.
        mediaList = arguments?.getSerializable("virtual_tour_media") as List<Media>? ?: emptyList()
        title = arguments?.get("media_gallery_title") as String?
        viewModel = MediaGalleryViewModel(imageURLs = emptyList(), virtualTourMedia = mediaList)
        setupRecyclerView()
        return binding.root
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    /**
     * Reads viewModel and binding, so it must run after onCreateView assigns them; an earlier call
     * throws on the uninitialised lateinit fields.
     */
    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = VirtualTourListAdapter(context, viewModel.virtualTours, title)
    }
}
