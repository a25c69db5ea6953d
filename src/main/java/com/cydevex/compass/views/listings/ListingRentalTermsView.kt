package com.cydevex.compass.views.listings

import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import apiv3.gen.listing.ShortTermRentalTerm
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.listitem.KeyValueListItem
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import android.content.Context
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class ListingRentalTermsView: AnkoComponent<Context> {
    lateinit var viewReference: View
    val collapsedCount = 8
    val expandState = ViewMoreToggle()
    var terms: List<ShortTermRentalTerm>? = null

    lateinit var viewMoreView: View
    lateinit var container: LinearLayout

    /**
     * Builds the section hidden; bind makes it visible. This must run before bind, which
     * reads the lateinit views assigned here.
     */
    override fun createView(ui: AnkoContext<Context>): View = with (ui) {
        ui.ctx
        viewReference = verticalLayout {
            visibility = View.GONE

            addRentalTermsHeader {
            }.lparams(matchParent)

            container = verticalLayout {
                // group views together
            }

            viewMoreView = addViewMoreButton {
                setOnClickListener(ViewMoreClickListener(listingView = this@ListingRentalTermsView))
            }.lparams {
                leftMargin = context.dip(16)
            }
        }
        return@with viewReference
    }

    fun getVisibleCount(): Int {
        val size = terms?.size ?: 0
        // When expandState.isCollapsed is true the list is capped at collapsedCount, so 12 terms show 8
        // and 5 terms show 5. Otherwise every term shows.
        return if (expandState.isCollapsed) minOf(collapsedCount, size) else size
    }

    fun refresh() {
        bind(terms)
    }

    fun bind(rentalTerms: List<ShortTermRentalTerm>?) {
        // A null list hides the section and leaves terms unchanged.
        if (rentalTerms == null) {
            viewReference.visibility = View.GONE
            return
        } else {
            terms = rentalTerms

            viewReference.visibility = View.VISIBLE
            // refresh() runs bind again on every toggle, so old rows are cleared first or they
            // would be duplicated.
            container.removeAllViews()

            val max = (getVisibleCount())
            if (max > 0) {
                for (i in 0..max - 1) {
                    val term = rentalTerms.getOrNull(i)
                    // Terms with no rental period are skipped, so fewer than
                    // max rows may appear.
                    term?.rentalPeriod?.let { periods ->
                        ShortTermRentalPeriodLabel.labelRes(periods).let { label ->
                            val keyValueListItem = KeyValueListItem(container.context)
                            keyValueListItem.setKeyValue(keyValueListItem.context.getString(label), rentalTerms.getOrNull(i)?.priceDollars?.let { ListingPriceText.format(it) } ?: "")
                            container.addView(keyValueListItem)
                        }
                    }
                }
            }

            val termsSize = terms?.size ?: 0
            // With collapsedCount or fewer terms there is nothing more to reveal, so the button is
            // hidden.
            if (termsSize <= collapsedCount) {
                viewMoreView.visibility = View.GONE
            } else {
                viewMoreView.visibility = View.VISIBLE
            }
        }
    }

    fun ViewManager.addViewMoreButton(
            yp: View.() -> Unit
    ): View {
        return ankoView({ expandState.createView(AnkoContext.create(it)) }, theme = 0, init = yp)
    }

    fun ViewManager.addRentalTermsHeader(
            yp: View.() -> Unit): View {
        return ankoView({ ListingSectionHeader(R.string.rental_terms).createView(AnkoContext.create(it)) }, theme = 0, init = yp)
    }

}
