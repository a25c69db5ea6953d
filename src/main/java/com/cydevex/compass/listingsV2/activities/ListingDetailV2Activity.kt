/*
 * Hosts the listing detail screen. On first creation it sets the container layout, registers
 * itself with ActivityNames, and places a ListingDetailV2Fragment built from the intent extras and
 * the parsed navigation data.
 */
package com.cydevex.compass.listingsV2.activities

import android.os.Bundle
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.listingsV2.fragments.ListingDetailV2Fragment
import unnamed.ActivityNames
import unnamed.NavigationHost

class ListingDetailV2Activity : BaseActivity(), NavigationHost {

    /**
     * Parsed only on first access. It is null when the intent has no extras at all.
     */
    private val navArgs: ListingDetailV2ActivityArgs? by lazy {
        intent.extras?.let { ListingDetailV2ActivityArgs.fromBundle(it) }
    }

    companion object {
        val TAG: String = ListingDetailV2Fragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_listing_detail_v2)
        ActivityNames.register(this)

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment already placed, so replacing it again would build a second copy.
        if (savedInstanceState == null) {
            val navArgs = navArgs

            // Setup fragment.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    ListingDetailV2Fragment.newInstance(intent.extras, navArgs?.data),
                    TAG
                )
                .commit()
        }
    }
}
