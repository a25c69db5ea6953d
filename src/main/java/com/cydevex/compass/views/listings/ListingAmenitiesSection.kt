package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.widget.ScrollView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.ExpandableListItem
import com.cydevex.designsystem.library.components.ExpandableListWithHeader
import unnamed.ColorPalette
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class ListingAmenitiesSection : AnkoComponent<Context> {
    private lateinit var viewReference: View
    lateinit var context: Context

    lateinit var expandableListWithHeader: ExpandableListWithHeader<ExpandableListItem>
    private var amenities: List<String>? = null

    private val maxItems = 8

    override fun createView(ui: AnkoContext<Context>): View {
        context = ui.ctx
        viewReference = ui.verticalLayout {
            // The section stays hidden until bind receives a non-null list.
            visibility = View.GONE
            expandableListWithHeader = ankoView({ ExpandableListWithHeader<ExpandableListItem>(it) }, theme = R.style.AppTheme) {
                onToggle = { _, _, isOpen ->
                    // On collapse, scroll back so the section sits just below the toolbar
                    if (!isOpen) {
                        val scrollView = rootView.findViewById<ScrollView>(R.id.listing_detail_scroll_view)
                        scrollView?.smoothScrollTo(
                            0,
                            viewReference.y.toInt() - rootView.findViewById<View>(R.id.listing_detail_toolbar).measuredHeight
                        )
                    }
                }
                header.setTitle(resources.getString(R.string.amenities))
                setMoreButtonText(resources.getString(R.string.view_more))
                setLessButtonText(resources.getString(R.string.view_less))
            }
            // This divider sits after the list, with a height of 1 and a top margin of 16, both
            // passed through dip.
            view {
                backgroundColor = ColorPalette.divider()
            }.lparams(matchParent, this@verticalLayout.context.dip(1)) {
                topMargin = this@verticalLayout.context.dip(16)
            }
        }
        return viewReference
    }

    /**
     * This must be called after createView(), because viewReference and context are lateinit and would
     * throw before it.
     */
    fun bind(data: List<String>?) {
        if (data == null) {
            viewReference.visibility = View.GONE
            return
        }
        this.amenities = data
        // Update view data
        val ds = data.mapIndexed { index, amenity ->
            ExpandableListItem(index, "", amenity, context.resources)
        }
        viewReference.visibility = View.VISIBLE
        // maxItems, which is 8, is handed to setData along with the items.
        expandableListWithHeader.setData(ds, ExpandableListItem.rowFactory(), ExpandableListItem.binder(), maxItems)
    }
}
