/*
 * Shows one closed-deal statistic card in one of two modes: setupView shows a count, a side name
 * and an average price under the average-close-price label, and setupEmptyView hides those three
 * texts and shows an icon with a hint label instead. Each mode sets the visibility of every view
 * it toggles, so the card can switch either way repeatedly.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.cydevex.compass.R
import unnamed.ClosedDealCardBinding

class ClosedDealCardView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayoutCompat(viewContext, attrs, defStyleAttr) {

    private val binding: ClosedDealCardBinding = ClosedDealCardBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.rounded_rectangle_grey_border)
    }

    fun setupEmptyView(@StringRes hintTextRes: Int) {
        binding.ctvSidesCount.visibility = View.GONE
        binding.ctvSidesName.visibility = View.GONE
        binding.ctvAverageClosePrice.visibility = View.GONE

        binding.itvIcon.visibility = View.VISIBLE
        // The hint replaces the label text; setupView later restores the average-close-price
        // label.
        binding.ctvLabel.text = context.getString(hintTextRes)
    }

    fun setupView(sidesCount: String, sidesName: String, averageClosePrice: String) {
        binding.ctvSidesCount.visibility = View.VISIBLE
        binding.ctvSidesCount.text = sidesCount

        binding.ctvSidesName.visibility = View.VISIBLE
        binding.ctvSidesName.text = sidesName

        binding.ctvAverageClosePrice.visibility = View.VISIBLE
        binding.ctvAverageClosePrice.text = averageClosePrice

        binding.itvIcon.visibility = View.GONE
        binding.ctvLabel.text = context.getString(com.cydevex.compass.R.string.avg_close_price)
    }
}
