/*
 * Wraps the marketing_center_view layout in a LinearLayout so a caller can reach its parts
 * directly, without looking them up by view ID.
 */
package com.cydevex.compass.marketingcenter.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import unnamed.MarketingCenterViewBinding
import com.cydevex.designsystem.library.components.HeaderComponent

/**
 * A MarketingCenterSectionView inflates the marketing center section layout
 * and exposes its header, recycler view and separator view.
 */
class MarketingCenterSectionView @JvmOverloads constructor(viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(viewContext, attrs, defStyleAttr) {
    var marketingCenterSectionHeaderTitle : HeaderComponent? = null
    var marketingCenterSectionRecyclerView : RecyclerView? = null
    var sectionSeparatorView : View? = null
    init {
        // Passing this as the parent with attach set to true puts the inflated layout inside this
        // view. The binding is a local, so only the three references kept below outlive init.
        val binding = DataBindingUtil.inflate<MarketingCenterViewBinding>(LayoutInflater.from(context), R.layout.marketing_center_view, this, true)
        marketingCenterSectionHeaderTitle = binding.header
        marketingCenterSectionRecyclerView = binding.recyclerView
        sectionSeparatorView = binding.separatorView

        // The section fills its parent's width and is only as tall as its content. This replaces
        // any layout params from the attributes.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Asks for a new layout pass so the layout params set here take effect.
        requestLayout()
    }
}
