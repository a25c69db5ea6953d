package com.cydevex.designsystem.library.viewmodels

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import unnamed.CarouselAdapter

/**
 * One photo of a listing card's carousel: its [url] (empty for the placeholder page) and its
 * [index] among the listing's photos; a tap on the page calls [onItemClick] with the page view and
 * the index.
 */
class ListingCardCarouselItemViewModel(val url: String, val index: Int) {
    var onItemClick: (View, Int) -> Unit = { _, _ -> }

    /** The carousel's pages: a cropped photo, empty while the url is empty. */
    object Pages : CarouselAdapter.ViewFactory<ListingCardCarouselItemViewModel> {
        override fun create(parent: ViewGroup): View =
            ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

        override fun bind(view: View, item: ListingCardCarouselItemViewModel) {
            val image = view as ImageView
            if (item.url.isEmpty()) {
                Glide.with(image).clear(image)
                image.setImageDrawable(null)
            } else Glide.with(image).load(item.url).into(image)
            image.setOnClickListener { item.onItemClick(it, item.index) }
        }
    }
}
