/*
 * Used as the Property Details header style; invoke leaves the view unchanged.
 */
package com.cydevex.compass.views.listings

import android.view.View

object SectionHeaderStyler : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
