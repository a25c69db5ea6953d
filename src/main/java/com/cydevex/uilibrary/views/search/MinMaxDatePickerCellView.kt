/*
 * Builds one filter row: a title, a lower-bound and an upper-bound date picker with a dash between
 * them, and a hidden separator line below. createView builds both pickers first, each wired to its
 * own updater from createUpdater, then places those same instances in the layout. Whenever a
 * picker reports a value, the updater stores it as a string in minValue or maxValue and publishes
 * the pair through state. Assigning selection drives the pickers through that same updater path,
 * so it and title need createView to have run first.
 */
package com.cydevex.uilibrary.views.search

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.TextView
import com.cydevex.uilibrary.enums.FilterValueType
import com.cydevex.uilibrary.views.filter.DatePickerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.AnkoContext
import unnamed.ColorPalette
import unnamed.FilterItem
import unnamed.FilterUpdater
import unnamed.NotificationPreference2
import org.jetbrains.anko.AnkoComponent

class MinMaxDatePickerCellView : AnkoComponent<Context>{
    var title : String = ""
        set(value){
            titleTextView.text = value
            field = value
        }

    lateinit var separator : View
    lateinit var titleTextView : TextView
    private lateinit var minDateCell  : View
    private lateinit var maxDateCell : View

    private lateinit var viewContext : Context
    private lateinit var minDatePicker : DatePickerView
    private lateinit var maxDatePicker : DatePickerView

    private var minValue = ""
    private var maxValue = ""
    /**
     * Starts as two empty strings. Every later change publishes a new Pair built from minValue and
     * maxValue.
     */
    val state = NotificationPreference2<Pair<String, String>>(Pair(minValue, maxValue))

    /**
     * Keys are the enum names "MIN" and "MAX", the same strings the updater compares against to
     * tell which bound changed.
     */
    private val minFilter = FilterItem(Type.MIN.toString(), FilterValueType.STRING, "No min", null)
    private val maxFilter = FilterItem(Type.MAX.toString(), FilterValueType.STRING, "No max", null)

    var selection: Pair<String?, String?>? = null
        set(value) {
            field = value
            // A null or blank component clears that picker. Otherwise the string is parsed with
            // toLong, so Pair("1000", null) sets the min date to 1000 and clears the max, while a
            // non-numeric string throws.
            if (!value?.first.isNullOrBlank())
            {
                minDatePicker.setDate(value?.first.toString().toLong())
                // Calling the updater directly keeps state in step with the new selection. The
                // isApplied flag is ignored by createUpdater.
                minDatePicker.updater
                    .invoke(Type.MIN.toString(),
                        value?.first.toString().toLong(), false, FilterValueType.STRING)
            }
            else{
                minDatePicker.clearDate()
                minDatePicker.updater
                    .invoke(Type.MIN.toString(),
                        null, false, FilterValueType.STRING)
            }
            // The max is handled after the min, so a max date dropped by the min's applyMinDate
            // call can still be restored here.
            if (!value?.second.isNullOrBlank()){
                maxDatePicker.setDate(value?.second.toString().toLong())
                maxDatePicker.updater
                    .invoke(Type.MAX.toString(),
                        value?.second.toString().toLong(), false, FilterValueType.STRING)
            }
            else{
                maxDatePicker.clearDate()
                maxDatePicker.updater
                    .invoke(Type.MAX.toString(),
                        null, false, FilterValueType.STRING)
            }


        }

    enum class Type{
        MIN, MAX
    }




    /**
     * The pickers must exist before the layout is built, because minDatePickerCell and
     * maxDatePickerCell return these fields rather than creating new views.
     */
    override fun createView(ui: AnkoContext<Context>) = with(ui){
        viewContext = ui.ctx
        minDatePicker = DatePickerView(viewContext).apply {
            setup(minFilter, createUpdater())
        }
        maxDatePicker = DatePickerView(viewContext).apply {
            setup(maxFilter, createUpdater())
        }
        verticalLayout {
            linearLayout {
                gravity = Gravity.CENTER
                titleTextView = textView {
                    textSize = 16f
                    textColor = Color.BLACK
                    leftPadding = dip(16)
                }.lparams {
                    // Zero width with weights 3, 3.3 and 3.3 splits the space left after the 16dp
                    // dash column. The title gets 3/9.6 of it, and each picker gets 3.3/9.6.
                    width = dip(0)
                    weight = 3f
                    gravity = Gravity.CENTER
                    height = matchParent
                }
                minDateCell = minDatePickerCell{

                }.lparams{
                    width = dip(0)
                    weight = 3.3f
                    gravity = Gravity.CENTER
                }
                verticalLayout {
                    textView {
                        text = "-"
                        textSize = 16f
                        textColor = ColorPalette.dashTextColor
                        leftPadding = dip(4)
                        rightPadding = dip(4)
                    }.lparams{
                        gravity= Gravity.CENTER
                    }
                }.lparams() {
                    width = dip(16)
                    height= matchParent
                }
                maxDateCell = maxDatePickerCell{

                }.lparams{
                    width = dip(0)
                    weight = 3.3f
                    gravity = Gravity.CENTER
                }
            }.lparams(width = matchParent, height = dip(60)) {
                rightMargin = dip(16)
            }
            separator = view{
                // Hidden by default. The field is public so the owner can show it.
                visibility = View.GONE
                backgroundColor = ColorPalette.separatorColor
            }.lparams(width = matchParent, height = dip(1))
        }
    }


    // Adds the already created max date picker to this layout.
    fun ViewManager.maxDatePickerCell(init: View.() -> Unit) : DatePickerView =
        ankoView<DatePickerView>({ maxDatePicker }, 0, init)


    // Adds the already created min date picker to this layout.
    fun ViewManager.minDatePickerCell(init: View.() -> Unit) : DatePickerView =
        ankoView<DatePickerView>({ minDatePicker }, 0, init)

    private fun setMinValue(amount: Any?){
        // Any value is stored through toString, and null becomes "".
        minValue = amount?.toString() ?: ""
        // The max picker reports whether its date was dropped by the new lower bound.
        if(maxDatePicker.applyMinDate(amount as? Long ?: 0L))
        {
            maxValue = ""
        }

    }

    private fun setMaxValue(amount: Any?){
        // Only Long values are kept. Anything else, such as null, resets the max to "".
        maxValue = (amount as? Long)?.toString() ?: ""
    }

    private fun createUpdater() = object : FilterUpdater{
        override fun invoke(key: String, value: Any?, isApplied: Boolean, type: FilterValueType) {
            // Any key other than "MIN" is treated as the max bound.
            if (key ==  Type.MIN.toString())
                setMinValue(value)
            else
                setMaxValue(value)
            // Publishes after every call, including calls made from the selection setter.
            state.update(Pair(minValue, maxValue))
        }
    }

}
