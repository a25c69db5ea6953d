package unnamed

import com.cydevex.corelibrary.models.search.SearchMinMax
import com.cydevex.corelibrary.models.search.SearchMultiSelectType
import com.cydevex.corelibrary.models.search.SearchPickerType
import com.cydevex.uilibrary.views.search.NestedSelection
import snail.Observable

/**
 * One row of the consumer filters list: the kind of control it shows ([type]), its title and hint,
 * the value it holds, and [updates], on which the row's control sends each change the user makes.
 */
class Cell(
    val type: Type,
    val titleRes: Int? = null,
    val hintRes: Int? = null,
    var value: Any? = null
) {
    val updates = Observable<Any?>()

    /** The control of a row; a nested multi-select carries the [hierarchy] it starts from. */
    sealed class Type(val hierarchy: NestedSelection? = null) {
        /** An on/off switch; the value is a Boolean. */
        object Binary : Type()

        /** A section title; holds no value. */
        object Header : Type()

        /** A min and a max spinner; the value is a Pair<Double?, Double?>. */
        class MinMax(val minMax: SearchMinMax) : Type()

        /** One option of [picker]; the value is the option's (value, key) pair. */
        class Picker(val picker: SearchPickerType) : Type()

        /** Several options of [multiSelect]; the value is the list of the chosen options' values. */
        class MultiSelect(val multiSelect: SearchMultiSelectType) : Type()

        /** Free text keywords; the value is a list of words. */
        object Keyword : Type()
    }
}
