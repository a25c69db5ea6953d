package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * The large listing card: the listing's photo over its price, address and facts (for example
 * "3 bd · 2 ba · 1,850 sq ft"). A tap on the photo goes to the carousel click handler with the
 * photo's index; a tap elsewhere goes to the card's own click listener.
 */
class ListingCardXL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val priceView = TextView(context)
    private val addressView = TextView(context)
    private val factsView = TextView(context)

    var price: CharSequence?
        get() = priceView.text
        set(value) {
            priceView.text = value
        }

    var address: CharSequence?
        get() = addressView.text
        set(value) {
            addressView.text = value
        }

    var facts: CharSequence?
        get() = factsView.text
        set(value) {
            factsView.text = value
        }

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, (200 * density).toInt()))
        addView(priceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(addressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(factsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The photo shown is the first of [urls]; none leaves the photo empty. */
    fun setImageUrls(urls: List<String>) {
        val url = urls.firstOrNull()
        if (url.isNullOrEmpty()) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
        } else {
            Glide.with(imageView).load(url).into(imageView)
        }
    }

    fun setOnCarouselItemClick(onClick: (View, Int) -> Unit) {
        imageView.setOnClickListener { onClick(it, 0) }
    }
}
