/*
 * Returns a new OpenHouseViewModel, built with no arguments, on each call.
 */
package com.cydevex.compass.factories

import com.cydevex.compass.viewmodels.listings.OpenHouseViewModel

fun CompassViewModelFactory.openHouseViewModel() = OpenHouseViewModel()
