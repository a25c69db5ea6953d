package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.designsystem.library.components.CompassMaterialButton
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import snail.Observable

/**
 * The row of media buttons under a listing card's photos (photos, floor plan, virtual tour, past
 * photos, map, street view): one button for each part of the gallery the listing has; a tap hands
 * that part to [selections]. [expanded] spreads the buttons over the whole width; otherwise they
 * keep their own width and the row scrolls.
 */
class MediaCtaSelector(ctas: List<Any?>?, private val expanded: Boolean) : AnkoComponent<Context> {
    val selections = Observable<MediaGalleryCTA>()

    private var ctas: List<MediaGalleryCTA> = ctas.orEmpty().filterIsInstance<MediaGalleryCTA>()
    private var row: LinearLayout? = null

    /** Shows [ctas] (the listing's media gallery parts) in place of the buttons shown so far. */
    fun setCtas(ctas: List<Any?>?) {
        this.ctas = ctas.orEmpty().filterIsInstance<MediaGalleryCTA>()
        row?.let { addButtons(it) }
    }

    override fun createView(ui: AnkoContext<Context>): View {
        val context = ui.ctx
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(context.dip(12), context.dip(8), context.dip(12), context.dip(8))
        this.row = row
        addButtons(row)
        if (expanded) {
            return row
        }
        val scroll = HorizontalScrollView(context)
        scroll.isHorizontalScrollBarEnabled = false
        scroll.addView(row)
        return scroll
    }

    private fun addButtons(row: LinearLayout) {
        row.removeAllViews()
        ctas.forEach { cta ->
            val button = CompassMaterialButton(row.context)
            button.text = row.context.getString(cta.getTitleResId())
            button.setOnClickListener { selections.next(cta) }
            val params = if (expanded) {
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            } else {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            params.marginStart = row.context.dip(4)
            params.marginEnd = row.context.dip(4)
            row.addView(button, params)
        }
    }
}
