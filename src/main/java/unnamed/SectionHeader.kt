/*
 * Builds a section's title row as an Anko component: a weighted title text and, when asked for, a
 * chevron at the end. hasContent is stored apart from the view, so setHasContent may be called
 * before or after createView. updateActionButton applies the chevron's visibility both when the
 * row is built and on each later call.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.cydevex.compass.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * The title row above a section of a list screen. With an action button it ends in a chevron,
 * which shows while the section has content.
 */
class SectionHeader(
    private val titleResId: Int,
    private val largerTitleText: Boolean = false,
    private val hasActionButton: Boolean = false
) : AnkoComponent<Context> {

    private var actionButton: ImageView? = null
    /**
     * Starts true, so the chevron shows until setHasContent(false) is called.
     */
    private var hasContent = true

    fun setHasContent(hasContent: Boolean) {
        this.hasContent = hasContent
        updateActionButton()
    }

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            setPadding(dip(16), dip(16), dip(16), dip(8))
            textView {
                textResource = titleResId
                textSize = if (largerTitleText) 20f else 16f
                textColor = Color.BLACK
                typeface = FontFactory.typeface(ctx)
            }.lparams(width = 0, height = wrapContent) {
                weight = 1f
            }
            if (hasActionButton) {
                actionButton = imageView {
                    setImageResource(R.drawable.ic_chevron_right)
                }
            }
        }.also { updateActionButton() }
    }

    private fun updateActionButton() {
        // Does nothing while actionButton is null, which is before createView or when the header
        // has no action button.
        actionButton?.visibility = if (hasContent) View.VISIBLE else View.GONE
    }
}
