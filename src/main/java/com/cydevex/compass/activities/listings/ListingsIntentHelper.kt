package com.cydevex.compass.activities.listings

import android.content.Intent

/** Extras that the listings screens pass to each other. */
object ListingsIntentHelper {
    /** Puts the map layer choices on [intent], under the keys the filter screens read on start. */
    fun putLayerExtras(intent: Intent, areSchoolsLayerEnabled: Boolean, areFloodZonesLayerEnabled: Boolean) {
        intent.putExtra("key_schools_layer_enabled", areSchoolsLayerEnabled)
        intent.putExtra("key_flood_zones_layer_enabled", areFloodZonesLayerEnabled)
    }
}
