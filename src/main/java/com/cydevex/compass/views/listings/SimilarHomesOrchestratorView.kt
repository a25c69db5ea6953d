/*
 * Shows a section of up to three listing cards similar to one subject listing, with a header and a
 * button that opens the full list. The init block inflates the shared section layout into this
 * view and keeps its child views. updateView then fills or hides them, and it may be called again
 * with new data. Each card's photo gallery opens that card's detail screen, and the button hands
 * off to SimilarHomesClickListener.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.ListingDetailActivity
import com.cydevex.compass.adapters.ListingGalleryAdapter
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.FeatureFlags
import unnamed.normalize
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.verticalPadding

class SimilarHomesOrchestratorView @JvmOverloads constructor(viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(viewContext, attrs, defStyleAttr) {

    private var sectionView: LinearLayout? = null
    private var headerText: CompassTextView? = null
    private var cardContainer: LinearLayout? = null
    private var separatorView: View? = null
    private var ctaButton: CompassMaterialButton? = null

    init {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.listing_section_view, this, true)
        sectionView = view.findViewById(R.id.listing_section_view)
        headerText = view.findViewById(R.id.listing_section_header_view)
        cardContainer = view.findViewById(R.id.listing_section_container_view)
        separatorView = view.findViewById(R.id.listing_section_separator)
        ctaButton = view.findViewById(R.id.listing_section_compass_button)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        requestLayout()
    }

    /**
     * A null section hides the section and button; an empty list still shows the header, with no
     * cards and no button.
     */
    fun updateView(listing: ProcessedListing?, section: List<ProcessedListing>?, sectionTitle: String) {
        //Hide the whole view if there is no section listing to display
        if (section == null) {
            sectionView?.visibility = View.GONE
            ctaButton?.visibility = View.GONE
            return
        }

        ctaButton?.apply {
            // The button appears only when cards are cut off: with 5 listings, 3 cards show and
            // the button opens the rest; with exactly 3 it stays hidden.
            visibility = if (section.size > 3) VISIBLE else GONE
            val ctaText = context.getString(R.string.listing_similar_home_cta, sectionTitle.normalize())
            this.text = ctaText
            // The listener gets the subject listing, not the section list, plus the title that
            // decides sold versus active.
            this.setOnClickListener(SimilarHomesClickListener(this, listing, sectionTitle))
        }

        sectionView?.visibility = View.VISIBLE
        headerText?.text = sectionTitle
        separatorView?.visibility = View.GONE

        cardContainer?.run {
            val marginPx = context.dip(8)
            verticalPadding = marginPx
            // Clearing first keeps repeated updateView calls from stacking old cards under new
            // ones.
            removeAllViews()
            section.take(3).forEach { home ->
                val viewModel = ListingCardViewModel(home)
                val card = ListingCardView(context, viewModel)
                addView(card.createView(AnkoContext.create(context)))
                card.galleryPager.let { pager ->
                    val pagerAdapter = ListingGalleryAdapter(viewModel, { _, _ ->
                        val detailIntent = if (FeatureFlags.newListingDetail) {
                            Intent(pager.context, ListingDetailV2Activity::class.java)
                        } else {
                            Intent(pager.context, ListingDetailActivity::class.java)
                        }
                        detailIntent.putExtra("listing_id", home.listingIDSHA)
                        if (FeatureFlags.newListingDetail) {
                            detailIntent.putExtra("feature", "direct")
                            // Uses the same exact-title comparison as SimilarHomesClickListener to
                            // tell sold homes from active ones.
                            detailIntent.putExtra("product_path", if (sectionTitle == pager.context.getString(R.string.similar_sold_home)) "similar_sold_homes_card" else "similar_homes_card")
                        }
                        pager.context.startActivity(detailIntent)
                    })
                    pager.adapter = pagerAdapter
                    // Opens the gallery at the adapter's center position without animation.
                    pager.setCurrentItem(pagerAdapter.getCenterPosition(), false)
                }
                card.bindViewModel(viewModel, showSkipPrice = false)
            }
        }
    }
}
