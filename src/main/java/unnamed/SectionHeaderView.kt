package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The title above a group of rows on a settings screen: [title] in bold (left out when
 * [showHeader] is false), with a thin line under it when [showDivider] is true.
 */
class SectionHeaderView(
    private val title: String,
    private val showHeader: Boolean,
    private val showDivider: Boolean
) : AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            if (showHeader) {
                textView(title) {
                    textSize = 18f
                    textColor = Color.BLACK
                    typeface = FontFactory.typeface(ctx)
                    setPadding(dip(16), dip(24), dip(16), dip(8))
                }
            }
            if (showDivider) {
                view {
                    setBackgroundColor(Color.LTGRAY)
                }.lparams(width = matchParent, height = dip(1))
            }
        }
    }
}
