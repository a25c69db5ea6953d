/*
 * Shows a list of image URLs in a MediaGalleryWidget, scrolled to a starting position, with a
 * list/grid toggle offered only in the photos variant. All inputs come from the argument Bundle
 * built by newInstance. They are read lazily when setupViews runs after the view is created. Each
 * toggle choice is forwarded to the widget together with the listing-flow flag.
 */
package com.cydevex.compass.listingsAndBuildings.fragments.mediaGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsAndBuildings.views.MediaGalleryWidget
import com.cydevex.compass.views.listings.media.ToggleMode
import java.io.Serializable
import unnamed.MediaPhotosFloorPlanBinding
import unnamed.NavigationHost
import unnamed.ToggleButtonInterface

class MediaPhotosFloorPlanFragment : BaseFragment(), NavigationHost{

    private val images by lazy { arguments?.getSerializable(KEY_IMAGES) as List<String>? }
    /**
     * getInt returns 0 when no position was stored, as when newInstance got a null position, so
     * the gallery then starts at the first item.
     */
    private val position by lazy {arguments?.getInt(KEY_POSITION) as Int}
    private val isPhotosFragment by lazy { arguments?.getBoolean(KEY_IS_PHOTOS_FRAGMENT) as Boolean }
    /**
     * A missing argument Bundle or a missing key both fall back to false.
     */
    private val isListingFlow by lazy { arguments?.getBoolean(IS_LISTING_FLOW, false) ?: false }
    private lateinit var bindingView: MediaPhotosFloorPlanBinding

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingView = MediaPhotosFloorPlanBinding.inflate(inflater, container, false)
        return bindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        bindingView.mediaGalleryWidget.apply {
            setImageUrls(images, isListingFlow)
            // scrollToPosition runs after setImageUrls, so the position refers to the list that
            // was just set.
            scrollToPosition(position)
        }
        bindingView.listGridToggleButton.apply {
            // The toggle is visible only for the photos variant; the floor-plan variant shows the
            // gallery without it.
            isVisible = isPhotosFragment
            toggleButtonInterface = object : ToggleButtonInterface {
                override fun onToggleModeChanged(toggleMode: ToggleMode) {
                    // LEFT selects the list layout and RIGHT selects the grid layout, and the
                    // listing-flow flag is passed again on every change.
                    val mediaDisplayType = when(toggleMode){
                        ToggleMode.LEFT -> MediaGalleryWidget.MediaDisplayType.LIST
                        ToggleMode.RIGHT -> MediaGalleryWidget.MediaDisplayType.GRID
                    }
                    bindingView.mediaGalleryWidget.setDisplayType(mediaDisplayType, isListingFlow)
                }
            }
        }
    }

    companion object {
        val logTag: String = MediaPhotosFloorPlanFragment::class.java.simpleName
        private const val KEY_IMAGES = "IMAGES"
        private const val KEY_POSITION = "POSITION"
        private const val KEY_IS_PHOTOS_FRAGMENT = "isPhotosFragment"
        private const val IS_LISTING_FLOW = "is_listing_flow"

        fun newInstance(images: List<String>?, position: Int?, isPhotosFragment: Boolean, isListingFlow:Boolean): MediaPhotosFloorPlanFragment {
            return MediaPhotosFloorPlanFragment().apply {
                arguments = Bundle().apply {
                    // A non-null images list must be Serializable, or the cast throws.
                    putSerializable(KEY_IMAGES, images as Serializable?)
                    // A null position leaves the key unset rather than storing a placeholder, so
                    // the reader's default of 0 applies.
                    position?.let {
                        putInt(KEY_POSITION, it)
                    }
                    putBoolean(KEY_IS_PHOTOS_FRAGMENT, isPhotosFragment)
                    putBoolean(IS_LISTING_FLOW, isListingFlow)
                }
            }
        }
    }
}
