/*
 * Records where a listing or building was shared. It reads the share details from the intent
 * extras, takes the package name of the app the user picked, and passes them to the listing
 * tracker or the building tracker. A null intent sets the flow flag to false, so nothing is
 * tracked.
 */
package com.cydevex.compass.listingsAndBuildings.util

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import unnamed.ListingAnalytics
import unnamed.SchoolsTracker

class NativeSharingIntentReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val isListingFlow = intent?.getBooleanExtra("is_listing_flow", true) ?: true
        val isListingBuildingFlow = intent?.getBooleanExtra("is_listing_building_flow", false) ?: false
        val productPath = intent?.getStringExtra("product_path") ?: ""
        val propertyIds = intent?.getStringArrayListExtra("property_ids") ?: emptyList()
        // The chosen-component extra is read only on API 22 and above; on older versions, or when
        // the extra is absent, the package name is an empty string.
        val url = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            (intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName)?.packageName
        } else {
            null
        }) ?: ""
        if (isListingBuildingFlow) {
            if (isListingFlow) {
                ListingAnalytics.trackShared(productPath, propertyIds, url)
            } else {
                SchoolsTracker.trackBuildingShared(propertyIds, url)
            }
        }
    }
}
