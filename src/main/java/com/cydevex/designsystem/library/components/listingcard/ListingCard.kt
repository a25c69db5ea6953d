package com.cydevex.designsystem.library.components.listingcard

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cydevex.designsystem.library.components.CompassCheckBox

/**
 * A listing as a card: the photo (with a selection checkbox over it), the top labels (a badge, two
 * labels and a date), the price (with an earlier one struck through), the address and
 * four info cells, each a value above its label (for example "3" over "bd").
 */
class ListingCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val listingCardSelectCheckbox = CompassCheckBox(context)
    private val priceView = TextView(context)
    private val addressView = TextView(context)
    private val valueViews = List(4) { TextView(context) }
    private val labelViews = List(4) { TextView(context) }
    private val topLabelView = ImageView(context)
    private val topLeftLabel1View = TextView(context)
    private val topLeftLabel2View = TextView(context)
    private val topRightLabelView = TextView(context)
    private val strikeThroughPriceView = TextView(context).apply {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        visibility = GONE
    }

    /** The date or time shown at the top right, e.g. of a listing's last change. */
    var topRightLabel: CharSequence?
        get() = topRightLabelView.text
        set(value) {
            topRightLabelView.text = value
        }

    var price: CharSequence?
        get() = priceView.text
        set(value) {
            priceView.text = value
        }

    var infoLabel1: CharSequence? by label(0)
    var infoLabel2: CharSequence? by label(1)
    var infoLabel3: CharSequence? by label(2)
    var infoLabel4: CharSequence? by label(3)
    var infoLabel1Value: CharSequence? by value(0)
    var infoLabel2Value: CharSequence? by value(1)
    var infoLabel3Value: CharSequence? by value(2)
    var infoLabel4Value: CharSequence? by value(3)

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        val photo = FrameLayout(context)
        photo.addView(imageView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (160 * density).toInt()))
        photo.addView(
            listingCardSelectCheckbox,
            FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        )
        addView(photo, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val topRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        topRow.addView(topLabelView, LayoutParams((12 * density).toInt(), (12 * density).toInt()))
        topRow.addView(topLeftLabel1View)
        topRow.addView(topLeftLabel2View, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        topRow.addView(topRightLabelView)
        addView(topRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val priceRow = LinearLayout(context)
        priceRow.addView(priceView)
        priceRow.addView(strikeThroughPriceView)
        addView(priceRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(addressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val infoRow = LinearLayout(context)
        for (i in 0 until 4) {
            val cell = LinearLayout(context).apply { orientation = VERTICAL }
            cell.addView(valueViews[i])
            cell.addView(labelViews[i])
            infoRow.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(infoRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAddress(address: CharSequence?) {
        addressView.text = address
    }

    /** The badge before the top labels, e.g. the colour of a listing's status or change. */
    fun setTopLabelDrawable(drawable: Drawable?) {
        topLabelView.setImageDrawable(drawable)
    }

    /** The main top label, e.g. a listing's status or change. */
    fun setTopLeftLabel1(text: CharSequence?) {
        topLeftLabel1View.text = text
    }

    /** The label after the main top label, e.g. the status a listing changed from. */
    fun setTopLeftLabel2(text: CharSequence?) {
        topLeftLabel2View.text = text
    }

    /** An earlier price shown struck through beside the price; null hides it. */
    fun setStrikeThroughPrice(text: CharSequence?) {
        strikeThroughPriceView.text = text
        strikeThroughPriceView.visibility = if (text == null) GONE else VISIBLE
    }

    /** Whether the card's select checkbox shows. */
    fun setCheckable(checkable: Boolean) {
        listingCardSelectCheckbox.visibility = if (checkable) VISIBLE else GONE
    }

    /** A null or empty url leaves the photo empty. */
    fun setListingImageUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
        } else {
            Glide.with(imageView).load(url).into(imageView)
        }
    }

    private fun label(index: Int) = TextProperty(labelViews[index])
    private fun value(index: Int) = TextProperty(valueViews[index])

    private class TextProperty(private val view: TextView) {
        operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): CharSequence? = view.text
        operator fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: CharSequence?) {
            view.text = value
        }
    }
}
