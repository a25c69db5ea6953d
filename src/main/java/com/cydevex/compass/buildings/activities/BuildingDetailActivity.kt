/*
 * Hosts the building detail screen. On first creation it puts a BuildingDetailFragment in the
 * container, handing it the launching intent's extras and the parsed nav data. Then, if a listing
 * id can be found, it immediately starts ListingDetailV2Activity on top. Navigation args are
 * parsed lazily from the intent extras through BuildingDetailActivityArgs.
 */
package com.cydevex.compass.buildings.activities

import android.content.Intent
import android.os.Bundle
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.buildings.fragments.BuildingDetailFragment
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import unnamed.ActivityNames
import unnamed.NavigationHost

class BuildingDetailActivity : BaseActivity(), NavigationHost {

    /**
     * Null when the intent carries no extras, which also leaves the fragment's data null.
     */
    private val navArgs by lazy {
        intent.extras?.let { BuildingDetailActivityArgs.fromBundle(it) }
    }

    companion object {
        /**
         * Used as the fragment transaction tag, so it holds the fragment's class name rather than
         * this activity's.
         */
        val TAG: String = BuildingDetailFragment::class.java.simpleName

        /** The name the building's page goes by in analytics and on the screens it opens. */
        val screenName: String = "building_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_building_detail)

        ActivityNames.register(this)

        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // replacing it again would swap in a fresh one.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.fcv_container,
                BuildingDetailFragment.newInstance(
                    bundle = intent.extras,
                    data = navArgs?.data
                ),
                TAG
            )
            fragmentTransaction.commit()
        }
        // Runs on the first onCreate only, not on recreation, whenever a listing id is present.
        if (savedInstanceState == null) {
            openListingDetail()
        }
    }

    private fun openListingDetail() {
        // The explicit listing_id extra wins, and listingIdSHA from the nav data is the fallback.
        // An empty id counts as absent.
        val listingId: String? =
            intent.getStringExtra("listing_id")?: run{ navArgs?.data?.listingIdSHA }
        if (listingId.isNullOrEmpty()) {
            return
        }
        val intent = Intent(this, ListingDetailV2Activity::class.java)
        intent.putExtra("listing_id", listingId)
        // These extras tell the listing screen it was opened from a building page.
        intent.putExtra("opened_from_building", true)
        intent.putExtra("feature", "building_page")
        startActivity(intent)
    }
}
