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
        }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
