package com.cydevex.compass.businessTracker.create.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.compass.R

/**
 * A deal's clients: the title with their count, the first [SHOWN] by name (each with a more button;
 * all of them in mode 2), the add action, view all when there are more, and an add button while there are none.
 * [mode] says where the view stands: 1 on the deal screen, 2 on the section's view-all screen.
 */
class MembersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_deal_members, this)
    }

    var mode: Int = 1

    private val titleView: TextView = findViewById(R.id.deal_members_title)
    private val listView: LinearLayout = findViewById(R.id.deal_members_list)
    private val addView: View = findViewById(R.id.deal_members_add)
    private val viewAllView: View = findViewById(R.id.deal_members_view_all)
    private val addCtaView: View = findViewById(R.id.deal_members_add_cta)
    private var onRemove: ((String, Int) -> Unit)? = null
    private var onMore: ((String, View, Int) -> Unit)? = null

    init {
        setMembers(emptyList())
    }

    /**
     * onAdd adds a member, onViewAll opens all of them (it gets [mode]), onRemove takes the member
     * at a position off (with its name; a long press on the row), onMore opens a row's more menu
     * anchored to its button.
     */
    fun setMemberActions(
        onAdd: () -> Unit,
        onViewAll: (Int) -> Unit,
        onRemove: (String, Int) -> Unit,
        onMore: (String, View, Int) -> Unit
    ) {
        addView.setOnClickListener { onAdd() }
        viewAllView.setOnClickListener { onViewAll(mode) }
        this.onRemove = onRemove
        this.onMore = onMore
    }

    /** The add button that an empty section shows. */
    fun setOnAddMembersCTAClickListener(onClick: () -> Unit) {
        addCtaView.setOnClickListener { onClick() }
    }

    /** The members' names, in order; a row's position is its index here. */
    fun setMembers(names: List<String>) {
        titleView.text = context.getString(R.string.deal_clients_title, names.size)
        listView.removeAllViews()
        names.take(if (mode == 2) names.size else SHOWN).forEachIndexed { position, name ->
            val row = LayoutInflater.from(context).inflate(R.layout.view_deal_member_row, listView, false)
            row.findViewById<TextView>(R.id.deal_member_name).text = name
            row.findViewById<View>(R.id.deal_member_more).setOnClickListener { onMore?.invoke(name, it, position) }
            row.setOnLongClickListener { onRemove?.invoke(name, position); onRemove != null }
            listView.addView(row)
        }
        viewAllView.visibility = if (mode != 2 && names.size > SHOWN) View.VISIBLE else View.GONE
        addCtaView.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
        addView.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
    }

    private companion object {
        const val SHOWN = 3
    }
}
