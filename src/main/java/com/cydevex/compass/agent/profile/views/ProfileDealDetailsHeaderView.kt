/*
 * Provides a deal details header whose time-period chip takes its text from a string resource and
 * runs a caller-supplied action on click, passing no arguments.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ProfileDealDetailsHeaderBinding

class ProfileDealDetailsHeaderView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(viewContext, attrs, defStyleAttr) {

    private val binding: ProfileDealDetailsHeaderBinding = ProfileDealDetailsHeaderBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Replaces any earlier listener on the chip.
     */
    fun setOnTimePeriodChipItemClickListener(clickAction: () -> Unit) {
        binding.timePeriodChip.setOnClickListener {
            clickAction.invoke()
        }
    }

    fun setTimePeriodChipText(@StringRes timePeriodTextRes: Int) {
        binding.timePeriodChip.text = context.getString(timePeriodTextRes)
    }

    companion object
}
