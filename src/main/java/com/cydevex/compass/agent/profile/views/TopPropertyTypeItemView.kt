/*
 * Draws one animated bar for a property type. bindProperty sets the title, value text, progress
 * drawable and guideline position, then animates the progress bar from 0 to the value's share of
 * the total over 1000 ms.
 */
package com.cydevex.compass.agent.profile.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydevex.designsystem.library.extensions.dpToPx
import kotlin.Pair
import unnamed.ViewTopPropertyTypeItemBinding

class TopPropertyTypeItemView: ConstraintLayout {

    private val binding = ViewTopPropertyTypeItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    constructor(viewContext: Context) : this(viewContext, null)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?
    ): this(viewContext, attributeSet, 0)
    constructor(
        viewContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ): super(viewContext, attributeSet, defStyleAttr)

    fun bindProperty(propertyData: Pair<String, Int>, total: Int, drawable: Int, maxPercentage: Float) {
        // Adds a fraction to a pixel count divided by 100, so the offset depends on screen
        // density. For example, 0.09 plus 8dp at 24px gives 0.09 + 0.24 = 0.33.
        binding.guideline.setGuidelinePercent(maxPercentage + (context.dpToPx(8).toFloat() / 100))
        binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, drawable)
        binding.titleText.text = propertyData.first
        binding.valueText.text = propertyData.second.toString()
        // The target is value / total × 100, truncated; 7 of 20 gives 35. A total of 0 gives
        // Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
        ObjectAnimator.ofInt(
            binding.progressBar,
            "progress",
            0,
            ((propertyData.second.toDouble() / total) * 100).toInt()
        ).apply {
            duration = 1000
        }.start()
    }
}
