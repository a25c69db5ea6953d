package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * One listing as a card in a section (the similar homes): its photo pager, price, address and
 * city line. The caller gives the pager its adapter; bindViewModel fills the text.
 */
class ListingCardView(private val context: Context, private var viewModel: ListingCardViewModel?) : AnkoComponent<Context> {

    lateinit var galleryPager: ViewPager2
    private lateinit var priceView: TextView
    private lateinit var addressView: TextView
    private lateinit var cityView: TextView

    override fun createView(ui: AnkoContext<Context>): View {
        val card = LinearLayout(ui.ctx)
        card.orientation = LinearLayout.VERTICAL
        card.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        card.setPadding(ui.ctx.dip(16), ui.ctx.dip(8), ui.ctx.dip(16), ui.ctx.dip(8))
        galleryPager = ViewPager2(ui.ctx)
        // A fixed size, the screen's width within the card's padding: the gallery's pages are endless, so a
        // pager measured by its pages (as in a section that has no width yet) would lay them all out.
        card.addView(galleryPager, LinearLayout.LayoutParams(ui.ctx.resources.displayMetrics.widthPixels - ui.ctx.dip(32), ui.ctx.dip(200)))
        priceView = TextView(ui.ctx)
        addressView = TextView(ui.ctx)
        cityView = TextView(ui.ctx)
        card.addView(priceView)
        card.addView(addressView)
        card.addView(cityView)
        viewModel?.let { bindViewModel(it) }
        ui.addView(card, null)
        return card
    }

    /** With [showSkipPrice] a listing without a price keeps an empty price line. */
    fun bindViewModel(viewModel: ListingCardViewModel, showSkipPrice: Boolean = true) {
        this.viewModel = viewModel
        priceView.text = viewModel.priceText
        priceView.visibility = if (viewModel.priceText != null || showSkipPrice) View.VISIBLE else View.GONE
        addressView.text = viewModel.address
        cityView.text = viewModel.cityStateZip
    }
}
