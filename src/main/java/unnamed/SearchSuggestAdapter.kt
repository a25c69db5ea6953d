/*
 * Shows search suggestions in a RecyclerView. setRows replaces the SearchTokenViewModel rows, and
 * getItemViewType classifies each row by its own flags and its neighbours. onCreateViewHolder then
 * builds a header, text link or double-line item to match, and RowViewHolder.bind fills it, using
 * regionSearch to choose the subtitle. Clicking a non-header row computes its suggestion rank and
 * emits a SearchSuggestRow on itemClicks.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.corelibrary.models.SearchTokenViewModel
import com.cydevex.designsystem.library.components.CompassTextLink
import com.cydevex.designsystem.library.components.HeaderComponent
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import snail.Observable

class SearchSuggestAdapter internal constructor(
    private val context: Context,
    private val regionSearch: Boolean
) : RecyclerView.Adapter<SearchSuggestAdapter.RowViewHolder>() {

    /**
     * Emits one SearchSuggestRow per click that yields a suggestion rank; header rows never emit
     * because they get no click listener.
     */
    val itemClicks = Observable<SearchSuggestRow>()

    /**
     * Replaced as a whole by setRows; lookups go through getOrNull, so positions outside the list
     * read as missing rows.
     */
    private var rows: List<SearchTokenViewModel> = emptyList()

    override fun getItemCount(): Int {
        return rows.size
    }

    // 0: section header, 5: text link, 3: single row of a section,
    // 2: last row of a section, 4: row without subtitle, 1: row with subtitle
    override fun getItemViewType(position: Int): Int {
        // Neighbour checks use getOrNull, so the first row has no previous header and the last row
        // has no next one.
        val previousIsHeader = rows.getOrNull(position - 1)?.isSectionHeader == true
        val currentIsHeader = rows.getOrNull(position)?.isSectionHeader == true
        val nextIsHeader = rows.getOrNull(position + 1)?.isSectionHeader == true
        val hasLink = rows.getOrNull(position)?.isTextLink == true

        // Example with rows [header, A, B], where A has no subtitle and B has one. Position 0
        // gives 0. Position 1 follows a header but has B after it, so it falls to 4. Position 2 is
        // last and gives 2. If A were the only row after the header, it would give 3.
        val isLastSuggestion = rows.size == position + 1
        val hasSubtitle = !(rows.getOrNull(position)?.subtitle.isNullOrEmpty())
        return when {
            currentIsHeader -> 0
            hasLink -> 5
            previousIsHeader && !hasSubtitle && (nextIsHeader || isLastSuggestion) -> 3
            nextIsHeader || isLastSuggestion -> 2
            !hasSubtitle -> 4
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        // Types 1, 2 and 3, and any other number, build the same double-line item at
        // double_list_item_height; type 4 uses the three-argument constructor and the shorter 48dp
        // height.
        return when (viewType) {
            0 -> {
                val headerComponent = HeaderComponent(parent.context)
                headerComponent.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                RowViewHolder(headerComponent, headerComponent = headerComponent)
            }
            5 -> {
                val linkView = CompassTextLink(parent.context)
                val parentHeight = linkView.resources.getDimensionPixelSize(R.dimen.dimen_48dp)

                // MarginLayoutParams is set first so the cast below succeeds and the 72dp start
                // margin can be applied.
                linkView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    parentHeight
                )
                val layoutParams = linkView.layoutParams as ViewGroup.MarginLayoutParams
                //to move the start of the link
                layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.dimen_72dp)
                linkView.layoutParams = layoutParams

                linkView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                RowViewHolder(linkView, linkView = linkView)
            }
            2 -> {
                val doubleLineItem = DoubleLineListItem(parent.context)
                val parentHeight = doubleLineItem.resources.getDimensionPixelSize(R.dimen.double_list_item_height)
                doubleLineItem.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    parentHeight
                )
                doubleLineItem.startIcon = 0
                RowViewHolder(doubleLineItem.view, doubleLineItem = doubleLineItem)
            }
            3 -> {
                val doubleLineItem = DoubleLineListItem(parent.context)
                val parentHeight = doubleLineItem.resources.getDimensionPixelSize(R.dimen.double_list_item_height)
                doubleLineItem.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    parentHeight
                )
                doubleLineItem.startIcon = 0
                RowViewHolder(doubleLineItem.view, doubleLineItem = doubleLineItem)
            }
            4 -> {
                val doubleLineItem = DoubleLineListItem(parent.context, null, 0)
                val parentHeight = doubleLineItem.resources.getDimensionPixelSize(R.dimen.dimen_48dp)
                doubleLineItem.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    parentHeight
                )
                doubleLineItem.startIcon = 0
                RowViewHolder(doubleLineItem.view, doubleLineItem = doubleLineItem)
            }
            else -> {
                val doubleLineItem = DoubleLineListItem(parent.context)
                val parentHeight = doubleLineItem.resources.getDimensionPixelSize(R.dimen.double_list_item_height)
                doubleLineItem.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    parentHeight
                )
                doubleLineItem.startIcon = 0
                RowViewHolder(doubleLineItem.view, doubleLineItem = doubleLineItem)
            }
        }
    }

    /**
     * Every call rebinds the whole list through notifyDataSetChanged; no diffing is done.
     */
    fun setRows(rows: List<SearchTokenViewModel>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        bindRow(holder, position)
    }

    private fun bindRow(holder: RowViewHolder, position: Int) {
        val model = rows.getOrNull(position) ?: return
        holder.bind(model)

        if (!model.isSectionHeader) {
            // The lambda captures the position and model from bind time, and onRowClick ranks the
            // click from them.
            holder.itemView.setOnClickListener { v -> onRowClick(position, model, v) }
        }
    }

    private fun onRowClick(
        originalPosition: Int,
        row: SearchTokenViewModel,
        view: View
    ) {
        // When getSuggestionRank gives null, the click emits nothing.
        val suggestionRank: Int = SearchTokenUtils.getSuggestionRank(rows, originalPosition) ?: return
        // The emitted index is the adapter position, while suggestionRank comes from
        // SearchTokenUtils over the full row list.
        itemClicks.next(SearchSuggestRow(row, originalPosition, suggestionRank.toInt()))
    }

    /**
     * Each holder keeps only the view that matches its type and leaves the others null, so the
     * safe calls in bind do nothing for views the holder lacks.
     */
    inner class RowViewHolder(
        itemView: View,
        private val headerComponent: HeaderComponent? = null,
        private val doubleLineItem: DoubleLineListItem? = null,
        private val linkView: CompassTextLink? = null
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(row: SearchTokenViewModel) {
            if (row.isSectionHeader) {
                headerComponent?.titleResource = row.queryType?.getLabelRes()
                headerComponent?.startIconResource = row.queryType?.let { queryType ->
                    QueryTypeIcons.iconFor(queryType)
                }
            } else if (row.isTextLink) {
                val labelId = row.titleResource?.toInt() ?: return
                linkView?.text = context.getText(labelId)
            } else {
                // The styled prefix-and-quoted-title span wins. row.title is used only when
                // buildTitleSpan returns null, and titleResource, if present, is applied after
                // either of them.
                buildTitleSpan(row)?.let { title ->
                    doubleLineItem?.title = title
                } ?: row.title?.let { title ->
                    doubleLineItem?.title = title
                }
                row.titleResource?.toInt()?.let { labelId ->
                    doubleLineItem?.titleResource = labelId
                }

                // Outside region search, the row's subtitle is shown, replaced by the two-colour
                // region-too-far text when regionTooFar is set. In region search, only query types
                // listed by getSearchTypes keep a subtitle, and all others are cleared to null.
                if (!regionSearch) {
                    doubleLineItem?.subTitle = row.subtitle
                    if(row.regionTooFar) {
                        doubleLineItem?.subTitle = buildRegionTooFarText(doubleLineItem?.context)
                    }
                } else if (SearchToken.QueryType.getSearchTypes().contains(row.queryType)) {
                    doubleLineItem?.subTitle = row.subtitle
                } else {
                    doubleLineItem?.subTitle = null
                }
            }
        }
    }

    /**
     * A null context gives an empty string. Otherwise, region_too_far_1 in the primary colour and
     * region_too_far_2 in the secondary colour are joined by one unstyled space.
     */
    private fun buildRegionTooFarText(context: Context?) : CharSequence {
        return context?.let {
            val firstPart = it.resources.getString(R.string.region_too_far_1)
            val secondPart = it.resources.getString(R.string.region_too_far_2)

            val spannable = SpannableString(firstPart)
            spannable.setSpan(
                ForegroundColorSpan(ColorPalette.primary()),
                0,
                firstPart.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val spannable2 = SpannableString(secondPart)
            spannable2.setSpan(
                ForegroundColorSpan(ColorPalette.secondaryColor),
                0,
                secondPart.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            TextUtils.concat(spannable, " ", spannable2)
        } ?: ""
    }

    private fun buildTitleSpan(model: SearchTokenViewModel): SpannableString? {
        // No prefix means no span, so bind falls back to the plain title; a missing title still
        // yields the prefix followed by two quote marks.
        val prefix: String = model.searchToken.prefix ?: return null
        val title: String = model.searchToken.title ?: ""
        val quotedTitle = "\"$title\""
        val text = prefix + quotedTitle
        val spannable = SpannableString(text)
        // For example, prefix "Homes near " and title "Park" give the text Homes near "Park" with
        // i1 = 11, so both spans cover 11 to 17: the word and its quotes.
        val i1 = text.indexOf(quotedTitle)

        val styleSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(styleSpan, i1, i1 + quotedTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan = ForegroundColorSpan(ColorPalette.primary())
        spannable.setSpan(foregroundColorSpan, i1, i1 + quotedTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Payload of itemClicks: the clicked row, its adapter position and its rank among suggestions.
     */
    data class SearchSuggestRow(
        val searchTokenViewModel: SearchTokenViewModel,
        val index: Int,
        val suggestionRank: Int
    )

    companion object
}
