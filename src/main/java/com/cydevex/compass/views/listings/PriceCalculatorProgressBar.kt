/*
 * Draws a horizontal bar split into three segments whose widths follow the weights passed to
 * setProgressWeights. The layout is inflated into this LinearLayout once, and the three segments
 * are looked up once. Each call rewrites the segment weights, chooses which segment carries the
 * rounded ends, and sets weightSum to the total so the segments fill the bar's width.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydevex.compass.R

import androidx.core.content.ContextCompat

class PriceCalculatorProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val container: View =
        LayoutInflater.from(context).inflate(R.layout.view_progress_price_calculator, this, true)

    private val progress1: View = container.findViewById(R.id.progress_1)
    private val progress2: View = container.findViewById(R.id.progress_2)
    private val progress3: View = container.findViewById(R.id.progress_3)

    init {
        orientation = HORIZONTAL
    }

    fun setProgressWeights(weight1: Float, weight2: Float, weight3: Float) {
        val layoutParams1 = progress1.layoutParams as LayoutParams
        layoutParams1.weight = weight1
        progress1.layoutParams = layoutParams1
        // The first segment is rounded on both ends when it is the only non-zero segment.
        // Otherwise only its start is rounded.
        progress1.setBackgroundResource(
            when (weight2 == 0f && weight3 == 0f) {
                true -> R.drawable.rounded_rectangle_blue_80 // rounded on both sides
                else -> R.drawable.start_rounded_rectangle_blue_80
            }
        )
        progress1.requestLayout()

        val layoutParams2 = progress2.layoutParams as LayoutParams
        layoutParams2.weight = weight2
        progress2.layoutParams = layoutParams2
        // The second segment closes the bar with a rounded end when the third segment is empty.
        // Otherwise it is a plain square block of colour.
        when (weight3 == 0f) {
            true -> progress2.setBackgroundResource(R.drawable.end_rounded_rectangle_blue_60)
            else -> progress2.setBackgroundColor(ContextCompat.getColor(progress2.context, R.color.blue_60))
        }
        progress2.requestLayout()

        val layoutParams3 = progress3.layoutParams as LayoutParams
        layoutParams3.weight = weight3
        progress3.layoutParams = layoutParams3
        progress3.requestLayout()

        // For example, weights 2, 1 and 1 give a weightSum of 4, so the segments take a half, a
        // quarter and a quarter of the width.
        weightSum = weight1 + weight2 + weight3
    }

}
