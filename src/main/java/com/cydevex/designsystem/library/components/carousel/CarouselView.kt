package com.cydevex.designsystem.library.components.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import unnamed.CarouselAdapter

/** A horizontal pager of items, one page at a time, filled by a [CarouselAdapter]. */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager2 = ViewPager2(context)

    var adapter: CarouselAdapter<*>?
        get() = viewPager2.adapter as? CarouselAdapter<*>
        set(value) {
            viewPager2.adapter = value
            if (isInfiniteScroll) startInTheMiddle()
        }

    /** True starts the pager in the middle of the adapter's loops, so it swipes either way from the first item. */
    var isInfiniteScroll: Boolean = false
        set(value) {
            field = value
            if (value) startInTheMiddle()
        }

    private fun startInTheMiddle() {
        adapter?.let { viewPager2.setCurrentItem(it.startPosition(0), false) }
    }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
