/*
 * Shows search-filter cells in a RecyclerView, building one row view per cell and writing the
 * user's edits back into that cell. getItemViewType turns each cell's type into a CellViewType
 * code. For min-max, picker and multi-select cells, the code also depends on the filter kind.
 * onCreateViewHolder turns the code back into a holder whose view is set up once for that kind.
 * onBindViewHolder passes the cell at the position to the holder's bind, which shows cell.value
 * and subscribes so later edits set cell.value and call cell.updates.next. The public cells list
 * is read at bind time and again from the switch click listener.
 */
package com.cydevex.compass.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.search.SearchMinMax
import com.cydevex.corelibrary.models.search.SearchMultiSelectType
import com.cydevex.corelibrary.models.search.SearchPickerType
import com.cydevex.designsystem.library.components.CompassSwitch
import com.cydevex.designsystem.library.components.HeaderComponent
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import com.cydevex.uilibrary.views.search.FreeTextCellView
import com.cydevex.uilibrary.views.search.HierarchicalMultiSelectCellView
import com.cydevex.uilibrary.views.search.MinMaxCellView
import com.cydevex.uilibrary.views.search.MultiChoiceCellView
import com.cydevex.uilibrary.views.search.NestedSelection
import com.cydevex.uilibrary.views.search.SingleChoiceCellView
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.AnkoContext
import unnamed.Cell

class ConsumerFiltersListAdapter(var cells: List<Cell>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every holder created here implements this, so onBindViewHolder can bind without knowing the
     * concrete holder class. A holder without it would be left unbound.
     */
    interface CellBinder {
        fun bind(cell: Cell)
    }

    override fun getItemCount(): Int = cells.size

    override fun getItemViewType(position: Int): Int {
        // The when yields a CellViewType, and the trailing .value turns it into the Int that
        // RecyclerView passes to onCreateViewHolder. For example, a MinMax cell with BEDROOMS
        // gives MIN_MAX_BEDS, code 5, so a MinMaxCellView for BEDROOMS is built. Kinds that are
        // not listed fall to EMPTY, code 0, which becomes a blank row.
        return when (val type = cells[position].type) {
            is Cell.Type.Binary -> CellViewType.BINARY
            is Cell.Type.Header -> CellViewType.HEADER
            is Cell.Type.MinMax -> {
                // Each min-max kind gets its own code because the kind is passed to the
                // MinMaxCellView when it is built. A recycled holder must therefore only be reused
                // for a cell of the same kind.
                when (type.minMax) {
                    SearchMinMax.BUY_PRICE -> CellViewType.MIN_MAX_BUY
                    SearchMinMax.RENT_PRICE -> CellViewType.MIN_MAX_RENT
                    SearchMinMax.BEDROOMS -> CellViewType.MIN_MAX_BEDS
                    SearchMinMax.BATHROOM -> CellViewType.MIN_MAX_BATH
                    SearchMinMax.PARKING -> CellViewType.MIN_MAX_PARKING
                    SearchMinMax.LAST_STATUS_UPDATE -> CellViewType.MIN_MAX_LAST_STATUS_UPDATE
                    SearchMinMax.SQUARE_FOOTAGE -> CellViewType.MIN_MAX_SQ_FT
                    SearchMinMax.LOT_SIZE -> CellViewType.MIN_MAX_LOT_SIZE
                    SearchMinMax.YEAR_BUILT -> CellViewType.MIN_MAX_YEAR_BUILT
                    SearchMinMax.STORIES -> CellViewType.MIN_MAX_STORIES
                    else -> CellViewType.EMPTY
                }
            }
            is Cell.Type.Picker -> {
                // Same reason as for min-max: the SingleChoiceCellView's type is set once at
                // creation and bind reads it through type.indexOfValue.
                when (type.picker) {
                    SearchPickerType.TIME_ON_COMPASS -> CellViewType.SINGLE_CHOICE_TIME_ON_COMPASS
                    SearchPickerType.OPEN_HOUSE -> CellViewType.SINGLE_CHOICE_OPEN_HOUSE
                    SearchPickerType.MAX_HOA_FEES -> CellViewType.SINGLE_CHOICE_MAX_HOA_FEES
                    SearchPickerType.SOLD_DATE -> CellViewType.SUB_SINGLE_CHOICE_SOLD_DATE
                    else -> CellViewType.EMPTY
                }
            }
            is Cell.Type.MultiSelect -> {
                // The multi-choice view's type is also set only at creation, so each kind keeps a
                // separate code.
                when (type.multiSelect) {
                    SearchMultiSelectType.PROPERTY_TYPE -> CellViewType.MULTI_CHOICE_PROPERTY_TYPE
                    SearchMultiSelectType.SALE_STATUS -> CellViewType.MULTI_CHOICE_SALE_STATUS
                    SearchMultiSelectType.RENTAL_STATUS -> CellViewType.MULTI_CHOICE_RENTAL_STATUS
                    SearchMultiSelectType.BUY_LISTING_TYPE -> CellViewType.MULTI_CHOICE_BUY_LISTING_TYPE
                    SearchMultiSelectType.RENTAL_LISTING_TYPE -> CellViewType.MULTI_CHOICE_RENTAL_LISTING_TYPE
                    else -> CellViewType.EMPTY
                }
            }
            is Cell.Type.Keyword -> {
                // All keyword cells share one code, since FreeTextCellView takes its labels from
                // the cell at bind time.
                CellViewType.KEYWORD
            }
        }.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CellBinder) {
            // getOrNull skips binding when the position is past the end of the current list, for
            // example after cells is replaced by a shorter list. In that case the holder keeps
            // whatever it showed before.
            val cell = cells.getOrNull(position) ?: return
            holder.bind(cell)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch matches a code from getItemViewType. Any other value, including EMPTY's 0,
        // reaches the else branch.
        return when(viewType) {
            CellViewType.BINARY.value -> {
                // Passing parent supplies layout params. attachToRoot false leaves attaching the
                // view to RecyclerView, which adds it itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_binary, parent, false)
                ConsumerFiltersSwitchCellViewHolder(view)
            }
            CellViewType.HEADER.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_header, parent, false)
                HeaderViewHolder(view)
            }
            // All ten min-max codes share minMaxHolder and differ only in the SearchMinMax passed
            // in.
            CellViewType.MIN_MAX_BUY.value -> minMaxHolder(parent, SearchMinMax.BUY_PRICE)
            CellViewType.MIN_MAX_RENT.value -> minMaxHolder(parent, SearchMinMax.RENT_PRICE)
            CellViewType.MIN_MAX_BEDS.value -> minMaxHolder(parent, SearchMinMax.BEDROOMS)
            CellViewType.MIN_MAX_BATH.value -> minMaxHolder(parent, SearchMinMax.BATHROOM)
            CellViewType.MIN_MAX_PARKING.value -> minMaxHolder(parent, SearchMinMax.PARKING)
            CellViewType.MIN_MAX_LAST_STATUS_UPDATE.value -> minMaxHolder(parent, SearchMinMax.LAST_STATUS_UPDATE)
            CellViewType.MIN_MAX_SQ_FT.value -> minMaxHolder(parent, SearchMinMax.SQUARE_FOOTAGE)
            CellViewType.MIN_MAX_LOT_SIZE.value -> minMaxHolder(parent, SearchMinMax.LOT_SIZE)
            CellViewType.MIN_MAX_YEAR_BUILT.value -> minMaxHolder(parent, SearchMinMax.YEAR_BUILT)
            CellViewType.MIN_MAX_STORIES.value -> minMaxHolder(parent, SearchMinMax.STORIES)
            CellViewType.SINGLE_CHOICE_TIME_ON_COMPASS.value -> {
                // The inflated root is cast to SingleChoiceCellView, so this layout's root must be
                // that view. The picker kind is set here once, and every later bind relies on it.
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_filter_single_choice, parent, false)
                        .let { (it as SingleChoiceCellView)
                            .also { view -> view.type = SearchPickerType.TIME_ON_COMPASS }
                        }
                        .let { ConsumerFiltersSingleChoiceViewHolder(it) }
            }
            CellViewType.SINGLE_CHOICE_OPEN_HOUSE.value -> {
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_filter_single_choice, parent, false)
                        .let { (it as SingleChoiceCellView)
                            .also { view -> view.type = SearchPickerType.OPEN_HOUSE }
                        }
                        .let { ConsumerFiltersSingleChoiceViewHolder(it) }
            }
            CellViewType.SINGLE_CHOICE_MAX_HOA_FEES.value -> {
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_filter_single_choice, parent, false)
                        .let { (it as SingleChoiceCellView)
                            .also { view -> view.type = SearchPickerType.MAX_HOA_FEES }
                        }
                        .let { ConsumerFiltersSingleChoiceViewHolder(it) }
            }
            CellViewType.SUB_SINGLE_CHOICE_SOLD_DATE.value -> {
                // Sold date uses its own sub-item layout, but it keeps the same cast and holder as
                // the other pickers.
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.sub_item_filter_single_choice, parent, false)
                        .let { (it as SingleChoiceCellView)
                            .also { view -> view.type = SearchPickerType.SOLD_DATE }
                        }
                        .let { ConsumerFiltersSingleChoiceViewHolder(it) }
            }
            CellViewType.MULTI_SELECT_NESTED_TYPE.value -> {
                // This view is built in code through createView with an AnkoContext, not inflated.
                // The holder keeps the HierarchicalMultiSelectCellView instance because bind sets
                // values on it, not on the view.
                val nestedSelectView = HierarchicalMultiSelectCellView()
                val view = nestedSelectView.createView(AnkoContext.create(parent.context, parent.context))
                ConsumerFiltersHierarchicalMultiSelectCellViewHolder(view, nestedSelectView)
            }

            CellViewType.MULTI_CHOICE_PROPERTY_TYPE.value -> {
                // Same pattern as the pickers: the root must be a MultiChoiceCellView, and its
                // type is fixed here for the holder's whole life.
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter_multi_choice, parent, false)
                        .let { (it as MultiChoiceCellView)
                            .also { view -> view.type = SearchMultiSelectType.PROPERTY_TYPE }
                        }
                        .let { ConsumerFiltersMultiChoiceViewHolder(it) }
            }
            CellViewType.MULTI_CHOICE_SALE_STATUS.value -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter_multi_choice, parent, false)
                        .let {
                            (it as MultiChoiceCellView).also { view -> view.type = SearchMultiSelectType.SALE_STATUS }
                        }
                        .let { ConsumerFiltersMultiChoiceViewHolder(it) }
            }
            CellViewType.MULTI_CHOICE_RENTAL_STATUS.value -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter_multi_choice, parent, false)
                        .let { (it as MultiChoiceCellView).also { view -> view.type = SearchMultiSelectType.RENTAL_STATUS } }
                        .let { ConsumerFiltersMultiChoiceViewHolder(it) }
            }
            CellViewType.MULTI_CHOICE_BUY_LISTING_TYPE.value -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter_multi_choice, parent, false)
                        .let { (it as MultiChoiceCellView).also { view -> view.type = SearchMultiSelectType.BUY_LISTING_TYPE } }
                        .let { ConsumerFiltersMultiChoiceViewHolder(it) }
            }
            CellViewType.MULTI_CHOICE_RENTAL_LISTING_TYPE.value -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter_multi_choice, parent, false)
                        .let { (it as MultiChoiceCellView).also { view -> view.type = SearchMultiSelectType.RENTAL_LISTING_TYPE } }
                        .let { ConsumerFiltersMultiChoiceViewHolder(it) }
            }
            CellViewType.KEYWORD.value -> {
                // The FreeTextCellView's rootView becomes the item view. The instance itself is
                // kept so bind can set its labels and observe its presenter.
                FreeTextCellView(parent.context, parent).let {
                    ConsumerFiltersFreeTextCellViewHolder(it.rootView, it)
                }
            }
            else -> TextView(parent.context).let {
                EmptyViewHolder(it)
            }
        }
    }

    /**
     * The kind passed to the MinMaxCellView constructor is what bind later uses, through
     * searchMinMax, to convert stored bounds into spinner indexes.
     */
    private fun minMaxHolder(parent: ViewGroup, type: SearchMinMax): RecyclerView.ViewHolder {
        return MinMaxCellView(parent.context, parent, type).let {
            ConsumerFiltersMinMaxViewHolder(it.rootView, it)
        }
    }

    inner class ConsumerFiltersSwitchCellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CellBinder {

        /**
         * The listener is set once per holder, not per bind, so it looks up the current cell by
         * bindingAdapterPosition when clicked. If the holder is not bound to a position, that
         * value is NO_POSITION (-1), getOrNull returns null and the click is ignored.
         */
        init {
            (itemView as SwitchListLineItem).setOnSwitchClickListener {
                val cell = cells.getOrNull(bindingAdapterPosition) ?: return@setOnSwitchClickListener
                val button = itemView as SwitchListLineItem
                // The new state is stored on the cell before it is emitted, so rebinding this row
                // after scrolling shows the switch the same way.
                cell.value = button.isChecked
                cell.updates.next(button.isChecked)
            }
        }

        override fun bind(cell: Cell) {
            with(itemView as SwitchListLineItem) {
                cell.titleRes?.let {
                    title = context.getString(it)
                }
                // A null or non-Boolean value shows the switch off.
                setSwitchChecked(cell.value as? Boolean ?: false)
            }
        }

    }

    inner class ConsumerFiltersSingleChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CellBinder {

        override fun bind(cell: Cell) {
            with(itemView as SingleChoiceCellView) {
                setTitleResourceId(cell.titleRes)
                // indexOfValue on the view's fixed picker type maps the stored value to the row to
                // select.
                setSelectedPosition(type.indexOfValue(cell.value))
                // Holders are recycled across cells with the same code. Without removing earlier
                // subscribers, one edit would also overwrite the value of every cell this view was
                // bound to before.
                valUpdated.removeSubscribers()
                valUpdated.subscribe(onNext = {
                    cell.value = it
                    cell.updates.next(it)
                })
            }
        }
    }

    inner class ConsumerFiltersFreeTextCellViewHolder(itemView: View, private val freeTextView: FreeTextCellView) : RecyclerView.ViewHolder(itemView), CellBinder {

        override fun bind(cell: Cell) {
            freeTextView.keywordsLabelResId = cell.titleRes
            freeTextView.hintResId = cell.hintRes
            // A List value is copied into a new ArrayList. Any other value, including null, clears
            // the keyword list.
            freeTextView.keywordList = (cell.value as? List<String>)?.let { ArrayList(it) }
            // The view's context must be a LifecycleOwner, such as an activity using the lifecycle
            // library. Otherwise this cast throws ClassCastException on every bind.
            val owner = freeTextView.context as LifecycleOwner
            // Drops the observers added by earlier binds of this recycled holder, for the same
            // reason as removeSubscribers in the other holders.
            freeTextView.presenter.removeObservers(owner)
            freeTextView.presenter.observe(owner) { text ->
                // The cell keeps the comma-separated keywords as a list
                cell.value = text?.split(", ")
                // The split list goes to the cell and the raw text goes to updates. For example,
                // "pool, garage" stores ["pool", "garage"] while updates receives "pool, garage".
                // A null text stores null.
                cell.updates.next(text)
            }
        }
    }


    inner class ConsumerFiltersHierarchicalMultiSelectCellViewHolder(itemView: View, private val nestedSelectView: HierarchicalMultiSelectCellView) : RecyclerView.ViewHolder(itemView), CellBinder {

        override fun bind(cell: Cell) {
            // A cell whose type carries no hierarchy starts from an empty NestedSelection, so
            // selections from a previously bound cell are not carried over.
            nestedSelectView.selection = cell.type.hierarchy ?: NestedSelection()
            nestedSelectView.valUpdated.removeSubscribers()
            // Each change is forwarded through cell.updates on Dispatchers.Main, after clearing
            // subscribers from earlier binds.
            nestedSelectView.valUpdated.subscribe(Dispatchers.Main, onNext = {
                cell.updates.next(it)
            })
        }
    }


    inner class ConsumerFiltersMinMaxViewHolder(itemView: View, private val minMaxCellView: MinMaxCellView) : RecyclerView.ViewHolder(itemView), CellBinder {

        override fun bind(cell: Cell) {
            minMaxCellView.titleResId = cell.titleRes
            (cell.value as? Pair<Double?, Double?>).let { minMax ->
                minMaxCellView.minIndex = minMaxCellView.searchMinMax.toMinIndex(minMax?.first)
                minMaxCellView.maxIndex = minMaxCellView.searchMinMax.toMaxIndex(minMax?.second)
            }
            // Called only after both indexes have been assigned, so the spinners are refreshed
            // with the new pair rather than half of it.
            minMaxCellView.refreshSpinners()
            minMaxCellView.selectionObservable.removeSubscribers()
            // Each selected range replaces cell.value and is then emitted through updates on the
            // main dispatcher.
            minMaxCellView.selectionObservable.subscribe(Dispatchers.Main, onNext = { range ->
                cell.value = range
                cell.updates.next(range)
            })
        }
    }


    inner class ConsumerFiltersMultiChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CellBinder {

        override fun bind(cell: Cell) {
            with(itemView as MultiChoiceCellView) {
                setTitleResourceId(cell.titleRes)

                // cell.value must be null or a List with no null elements, or the casts throw. The
                // map produces a fresh List<Any>, and a null value passes null to setValues.
                setValues(cell.value?.let {
                    (it as List<*>).map { item -> item as Any }
                })

                valUpdated.removeSubscribers()
                valUpdated.subscribe(Dispatchers.Main, onNext = {
                    cell.value = it
                    cell.updates.next(it)
                })
            }
        }
    }


    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CellBinder {

        override fun bind(cell: Cell) {
            with(itemView as HeaderComponent) {
                // A cell without titleRes sets a null title, so a recycled header does not keep
                // the previous cell's text.
                setTitle(cell.titleRes?.let { context.getString(it) })
            }
        }
    }

    /**
     * Holder for EMPTY rows: bind does nothing, so filter kinds that getItemViewType does not map
     * show a blank TextView.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CellBinder {

        override fun bind(cell: Cell) {
        }
    }

    /**
     * value is the Int that getItemViewType returns and onCreateViewHolder matches. Each value
     * must stay unique, because when picks the first branch whose code matches. The codes need not
     * be contiguous.
     */
    enum class CellViewType(val value: Int) {
        EMPTY(0),
        BINARY(1),
        HEADER(2),
        MIN_MAX_BUY(3),
        MIN_MAX_RENT(4),
        MIN_MAX_BEDS(5),
        MIN_MAX_SQ_FT(6),
        MIN_MAX_LOT_SIZE(7),
        MIN_MAX_YEAR_BUILT(8),
        MIN_MAX_STORIES(9),
        SINGLE_CHOICE_TIME_ON_COMPASS(10),
        SINGLE_CHOICE_OPEN_HOUSE(11),
        SINGLE_CHOICE_MAX_HOA_FEES(12),
        SUB_SINGLE_CHOICE_SOLD_DATE(13),
        MULTI_CHOICE_PROPERTY_TYPE(14),
        MULTI_CHOICE_SALE_STATUS(15),
        MULTI_CHOICE_RENTAL_STATUS(16),
        MULTI_CHOICE_BUY_LISTING_TYPE(17),
        MULTI_CHOICE_RENTAL_LISTING_TYPE(18),
        KEYWORD(21),
        MULTI_SELECT_NESTED_TYPE(22),
        MIN_MAX_BATH(23),
        MIN_MAX_PARKING(24),
        MIN_MAX_LAST_STATUS_UPDATE(25);
    }
}
