package com.cydevex.compass.businessTracker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R

/**
 * A deal screen section for the deal's tasks or notes: the first items in a list, a count, a
 * message line (the tasks' summary, an empty or an error text), a progress while loading, and the
 * add and view-all actions. The tasks and notes binding adapters fill it.
 */
class DealTaskAndNotesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_deal_task_and_notes, this)
    }

    private val countView: TextView = findViewById(R.id.deal_section_count)
    private val messageView: TextView = findViewById(R.id.deal_section_message)
    private val progressView: View = findViewById(R.id.deal_section_progress)
    private val addView: View = findViewById(R.id.deal_section_add)
    private val viewAllView: View = findViewById(R.id.deal_section_view_all)
    private var emptyMessage: String? = null
    private var errorMessage: String? = null

    val list: RecyclerView = findViewById<RecyclerView>(R.id.deal_section_list).apply {
        layoutManager = LinearLayoutManager(context)
    }

    fun setNotesMessage(message: String?) = showMessage(message)

    fun setTasksMessage(message: String?) = showMessage(message)

    /** The text the section shows when its tasks can't be read (the view model reports it as its message). */
    fun setTasksError(message: String?) {
        errorMessage = message
    }

    fun setTasksEmptyMessage(message: String?) {
        emptyMessage = message
        if ((list.adapter?.itemCount ?: 0) == 0) showMessage(message)
    }

    fun setNotesRefreshing(refreshing: Boolean) = setLoading(refreshing)

    fun setTasksRefreshing(refreshing: Boolean) = setLoading(refreshing)

    fun setLoading(loading: Boolean) {
        progressView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setCount(count: Int) {
        countView.text = count.toString()
        if (count == 0 && emptyMessage != null) showMessage(emptyMessage)
    }

    fun setOnAddClick(onAdd: () -> Unit) = addView.setOnClickListener { onAdd() }

    fun setOnViewAllClick(onViewAll: () -> Unit) = viewAllView.setOnClickListener { onViewAll() }

    private fun showMessage(message: String?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
