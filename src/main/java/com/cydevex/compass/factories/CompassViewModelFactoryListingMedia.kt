/*
 * Passes a nullable url and a title straight into VirtualTourViewModel.
 */
package com.cydevex.compass.factories

import unnamed.VirtualTourViewModel

fun CompassViewModelFactory.createVirtualTourViewModel(url: String?, title: String) = VirtualTourViewModel(url, title)
