/*
 * Shows a listing description in a bottom sheet, splitting it into plain text views and media
 * views for the rich items found in the text. newInstance stores the text under one argument key,
 * and onViewCreated reads it back. It then renders the text with bindDescription and records a
 * view-more analytics event.
 */
package com.cydevex.compass.listingsV2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydevex.compass.R
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.extensions.buildDescriptionMedia
import com.cydevex.compass.extensions.buildDescriptionText
import com.cydevex.compass.extensions.getRichItems
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import unnamed.BottomsheetFragmentDescriptionBinding
import unnamed.ListingAnalytics2

class DescriptionBottomSheetFragment : ExpandedBottomSheetFragment() {
    companion object {
        fun newInstance(descText: String): DescriptionBottomSheetFragment {
            val fragment = DescriptionBottomSheetFragment()
            Bundle().apply {
                putString("descText", descText)
            }.also {
                fragment.arguments = it
            }
            return fragment
        }
    }

    lateinit var binding: BottomsheetFragmentDescriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_fragment_description, container, false)
        binding.root.setClipToOutline(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val descText = it.getString("descText")
            // A missing description leaves the container empty and records no analytics event.
            if (descText != null) {
                bindDescription(binding, descText)
                ListingAnalytics2.instance.trackViewMoreLess("description")
            }
        }
    }

    /**
     * Walks the matches in order, adding the plain text before each match and then a media view
     * built from its links, and finally any text after the last match. For a 30-character
     * description with one match covering 10..19, it adds text 0-9, the media view, then text
     * 20-29. A null match list renders the whole description as one text view.
     */
    fun bindDescription(
        binding: BottomsheetFragmentDescriptionBinding,
        description: String
    ) {
        val context = binding.root.context
        var startIndex = 0

        // clear any existing views
        binding.descriptionContainer.removeAllViews()

        val matchList = description.getRichItems()

        // The match ranges are inclusive, which is why startIndex moves to last + 1. They must
        // come in ascending, non-overlapping order; a match starting at or before startIndex gets
        // no text in front of it.
        matchList?.forEach { pair ->
            val matchCoordinates = pair.first
            val links = pair.second

            // add any plain text in start
            if (startIndex < matchCoordinates.first) {
                val segmentToText = description.substring(startIndex, matchCoordinates.first)
                val textView = context.buildDescriptionText(segmentToText)
                binding.descriptionContainer.addView(textView)
            }
            // set new starting point
            startIndex = matchCoordinates.last + 1

            // plugin url present
            val urlSegmentView = context.buildDescriptionMedia(binding.descriptionContainer, links)
            binding.descriptionContainer.addView(urlSegmentView)
        }
        // add trailing text
        if (startIndex < description.length) {
            val trailingText = description.substring(startIndex, description.length)
            val trailingTextView = context.buildDescriptionText(trailingText)
            binding.descriptionContainer.addView(trailingTextView)
        }
    }
}
