package com.cydevex.compass.views.listings

import android.view.View

/**
 * Style for a Price Insights section header.
 */
object PriceInsightsStyler : (View) -> Unit {
    /**
     * Passed as the style for the price header; it changes nothing on the view.
     */
    override fun invoke(view: View) {
    }
}
