/*
 * Displays a bottom sheet holding a title and a body text, both taken from navigation arguments
 * read through navArgs. The layout is inflated in onCreateView and filled in onViewCreated, so
 * populateViews needs binding to be set first.
 */
package com.cydevex.compass.common.bottomSheetfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import unnamed.ShowInfoBottomSheetBinding
import unnamed.ShowInfoBottomSheetFragmentArgs

class ShowInfoBottomSheetFragment : ExpandedBottomSheetFragment() {
    lateinit var binding: ShowInfoBottomSheetBinding
    val args by navArgs<ShowInfoBottomSheetFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's context rather than the passed inflater, and without a
        // parent view.
        binding = ShowInfoBottomSheetBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    fun populateViews() {
        binding.titleView.setTitle(args.title)
        binding.bodyView.text = args.text
    }
}
