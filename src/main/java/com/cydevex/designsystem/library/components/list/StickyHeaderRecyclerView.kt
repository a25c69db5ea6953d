package com.cydevex.designsystem.library.components.list

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.StickyHeaderCallback

/**
 * A list whose section headers stick: while a section scrolls by, its header row stays drawn at
 * the top, until the next section's header pushes it up. The adapter tells which rows are headers
 * (it is a [StickyHeaderCallback]); the sticky copy is a row of the header's position, made and
 * bound by the adapter.
 */
class StickyHeaderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var header: ViewHolder? = null
    private var headerPosition = NO_POSITION

    init {
        addItemDecoration(object : ItemDecoration() {
            override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: State) {
                drawStickyHeader(canvas)
            }
        })
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        header = null
        headerPosition = NO_POSITION
        super.setAdapter(adapter)
    }

    /** The header over the first row shown, when the first row is in a section. */
    fun stickyHeaderView(): View? {
        val callback = adapter as? StickyHeaderCallback ?: return null
        val first = getChildAt(0)?.let(::getChildAdapterPosition)?.takeIf { it != NO_POSITION } ?: return null
        val position = (first downTo 0).firstOrNull { callback.isHeader(it) } ?: return null
        return headerFor(position)
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerFor(position: Int): View {
        val adapter = adapter as Adapter<ViewHolder>
        val holder = header?.takeIf { it.itemViewType == adapter.getItemViewType(position) }
            ?: adapter.createViewHolder(this, adapter.getItemViewType(position)).also { header = it; headerPosition = NO_POSITION }
        if (headerPosition != position) {
            adapter.bindViewHolder(holder, position)
            headerPosition = position
        }
        val view = holder.itemView
        view.measure(
            MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        view.layout(paddingLeft, 0, paddingLeft + view.measuredWidth, view.measuredHeight)
        return view
    }

    private fun drawStickyHeader(canvas: Canvas) {
        val callback = adapter as? StickyHeaderCallback ?: return
        val view = stickyHeaderView() ?: return
        // The next header, once it reaches the sticky one, pushes it up.
        val next = (1 until childCount).map(::getChildAt)
            .firstOrNull { child -> getChildAdapterPosition(child).let { it != NO_POSITION && callback.isHeader(it) && child.top > 0 } }
        val offset = next?.let { minOf(0, it.top - view.height) } ?: 0
        canvas.save()
        canvas.translate(0f, offset.toFloat())
        view.draw(canvas)
        canvas.restore()
    }
}
