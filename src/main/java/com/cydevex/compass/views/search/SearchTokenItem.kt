package com.cydevex.compass.views.search

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.designsystem.library.components.CompassChip
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import snail.Observable

/**
 * One token of SearchTokenBar: a chip showing the token's query. Its close icon takes the chip
 * out of the bar and sends the token on removeClicks.
 */
class SearchTokenItem(val searchToken: SearchToken) : AnkoComponent<Context> {
    val removeClicks = Observable<SearchToken>()

    override fun createView(ui: AnkoContext<Context>): View {
        return CompassChip(ui.ctx).apply {
            text = searchToken.query
            ellipsize = TextUtils.TruncateAt.END
            isCloseIconVisible = true
            setOnCloseIconClickListener {
                (parent as? ViewGroup)?.removeView(this)
                removeClicks.next(searchToken)
            }
        }
    }
}
