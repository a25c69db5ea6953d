package com.cydevex.compass.businessTracker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.compass.R

/**
 * The deal screen's summary block: a row each for the deal's type, stage, price (or budget),
 * estimated close date and confidence, between two dividers. The texts are set by bindDealDetails.
 */
class DealDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_deal_details, this)
    }

    val topDivider: View = findViewById(R.id.deal_details_top_divider)
    val bottomDivider: View = findViewById(R.id.deal_details_bottom_divider)
    val dealTypeView: TextView = findViewById(R.id.deal_details_type)
    val dealStageView: TextView = findViewById(R.id.deal_details_stage)
    val dealPriceView: TextView = findViewById(R.id.deal_details_price)
    val dealTimelineView: TextView = findViewById(R.id.deal_details_timeline)
    val dealConfidenceView: TextView = findViewById(R.id.deal_details_confidence)
}
