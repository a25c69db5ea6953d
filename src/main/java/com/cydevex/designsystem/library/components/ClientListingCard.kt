/*
 * Builds a listing card on a Material card view. The inflated child views are exposed as
 * properties, and setters for text, flags and lists push each value into its view, hiding views
 * whose value is empty or false. Images come from imageUrls through a carousel adapter that is
 * rebuilt whenever the URLs or the item click handler change. While the carousel is dragged, a
 * page callback that is registered only while the card is attached fades out the overlays and
 * shows an image counter, then restores them two seconds after scrolling settles. Badges added
 * through addBadge also feed an accumulated accessibility description.
 */
package com.cydevex.designsystem.library.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.designsystem.library.components.badges.BaseBadgeView
import com.cydevex.designsystem.library.extensions.dpToPx
import com.cydevex.designsystem.library.extensions.setItems
import com.cydevex.designsystem.library.viewmodels.ListingCardCarouselItemViewModel
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearancePathProvider
import com.cydevex.designsystem.R
import unnamed.CarouselAdapter
import unnamed.ClientListingCardBinding
import unnamed.ListingImageSize

/**
 * Init runs applyAttributes first, so every view-backed setter below runs once during construction
 * with either its XML value or its default.
 */
@ExperimentalBadgeUtils
class ClientListingCard @JvmOverloads constructor(
    viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    MaterialCardView(viewContext, attrs, defStyleAttr) {

    /**
     * Created on the first idle scroll state and then reused; on detach it is removed from the
     * handler and cleared.
     */
    private var restoreOverlaysRunnable: Runnable? = null
    private val binding: ClientListingCardBinding =
        ClientListingCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Like the other text setters, an empty value hides the view instead of showing blank text,
     * and the view comes back once non-empty text is set.
     */
    var price: CharSequence = ""
        set(value) {
            field = value
            priceTextView.text = value
            priceTextView.visibility = if (value.isNotEmpty()) VISIBLE else GONE
        }
    var additionalPriceInfo: CharSequence = ""
        set(value) {
            field = value
            additionalPriceInfoTextView.text = value
            additionalPriceInfoTextView.visibility = if (value.isNotEmpty()) VISIBLE else GONE
        }
    var address: CharSequence = ""
        set(value) {
            field = value
            addressTextView.text = value
            addressTextView.visibility = if (value.isNotEmpty()) VISIBLE else GONE
        }
    var listingCaption: CharSequence = ""
        set(value) {
            field = value
            listingCaptionTextView.text = value
            listingCaptionTextView.visibility = if (value.isNotEmpty()) VISIBLE else GONE
        }
    /**
     * The tour banner and the badges container are mutually exclusive: non-empty banner text hides
     * the badges, and empty text shows them again.
     */
    var bannerText: CharSequence = ""
        set(value) {
            field = value
            tourBanner.text = value
            tourBanner.visibility = if (value.isNotEmpty()) VISIBLE else GONE
            badgesContainer.visibility = if (tourBanner.visibility == VISIBLE) GONE else VISIBLE
        }
    /**
     * Each item click is forwarded to the card's own click listener, so tapping an info item
     * behaves like tapping the card.
     */
    var infoList: List<String> = emptyList()
        set(value) {
            field = value
            binding.dsInfoSection.visibility = if (value.isNotEmpty()) VISIBLE else GONE
            binding.dsInfoSection.setItems(value, R.layout.client_listing_card_info_item, 8) {
                callOnClick()
            }
        }

    /**
     * An empty list is stored as a single empty entry, so imageUrls.size is at least 1 and the
     * modulo in onPageSelected never divides by zero. Counter visibility uses the incoming list,
     * so zero or one URL hides it. The counter resets to the first image; for example, three URLs
     * give "1/3".
     */
    var imageUrls: List<String> = emptyList()
        set(value) {
            field = value.ifEmpty { listOf("") }
            updateCarouselAdapter()
            imageCountTextView.visibility = if (value.size > 1) VISIBLE else GONE
            setImageCount(1)
        }

    /**
     * Setting this rebuilds the adapter so existing items get the new handler, which means
     * assigning it before or after imageUrls gives the same result.
     */
    var onCarouselItemClick: (View, Int) -> Unit = { _, _ -> }
        set(value) {
            field = value
            updateCarouselAdapter()
        }
    /**
     * Called only from the star button's click listener, after starred has been toggled; assigning
     * starred directly updates the icon without calling this.
     */
    var onStarChange: (isStarred: Boolean) -> Unit = { _ -> }
    var onDislikeChange: (isDisliked: Boolean) -> Unit = { _ -> }
    var onImageChange: (index: Int) -> Unit = { _ -> }

    /**
     * Only swaps the tint and icon; the click listener in init does the toggling and notification.
     */
    var starred: Boolean = false
        set(value) {
            field = value
            if (value) {
                starButton.imageTintList =
                    ContextCompat.getColorStateList(starButton.context, R.color.clientCardIconActive)
                starButton.setImageResource(R.drawable.ds_icon_star_filled)
            } else {
                starButton.imageTintList =
                    ContextCompat.getColorStateList(
                        starButton.context, R.color.clientCardIconInactive
                    )
                starButton.setImageResource(R.drawable.ds_icon_star)
            }
        }
    var disliked: Boolean = false
        set(value) {
            field = value
            if (value) {
                dislikeButton.imageTintList = ContextCompat.getColorStateList(
                    dislikeButton.context, R.color.clientCardIconActive
                )
                dislikeButton.setImageResource(R.drawable.ds_icon_dislike_filled)
            } else {
                dislikeButton.imageTintList = ContextCompat.getColorStateList(
                    dislikeButton.context, R.color.clientCardIconInactive
                )
                dislikeButton.setImageResource(R.drawable.ds_icon_dislike)
            }
        }

    var newMatch: Boolean = false
        set(value) {
            field = value
            newMatchBadge.visibility = if (value) VISIBLE else GONE
        }
    /**
     * showActions and showButtons drive the same two buttons, so whichever was set last decides
     * their visibility.
     */
    var showActions: Boolean = true
        set(value) {
            field = value
            requestTourButton.visibility = if (value) VISIBLE else GONE
            commentButton.visibility = if (value) VISIBLE else GONE
        }
    var showButtons: Boolean = true
        set(value) {
            field = value
            requestTourButton.visibility = if (value) VISIBLE else GONE
            commentButton.visibility = if (value) VISIBLE else GONE
        }

    var showCommentBadge: Boolean = false
        set(value) {
            field = value
            binding.dsNewDot.visibility = if (value) VISIBLE else GONE
        }
    private val shapePathProvider = ShapeAppearancePathProvider()
    private val clipPath = Path()
    /**
     * Lazy, so it snapshots the shape model the first time a Shaped size is applied, before that
     * call replaces it; later Shaped changes start from this snapshot, not from the already
     * modified model.
     */
    private val defaultShapeAppearanceModel by lazy { shapeAppearanceModel.toBuilder().build() }

    val carouselView = binding.dsImageCarousel
    val priceTextView = binding.dsPrice
    val additionalPriceInfoTextView = binding.dsAdditionalPriceInfo
    val addressTextView = binding.dsAddress
    val shareButton = binding.dsShareRoundButton
    val listingCaptionTextView = binding.dsListingCaption
    val starButton = binding.dsStarButton
    val dislikeButton = binding.dsDislikeButton
    val newMatchBadge = binding.dsNewMatchBadge
    val requestTourButton = binding.dsRequestTourButton
    val commentButton = binding.dsCommentButton
    val badgesContainer = binding.badgesContainer
    val imageCountTextView = binding.dsImageCount
    /**
     * Lazy so it can reference tourBanner, which is declared below and not yet initialised when
     * this line runs.
     */
    private val overlayViews by lazy {
        listOf(badgesContainer, shareButton, listingCaptionTextView, tourBanner)
    }

    val tourBanner = binding.dsTourBanner
    /**
     * Assigning the current size returns early, so neither the shape nor the carousel height is
     * reapplied. Otherwise the shape is set and the carousel height becomes heightDp converted to
     * pixels.
     */
    var listingImageSize: ListingImageSize = ListingImageSize.Default
        set(imageSize) {
            if (field == imageSize) return
            field = imageSize
            applyImageSizeShape(imageSize)
            carouselView.layoutParams = carouselView.layoutParams.apply {
                height = context.dpToPx(imageSize.heightDp)
            }
        }

    /**
     * Every assignment, including the += in addBadge, rebuilds the content description.
     */
    private var badgesDescription: String = ""
        set(value) {
            field = value
            updateContentDescription()
        }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // Shows the overlays again and hides the image counter (the last item).
                    if (restoreOverlaysRunnable == null) restoreOverlaysRunnable = Runnable {
                        (overlayViews + imageCountTextView).forEachIndexed { i, view ->
                            if (i == overlayViews.size) view.fadeOut() else view.fadeIn()
                        }
                    }

                    // Each idle state posts the restore after 2000 ms, and a new drag removes it,
                    // so overlays only return once the carousel has rested for two seconds after
                    // the last drag.
                    restoreOverlaysRunnable?.let { postDelayed(it, 2000L) }
                }

                // Overlays fade out and the counter fades in while the finger moves; any pending
                // restore is cancelled so it cannot fade the overlays back in mid-drag.
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    overlayViews.forEach {
                        it.fadeOut()
                    }
                    imageCountTextView.fadeIn()
                    restoreOverlaysRunnable?.let {
                        handler.removeCallbacks(it)
                    }
                }
            }
        }

        // Positions are reduced modulo the URL count, so with three URLs page 4 reports index 1
        // and the counter shows "2/3".
        override fun onPageSelected(position: Int) {
            onImageChange.invoke(position % imageUrls.size)
            setImageCount(position % imageUrls.size + 1)
        }

    }

    init {
        applyAttributes(attrs)
        isFocusable = true
        // Toggles first, then reports the new state to the callback.
        starButton.setOnClickListener {
            starred = !starred
            onStarChange(starred)
        }
        dislikeButton.setOnClickListener {
            disliked = !disliked
            onDislikeChange(disliked)
        }
        elevation = 0f
        // Flat card with a 1 dp stroke in the card stroke colour.
        this.strokeColor = ContextCompat.getColor(context, R.color.clientCardStroke)
        this.strokeWidth = context.dpToPx(1)
        // Clicks on these text views are forwarded to the card's own click listener.
        priceTextView.setOnClickListener { callOnClick() }
        additionalPriceInfoTextView.setOnClickListener { callOnClick() }
        addressTextView.setOnClickListener { callOnClick() }

        // Builds the first description from the attribute values; later changes to price, address
        // or infoList are only picked up when badgesDescription changes again.
        updateContentDescription()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so the callback is active only while
        // the card is attached.
        carouselView.viewPager2.registerOnPageChangeCallback(pageChangeListener)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        carouselView.viewPager2.unregisterOnPageChangeCallback(pageChangeListener)
        // Cancels any pending restore and drops the runnable; the next idle state creates a fresh
        // one.
        restoreOverlaysRunnable?.let {
            handler.removeCallbacks(it)
        }
        restoreOverlaysRunnable = null
    }


    override fun onDraw(canvas: Canvas) {
        // The clip path is computed only in onSizeChanged, so it takes effect once the view has
        // been sized while Shaped.
        if (listingImageSize == ListingImageSize.Shaped && canvas != null) {
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Recomputes the clip outline from the current shape model at scale 1 over the full view
        // bounds; for example, a 300x400 view gives a path covering (0,0) to (300,400).
        if (listingImageSize == ListingImageSize.Shaped) {
            val bounds = RectF(0f, 0f, 0f, 0f)
            bounds.right = w.toFloat()
            bounds.bottom = h.toFloat()
            shapePathProvider.calculatePath(
                shapeAppearanceModel, 1f, bounds, clipPath
            )
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    @SuppressLint("SetTextI18n")
    private fun setImageCount(number: Int) {
        // Shows the position over the total, for example "2/5".
        imageCountTextView.text = "$number/${imageUrls.size}"
    }

    private fun applyImageSizeShape(imageSize: ListingImageSize) {
        // Both branches use 8 dp. Shaped rounds only the top corners and leaves the bottom square
        // through zero-size cuts; every other size sets a uniform card radius.
        val cornerRadius = context.dpToPx(8).toFloat()
        if (imageSize is ListingImageSize.Shaped) {
            shapeAppearanceModel = defaultShapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .setBottomLeftCorner(CornerFamily.CUT, 0f)
                .setBottomRightCorner(CornerFamily.CUT, 0f).build()
        } else {
            radius = cornerRadius
        }
    }

    /**
     * Each badge wraps its content with an 8 dp right margin and a 4 dp bottom margin in the
     * flexbox. Its description is appended with a trailing ", " even when empty, so badges "A" and
     * "B" add "A, B, ".
     */
    fun addBadge(badgeView: BaseBadgeView, description: String = "") {
        badgesContainer.addView(badgeView, FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
            .apply {
                this.rightMargin = context.dpToPx(8)
                this.bottomMargin = context.dpToPx(4)
            })
        badgesDescription += "$description, "
    }

    /**
     * Alpha-only animations over 500 ms; visibility is left unchanged.
     */
    private fun View.fadeIn() = animate().alpha(1f).setDuration(500)
    private fun View.fadeOut() = animate().alpha(0f).setDuration(500)

    /**
     * Removes the views and resets the description, which also rebuilds contentDescription.
     */
    fun clearBadges() {
        badgesContainer.removeAllViews()
        badgesDescription = ""
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Theme-resolved attributes. Each string or boolean falls back to the property's current
        // value, which keeps the defaults when an attribute is absent.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ClientListingCard, 0, 0)
        price = a.getString(R.styleable.ClientListingCard_price) ?: price
        additionalPriceInfo =
            a.getString(R.styleable.ClientListingCard_additionalPriceInfo) ?: additionalPriceInfo
        address = a.getString(R.styleable.ClientListingCard_address) ?: address
        listingCaption = a.getString(R.styleable.ClientListingCard_listingCaption) ?: listingCaption
        bannerText = a.getString(R.styleable.ClientListingCard_bannerText) ?: bannerText

        starred = a.getBoolean(R.styleable.ClientListingCard_starred, starred)
        disliked = a.getBoolean(R.styleable.ClientListingCard_disliked, disliked)
        showActions = a.getBoolean(R.styleable.ClientListingCard_showActions, showActions)

        // A missing attribute passes 2 to ListingImageSize.Style.of.
        val sizeStyle = a.getInteger(R.styleable.ClientListingCard_listingImageSize, 2)
        listingImageSize = ListingImageSize.Style.of(sizeStyle)

        // Runs the imageUrls setter so the carousel gets its first adapter and the counter is set
        // even when no images are supplied.
        imageUrls = listOf()
        // The TypedArray is released here, after the last read from it.
        a.recycle()
    }

    private fun updateCarouselAdapter() {
        // Each URL becomes one item carrying its index and the current click handler; the
        // empty-list branch builds a single placeholder item the same way.
        val items =
            if (imageUrls.isEmpty()) listOf(ListingCardCarouselItemViewModel("", 0).apply {
                onItemClick = onCarouselItemClick
            }) else imageUrls.mapIndexed { index, url ->
                ListingCardCarouselItemViewModel(
                    url, index
                ).apply {
                    onItemClick = onCarouselItemClick
                }
            }
        // Every call replaces the previous adapter with a new one.
        carouselView.adapter = CarouselAdapter(items, carouselViewTypes)
    }

    private fun updateContentDescription() {
        // Starts with the price and address sentence, then adds each info item and the badge
        // descriptions, each followed by ", ".
        var description = "Listing price: $price, Address: $address."
        infoList.forEach {
            description += "$it, "
        }
        description += badgesDescription
        contentDescription = description
    }

    companion object {
        /**
         * Shared by every card's carousel adapter.
         */
        val carouselViewTypes = ListingCardCarouselItemViewModel.Pages
    }
}
