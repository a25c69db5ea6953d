/*
 * Builds a new OriginPointViewModel over coreLibraryFactory's settings on each call.
 */
package com.cydevex.compass.factories

import unnamed.OriginPointViewModel

fun CompassViewModelFactory.originPointViewModel() = OriginPointViewModel(coreLibraryFactory.settings)
