/*
 * Used as the Home Facts header style; invoke leaves the view unchanged.
 */
package com.cydevex.compass.views.listings

import android.view.View

object SubSectionHeaderStyler : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
