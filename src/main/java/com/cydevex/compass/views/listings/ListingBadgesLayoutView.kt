/*
 * Builds a relative layout that holds a wrapping row flexbox with one text badge for the virtual
 * tour. The badge is visible only when the view model's processed listing has a non-empty visual
 * asset list. createView builds the view tree and keeps a reference to the badge. setViewModel
 * later replaces the model and re-applies the visibility rule to that same badge. A null view
 * model, listing or asset list hides the badge.
 */
package com.cydevex.compass.views.listings

import android.view.View
import android.view.ViewManager
import android.widget.RelativeLayout

import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.badges.TextBadge
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.wrapContent
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

import org.jetbrains.anko.`$$Anko$Factories$Sdk25ViewGroup`
import org.jetbrains.anko._RelativeLayout

class ListingBadgesLayoutView(private var viewModel: ListingCardViewModel?) : AnkoComponent<Context> {
	/** Builds the virtual tour badge. */
	private val viewFactory: (Context) -> View = { ctx ->
		TextBadge(ctx).apply { badgeText = ctx.getString(R.string.media_gallery_cta_virtual_tour) }
	}

	/**
	 * Assigned only inside createView, and it is the only view that updateVisibility changes.
	 */
	private lateinit var virtualTourBadge: View

	override fun createView(ui: AnkoContext<Context>): View {
		val internals = AnkoInternals
		val view = `$$Anko$Factories$Sdk25ViewGroup`.RELATIVE_LAYOUT.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as View
		val layout = view as _RelativeLayout

		val flexboxLayout = FlexboxLayout(internals.wrapContextIfNeeded(internals.getContext(layout), 0))
		// Uses row direction with wrapping, so any extra badges flow onto new lines instead of
		// overflowing the width.
		flexboxLayout.flexWrap = FlexWrap.WRAP
		flexboxLayout.flexDirection = FlexDirection.ROW

		// The same visibility rule as updateVisibility, applied here from whatever model was
		// passed to the constructor, so the two must be kept in step.
		virtualTourBadge = flexboxLayout.addBadgeView(viewFactory) {
			visibility = if (hasVirtualTour()) View.VISIBLE else View.GONE
		}
		internals.addView(layout, flexboxLayout)

		// Both width and height are set to wrapContent again just below.
		val params = RelativeLayout.LayoutParams(wrapContent, wrapContent)
		params.width = wrapContent
		params.height = wrapContent
		flexboxLayout.layoutParams = params

		// Attaches the finished root to the Anko context before returning it.
		internals.addView(ui, view)
		return view as RelativeLayout
	}

	private fun hasVirtualTour(): Boolean {
		// Any null link in the chain gives false, and an empty asset list also gives false.
		return viewModel?.processedListing?.visualAssets?.isNotEmpty() ?: false
	}

	/**
	 * Creates the view with a context taken from the receiver and runs init before attaching it,
	 * so the badge already has its visibility when it joins the flexbox.
	 */
	private fun ViewManager.addBadgeView(factory: (Context) -> View, init: View.() -> Unit): View {
		val internals = AnkoInternals
		val context = internals.wrapContextIfNeeded(internals.getContext(this), 0)
		val view = factory(context)
		view.init()
		internals.addView(this, view)
		return view
	}

	/**
	 * createView() must run first: virtualTourBadge is lateinit and updateVisibility throws if it is unset.
	 */
	fun setViewModel(viewModel: ListingCardViewModel) {
		this.viewModel = viewModel
		updateVisibility()
	}

	private fun updateVisibility() {
		virtualTourBadge.visibility = if (hasVirtualTour()) View.VISIBLE else View.GONE
	}
}
