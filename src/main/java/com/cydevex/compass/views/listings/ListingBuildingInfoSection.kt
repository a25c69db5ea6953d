/*
 * Builds a vertical building-info section made of an expandable list with a header, followed by a
 * thin divider, and keeps it hidden until data arrives. bind turns each key/value pair into an
 * ExpandableListItem, replacing a null key or value with an empty string. It then passes the list
 * and maxVisibleItems (8) to setData. When the list collapses, the enclosing scroll view scrolls
 * so the section lines up under the toolbar. createView must run before bind, because bind reads
 * the lateinit context and views that createView sets.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import apiv3.gen.common.utils.StringKeyValuePair

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.ExpandableListItem
import com.cydevex.designsystem.library.components.ExpandableListWithHeader
import unnamed.ColorPalette
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.internals.AnkoInternals

import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25View`
import org.jetbrains.anko._LinearLayout

class ListingBuildingInfoSection : AnkoComponent<Context> {
	/**
	 * The section root; bind toggles its visibility, and the collapse handler reads its y
	 * position.
	 */
	private lateinit var viewRoot: View
	private lateinit var expandableListWithHeader: ExpandableListWithHeader<ExpandableListItem>
	private lateinit var context: Context

	private var items: List<StringKeyValuePair>? = null
	private val maxVisibleItems = 8

	override fun createView(ui: AnkoContext<Context>): View {
		// bind uses this context and viewRoot, so calling it before createView() throws.
		context = ui.ctx

		val internals = AnkoInternals
		val view = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as View
		val layout = view as _LinearLayout
		// Stays hidden until bind receives a non-null list; an empty list still shows it.
		layout.visibility = View.GONE

		// The header list gets an AppTheme-wrapped context, while the divider below gets no theme.
		val header = ExpandableListWithHeader<ExpandableListItem>(internals.wrapContextIfNeeded(internals.getContext(layout), R.style.AppTheme))
		header.header.setTitle(header.resources.getString(R.string.buildingInfo))
		header.setMoreButtonText(header.resources.getString(R.string.view_more))
		header.setLessButtonText(header.resources.getString(R.string.view_less))
		header.setOnToggle { _, _, isExpanded ->
			// On collapse, scroll back so the section sits just below the toolbar
			if (!isExpanded) {
				// The scroll view is looked up by id from the window's root view; if it is not
				// found, collapsing does not scroll.
				header.rootView.findViewById<ScrollView>(R.id.listing_detail_scroll_view)?.let { scrollView ->
					val y = viewRoot.y.toInt() - header.rootView.findViewById<View>(R.id.listing_detail_toolbar).measuredHeight
					scrollView.smoothScrollTo(0, y)
				}
			}
		}
		internals.addView(layout, header)
		expandableListWithHeader = header

		val divider = `$$Anko$Factories$Sdk25View`.VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
		divider.backgroundColor = ColorPalette.divider()
		internals.addView(layout, divider)
		val params = LinearLayout.LayoutParams(matchParent, layout.context.dip(1))
		params.topMargin = layout.context.dip(16)
		divider.layoutParams = params

		internals.addView(ui, view)
		viewRoot = view as LinearLayout
		return viewRoot
	}

	fun bind(items: List<StringKeyValuePair>?) {
		if (items == null) {
			// A null list hides the section even if it was shown before, and the earlier rows stay
			// in the list view.
			viewRoot.visibility = View.GONE
			return
		}
		this.items = items
		val list = mutableListOf<ExpandableListItem>()
		// Each item receives its position in the source list as its first argument.
		items.forEachIndexed { index, keyValuePair ->
			list.add(ExpandableListItem(index, keyValuePair.key ?: "", keyValuePair.value ?: "", context.resources))
		}
		// The section is made visible before the data is set, so an empty list still shows the
		// header.
		viewRoot.visibility = View.VISIBLE
		expandableListWithHeader.setData(list, ExpandableListItem.rowFactory(), ExpandableListItem.binder(), maxVisibleItems)
	}
}
