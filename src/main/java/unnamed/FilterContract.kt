package unnamed

import snail.Observable

/** A filter control whose choices can be cleared and restored. */
interface FilterContract {
    /** True while nothing is chosen. */
    var noneSelected: Boolean

    val enabled: Boolean

    /** Sends true when the choices become empty and false when the first one is made. */
    val emptyObservable: Observable<Boolean>

    fun clear()

    fun applySelections(selections: FilterSelections)
}
