package com.cydevex.compass.views.contacts

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydevex.corelibrary.extensions.CompassDate
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import unnamed.ContactDatePickerViewBinding

/**
 * One end of a contact filter's date range: shows the picked day (or its placeholder) and opens a
 * date picker when tapped. The picked day goes to the updater as epoch milliseconds, the start of
 * the day for a MIN key, its end for a MAX key.
 */
class ContactDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ContactDatePickerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var key = CompassDate.Companion.Type.MIN
    private var updater: ((Long?) -> Unit)? = null
    private var pickedTime: Long? = null

    init {
        setOnClickListener { pick() }
    }

    fun setKey(key: CompassDate.Companion.Type) {
        this.key = key
    }

    fun setPlaceholder(placeholder: String) {
        binding.contactDate.hint = placeholder
    }

    fun setUpdater(updater: (Long?) -> Unit) {
        this.updater = updater
    }

    /** Shows the day of [millis] (decimal text); empty or null text shows the placeholder. */
    fun setDate(millis: String?) {
        pickedTime = millis?.toLongOrNull()
        binding.contactDate.text = pickedTime?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it)) } ?: ""
    }

    /** Whether this bound, when set, falls on the wrong side of [other] (the opposite bound). */
    fun conflictsWith(other: Long): Boolean {
        val own = pickedTime ?: return false
        return if (key == CompassDate.Companion.Type.MAX) own < other else own > other
    }

    private fun pick() {
        val calendar = Calendar.getInstance().apply { pickedTime?.let { timeInMillis = it } }
        DatePickerDialog(context, { _, year, month, day ->
            val millis = CompassDate.toMillis(key, year, month, day)
            setDate(millis.toString())
            updater?.invoke(millis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
