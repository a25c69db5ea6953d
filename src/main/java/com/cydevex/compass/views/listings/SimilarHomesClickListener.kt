/*
 * Starts the similar-homes screen when the section's call-to-action button is tapped, passing the
 * subject listing's hash and property IDs, so a null listing sends null extras. The launch uses
 * the button's context rather than the clicked view's.
 */
package com.cydevex.compass.views.listings

import android.content.Intent
import android.view.View

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.SimilarHomesActivity
import com.cydevex.designsystem.library.components.CompassMaterialButton

class SimilarHomesClickListener(
        private val button: CompassMaterialButton,
        private val listing: ProcessedListing?,
        private val sectionTitle: String?) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = button.context
        val intent = Intent(context, SimilarHomesActivity::class.java)

        intent.putExtra("listing_id", listing?.listingIDSHA)
        intent.putExtra("property_id", listing?.compassPropertyID)
        // True only when the title equals the sold-homes string exactly.
        intent.putExtra("isSoldHomes", sectionTitle == context.getString(R.string.similar_sold_home))
        intent.putExtra("is_listing_detail_v2", false)
        context.startActivity(intent)
    }
}
