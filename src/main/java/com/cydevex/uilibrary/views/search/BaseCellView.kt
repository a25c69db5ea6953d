package com.cydevex.uilibrary.views.search

import androidx.lifecycle.MutableLiveData

/**
 * Base of the search filter cells that hold one numeric value: the current value and the state
 * observers follow.
 */
abstract class BaseCellView {
    abstract val stepperState: MutableLiveData<Double>
    abstract var value: Double?
}
