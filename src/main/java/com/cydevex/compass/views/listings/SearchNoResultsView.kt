/*
 * Panel shown for an empty result, listing status suggestions as tappable rows with their counts.
 * It stays empty until showSuggestions fills it. Each call replaces all earlier rows, and a tap on
 * a row emits that row's suggestion on statusSuggestionClicked.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.cydevex.compass.R
import com.cydevex.uilibrary.views.MultiRowView

import snail.Observable

import androidx.core.content.ContextCompat
import unnamed.SearchNoResultsBinding

class SearchNoResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val clearFiltersButtonClicked = Observable<Unit>()
    val statusSuggestionClicked = Observable<SearchNoResultsSuggestion>()

    private val binding: SearchNoResultsBinding =
        SearchNoResultsBinding.inflate(LayoutInflater.from(context), this)

    var sale = true

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun showSuggestions(
        suggestions: Map<SearchNoResultsSuggestion, Int>,
        sale: Boolean
    ) {
        this.sale = sale
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.suggestionContainer.removeAllViews()

        // Rows follow the map's iteration order. An empty map leaves the container with no rows.
        for ((suggestion, count) in suggestions) {
            val view = MultiRowView(context)
            view.setOneRow(true)
            view.setTitleResource(suggestion.titleRes)
            view.setRightIconResource(R.drawable.ds_icon_arrow_right)
            view.setRightText(count.toString())

            val v = view.view
            // The listener captures this row's suggestion, so each row emits its own value.
            v.setOnClickListener { statusSuggestionClicked.next(suggestion) }
            binding.suggestionContainer.addView(v)
        }
    }
}
