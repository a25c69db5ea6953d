/*
 * Reads the listing id, the past listing ids and the listing-flow flag from the arguments that
 * newInstance sets, and passes the first two to the view model. Then it binds the view model's
 * LiveData to the views. Past records fill the spinner, and picking one in the spinner tells the
 * view model which record to select. The selected listing then drives the sale info and the photo
 * widget. The toggle switches that widget between list and grid, and isListingFlow goes with every
 * call into it.
 */
package com.cydevex.compass.listingsAndBuildings.fragments.mediaGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.factories.listingPastPhotosViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsAndBuildings.views.MediaGalleryWidget
import com.cydevex.compass.viewmodels.listings.media.ListingPastPhotosViewModel
import com.cydevex.compass.views.listings.media.ToggleMode
import unnamed.AppComponent
import unnamed.FragmentMediaPastPhotosBinding
import unnamed.NavigationHost
import unnamed.ToggleButtonInterface
import unnamed.ViewModelFactory

/**
 * The past photos page of a listing's media gallery: the earlier listings of the same home (by
 * their feed listing ids) that have photos, one picked in the spinner by its date, with its price
 * and date and its photos in a list or a grid.
 */
class MediaPastPhotosFragment : BaseFragment(), NavigationHost {

    /**
     * Read lazily, on first use after newInstance has set the arguments; with no arguments the ids
     * are null and the flag is false.
     */
    private val listingId by lazy { arguments?.getString(KEY_LISTING_ID) }
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val listingIds by lazy { arguments?.getSerializable(KEY_LISTING_IDS) as ArrayList<String>? }
    private val isListingFlow by lazy { arguments?.getBoolean(KEY_IS_LISTING_FLOW, false) ?: false }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes; the factory
     * lambda runs only when no instance exists yet.
     */
    private val viewModel: ListingPastPhotosViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().listingPastPhotosViewModel(listingIds, listingId)
        })[ListingPastPhotosViewModel::class.java]
    }

    private lateinit var bindingView: FragmentMediaPastPhotosBinding

    override fun shouldShowToolbar(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingView = FragmentMediaPastPhotosBinding.inflate(inflater, container, false)
        // Ties LiveData used in the layout's bindings to the view's lifecycle, not the fragment's.
        bindingView.lifecycleOwner = viewLifecycleOwner
        return bindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getLoading().observe(viewLifecycleOwner) { loading ->
            bindingView.progressbarPastPhotos.isVisible = loading == true
        }
        // An empty list shows the no-photos layout and hides the content; a non-empty one does the
        // reverse.
        viewModel.getPastRecords().observe(viewLifecycleOwner) { records ->
            bindingView.layoutNoPastPhotos.isVisible = records.isEmpty()
            bindingView.coordinatorLayout.isVisible = records.isNotEmpty()
            // Each emission replaces the spinner's adapter; a null record shows as an empty entry.
            bindingView.spinnerPastTransactions.adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, records.map { it.orEmpty() })
        }
        bindingView.spinnerPastTransactions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the records as the spinner shows them: picking the third
                // date calls selectListing(2), so that order must match the view model's.
                viewModel.selectListing(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        viewModel.selectedListing.observe(viewLifecycleOwner) { listing ->
            bindingView.pastSaleInfo.setListing(listing)
            // Each photo shows its thumbnail, or the original URL when there is none; a null
            // listing or null media gives an empty gallery.
            bindingView.photoGalleryRecycler.setImageUrls(
                listing?.media.orEmpty().map { it.thumbnailURL ?: it.originalURL }, isListingFlow
            )
        }
        bindingView.listGridToggleButton.toggleButtonInterface = object : ToggleButtonInterface {
            override fun onToggleModeChanged(toggleMode: ToggleMode) {
                // The when is an expression, so it must cover every ToggleMode; LEFT is the list
                // and RIGHT is the grid.
                val displayType = when (toggleMode) {
                    ToggleMode.LEFT -> MediaGalleryWidget.MediaDisplayType.LIST
                    ToggleMode.RIGHT -> MediaGalleryWidget.MediaDisplayType.GRID
                }
                bindingView.photoGalleryRecycler.setDisplayType(displayType, isListingFlow)
            }
        }
    }

    companion object {
        /**
         * The keys are private, so these arguments are set only through newInstance.
         */
        private const val KEY_LISTING_ID = "listing_id"
        private const val KEY_LISTING_IDS = "past_listing_ids"
        private const val KEY_IS_LISTING_FLOW = "is_listing_flow"

        /**
         * Both ids may be null; they are stored as null and read back as null.
         */
        fun newInstance(listingId: String?, listingIds: ArrayList<String>?, isListingFlow: Boolean) =
            MediaPastPhotosFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_LISTING_ID, listingId)
                    putSerializable(KEY_LISTING_IDS, listingIds)
                    putBoolean(KEY_IS_LISTING_FLOW, isListingFlow)
                }
            }
    }
}
