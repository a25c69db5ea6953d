/*
 * Builds a notification banner from an inflated layout. Styled attributes are read once at
 * construction and applied through the same property setters callers use, so each setter both
 * stores a value and updates child views. Long secondary text collapses to collapsedLineCount
 * lines, and a one-shot pre-draw check decides after layout whether the action button also acts as
 * a show more/less toggle. Showing and hiding either switch visibility at once or run a slide
 * animation that moves the banner and its bottom margin together; one shared listener fires onShow
 * or onDismiss when the animation ends. Only visibility is kept in saved instance state.
 */
package com.cydevex.designsystem.library.components.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.cydevex.designsystem.library.components.CompassTextLink
import com.cydevex.designsystem.library.components.CompassTextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cydevex.designsystem.R
import unnamed.Showable

class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bannerStyle
) : ConstraintLayout(context, attrs, defStyleAttr), Showable {

    /**
     * Drawable resource for the start icon; null hides the icon view. The loading setter reads
     * this value to decide whether to bring the icon back.
     */
    var icon: Int? = null
        set(value) {
            field = value
            if (value != null) {
                startIconImageView.visibility = View.VISIBLE
                startIconImageView.setImageResource(value)
            } else {
                startIconImageView.visibility = View.GONE
            }
        }

    /**
     * Forwards only non-null values to icon, so assigning null here leaves the current icon in
     * place. titleTextRes, secondaryTextRes and actionButtonTextRes forward to their text
     * properties in the same way.
     */
    var iconRes: Int? = null
        set(value) {
            field = value
            if (value != null) {
                icon = value
            }
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            titleTextView?.let { it.text = value }
            updateContentDescription()
        }

    var titleTextRes: Int? = null
        set(value) {
            field = value
            if (value != null) {
                title = context.getString(value)
            }
        }

    var secondaryText: CharSequence? = null
        set(value) {
            field = value
            // Null and empty text both hide the secondary line instead of showing a blank one.
            if (value != null && value.isNotEmpty()) {
                secondaryTextView?.text = value
                secondaryTextView.visibility = View.VISIBLE
            } else {
                secondaryTextView.visibility = View.GONE
            }
            // Each change registers a fresh one-shot pre-draw check, because the line count of the
            // new text is only known after the next layout.
            setupCollapsibleText()
            updateContentDescription()
        }

    var secondaryTextRes: Int? = null
        set(value) {
            field = value
            if (value != null) {
                secondaryText = context.getString(value)
            }
        }

    var onDismiss: (Banner) -> Unit = {}
    var onShow: (Banner) -> Unit = {}
    var onCollapsibleTextToggle: (Banner, Boolean) -> Unit = { _, _ -> }

    var showDismissIcon: Boolean = false
        set(value) {
            field = value
            dismissIconImageView.visibility = if (value) View.VISIBLE else View.GONE
            // The click listener is attached only when the icon is turned on; turning it off just
            // hides the view.
            if (value) {
                dismissIconImageView?.setOnClickListener { onDismissClick(this, it) }
            }
        }

    var actionButtonText: CharSequence? = null
        set(value) {
            field = value
            // Custom action text marks the button as caller-owned. It then stays visible whatever
            // the collapse check finds, and setCollapsed no longer relabels it.
            if (value != null) {
                actionButtonSet = true
                updateActionButtonVisibility(true)
                actionButton.text = value
            } else {
                actionButtonSet = false
                updateActionButtonVisibility(false)
            }
        }

    var actionButtonTextRes: Int? = null
        set(value) {
            field = value
            if (value != null) {
                actionButtonText = context.getString(value)
            }
        }

    var actionButtonListener: View.OnClickListener? = null
        set(value) {
            field = value
            // The wrapper is installed even when value is null, so every click still toggles the
            // collapsed state. The listener, if any, receives the banner rather than the button.
            actionButton?.setOnClickListener { onActionButtonClick(value, this, it) }
        }

    var loading: Boolean = false
        set(value) {
            field = value
            // The spinner takes the start icon's place while loading.
            if (value) {
                progressIndicator.show()
                startIconImageView.visibility = View.GONE
            } else {
                progressIndicator.hide()
                // When loading ends, the icon comes back only if one is set.
                startIconImageView.visibility = if (icon != null) View.VISIBLE else View.GONE
            }
            progressIndicator.visibility = if (field) View.VISIBLE else View.GONE
        }

    var bannerType: Int = 0
        set(value) {
            field = value
            // 0, 1 and 2 select informational, positive and negative colours for the background,
            // divider and icon tint. Any other value leaves all three unchanged.
            when (value) {
                0 -> {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.informationalBackground))
                    dividerLine.setBackgroundColor(ContextCompat.getColor(context, R.color.informationalDivider))
                    startIconImageView.imageTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.iconTint))
                }
                1 -> {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.positiveBackground))
                    dividerLine.setBackgroundColor(ContextCompat.getColor(context, R.color.positiveDivider))
                    startIconImageView.imageTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.iconTint))
                }
                2 -> {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.negativeBackground))
                    dividerLine.setBackgroundColor(ContextCompat.getColor(context, R.color.negativeDivider))
                    startIconImageView.imageTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.negativeIconTint))
                }
            }
        }

    private var animating = false
    /**
     * Bottom margin from before an animation began. The hide animation's end handler restores it
     * after the margin has been driven negative.
     */
    private var savedBottomMargin = 0
    /**
     * True while caller-supplied action text is in effect; see updateActionButtonVisibility.
     */
    private var actionButtonSet = false

    /**
     * Number of lines shown while collapsed. The setter also caps the secondary text at this many
     * lines. It can be written only inside this class, through styled attributes or create.
     */
    var collapsedLineCount: Int = 2
        private set(value) {
            field = value
            secondaryTextView.maxLines = value
        }

    /**
     * Starts true. The action button toggles it, and collapse resets it.
     */
    private var collapsed = true

    fun isCollapsed(): Boolean = collapsed

    private val rootView: View

    val startIconImageView: AppCompatImageView
    val titleTextView: CompassTextView
    val secondaryTextView: CompassTextView
    val dismissIconImageView: AppCompatImageView
    val actionButton: CompassTextLink
    val dividerLine: View
    val progressIndicator: CircularProgressIndicator

    init {
        // Views are looked up before readStyledAttributes because the setters it triggers write to
        // them.
        rootView = inflate(context, R.layout.layout_banner, this)
        startIconImageView = findViewById(R.id.startIcon)
        titleTextView = findViewById(R.id.title)
        secondaryTextView = findViewById(R.id.secondaryText)
        dismissIconImageView = findViewById(R.id.dismissIcon)
        actionButton = findViewById(R.id.actionButton)
        dividerLine = findViewById(R.id.divider)
        progressIndicator = findViewById(R.id.progress)
        readStyledAttributes(attrs, defStyleAttr)
        setupCollapsibleText()
        ViewCompat.setAccessibilityDelegate(dismissIconImageView, DismissAccessibilityDelegate())
    }

    /**
     * Each attribute is applied only when present, and always through its property setter, so side
     * effects such as visibility changes run as if the value were set in code. The backgroundColor
     * attribute is read after bannerType, so it overrides the background colour the type chose,
     * while the type's divider colour and icon tint remain.
     */
    private fun readStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.Banner,
            defStyleAttr,
            R.style.Banner
        )
        if (styledAttrs.hasValue(R.styleable.Banner_bannerType)) {
            bannerType =
                styledAttrs.getInt(R.styleable.Banner_bannerType, 0)
        }
        if (styledAttrs.hasValue(R.styleable.Banner_icon)) {
            icon = styledAttrs.getResourceId(R.styleable.Banner_icon, 0)
        }
        if (styledAttrs.hasValue(R.styleable.Banner_title)) {
            title = styledAttrs.getString(R.styleable.Banner_title)
        }
        if (styledAttrs.hasValue(R.styleable.Banner_secondaryText)) {
            secondaryText = styledAttrs.getString(R.styleable.Banner_secondaryText)
        }
        if (styledAttrs.hasValue(R.styleable.Banner_actionButtonText)) {
            actionButtonText = styledAttrs.getString(R.styleable.Banner_actionButtonText)
        }
        if (styledAttrs.hasValue(R.styleable.Banner_titleTextAppearance)) {
            titleTextView.setTextAppearance(
                context,
                styledAttrs.getResourceId(R.styleable.Banner_titleTextAppearance, R.style.BannerTitleTextAppearance)
            )
        }
        if (styledAttrs.hasValue(R.styleable.Banner_titleTextColor)) {
            titleTextView.setTextColor(
                styledAttrs.getColor(
                    R.styleable.Banner_titleTextColor,
                    -16777216
                )
            )
        }
        if (styledAttrs.hasValue(R.styleable.Banner_actionButtonTextColor)) {
            actionButton.setTextColor(
                styledAttrs.getColor(
                    R.styleable.Banner_actionButtonTextColor,
                    -16777216
                )
            )
        }
        if (styledAttrs.hasValue(R.styleable.Banner_backgroundColor)) {
            setBackgroundColor(
                styledAttrs.getColor(
                    R.styleable.Banner_backgroundColor,
                    ContextCompat.getColor(context, R.color.informationalBackground)
                )
            )
        }
        if (styledAttrs.hasValue(R.styleable.Banner_showDismissIcon)) {
            showDismissIcon = styledAttrs.getBoolean(R.styleable.Banner_showDismissIcon, false)
        }
        if (styledAttrs.hasValue(R.styleable.Banner_collapsedLineCount)) {
            collapsedLineCount =
                styledAttrs.getInteger(R.styleable.Banner_collapsedLineCount, collapsedLineCount)
        }
        // Recycling returns the typed array to the shared pool, so it must come after every read.
        styledAttrs.recycle()
    }

    /**
     * Adds a listener that runs once, just before the next draw, when the secondary text has been
     * laid out. If the text needs more than collapsedLineCount lines, the listener relabels the
     * button for the current state and shows it with a toggle click handler. Otherwise the button
     * is hidden unless custom action text keeps it visible. Example: with collapsedLineCount 2 and
     * text that wraps to 4 lines, the button reads "Show more".
     */
    private fun setupCollapsibleText() {
        secondaryTextView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (secondaryTextView.lineCount > collapsedLineCount) {
                    setCollapsed(this@Banner.isCollapsed())
                    updateActionButtonVisibility(true)
                    actionButton.setOnClickListener { onActionButtonClick(actionButtonListener, this@Banner, it) }
                } else {
                    updateActionButtonVisibility(false)
                }
                // Removing itself makes the check one-shot; returning true lets the current draw
                // go ahead.
                secondaryTextView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * Without animation, onShow fires immediately; with animation, it fires when the slide-in
     * ends.
     */
    fun show(animated: Boolean = false) {
        if (animated) {
            animateIn(0L)
        } else {
            setBannerVisibility(VISIBLE)
        }
    }

    /**
     * The banner is measured at the parent's exact width with unspecified height, to learn its
     * full height before it is visible. It then starts shifted up by that height, with a bottom
     * margin of minus that height, so views below it are pulled up too; both values animate back
     * together. Example: height 120 and saved margin 16 give translation -120 to 0 and margin -120
     * to 16 over 180 ms.
     */
    private fun animateIn(startDelay: Long) {
        // The cast requires the banner to be attached to a ViewGroup parent.
        val parent = parent as ViewGroup
        measure(
            MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val startTranslationY = measuredHeight.unaryMinus()
        val params = layoutParams as ViewGroup.MarginLayoutParams
        savedBottomMargin = params.bottomMargin
        val showBannerAnimator = ObjectAnimator.ofFloat(
            this,
            TRANSLATION_Y,
            startTranslationY.toFloat(),
            0F
        )
        params.bottomMargin = startTranslationY
        val viewMargin = savedBottomMargin
        val showViewAnimator = ValueAnimator
            .ofInt(startTranslationY, viewMargin)
            .apply {
                addUpdateListener {
                    params.bottomMargin = it.animatedValue as Int
                    // Each margin step needs a new layout pass for sibling views to move.
                    requestLayout()
                }
            }
        AnimatorSet().apply {
            playTogether(showBannerAnimator, showViewAnimator)
            interpolator = AccelerateDecelerateInterpolator()
            this.startDelay = startDelay
            duration = ANIMATION_DURATION_SHOW_BANNER
            addListener(animatorListener)
        }.start()
    }

    /**
     * Shared by both animations. Its delayed start handler makes the banner visible only for the
     * show animation, since a banner being shown starts hidden.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        private fun onAnimationStarted(banner: Banner, anim: Animator) {
            setAnimating(banner, true)
            if (anim.duration == ANIMATION_DURATION_SHOW_BANNER) {
                banner.visibility = VISIBLE
            }
        }

        override fun onAnimationEnd(anim: Animator) {
            setAnimating(this@Banner, false)
            // After hiding, the banner is removed from layout and its margin and translation are
            // reset, so a later show or layout starts from normal geometry.
            if (anim.duration == ANIMATION_DURATION_HIDE_BANNER) {
                visibility = GONE
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
                    .apply {
                        bottomMargin = getSavedBottomMargin(this@Banner)
                    }
                translationY = 0F
            }
            // isShown is true only when this view and all its ancestors are visible and attached.
            // So a finished hide reports onDismiss, and so does a show inside a hidden parent.
            if (isShown) {
                invokeOnShowFor(this@Banner)
            } else {
                invokeOnDismissFor(this@Banner)
            }
        }

        override fun onAnimationStart(animation: Animator) {
            // The start work waits for the set's start delay, so the banner does not appear before
            // its motion begins.
            postDelayed({ onAnimationStarted(this@Banner, animation) }, animation.startDelay)
        }
    }

    /**
     * Expanding removes the line cap entirely; collapsing restores collapsedLineCount. The
     * callback receives the new state, where true means collapsed.
     */
    private fun toggleCollapsed() {
        if (collapsed) {
            secondaryTextView.maxLines = Int.MAX_VALUE
        } else {
            secondaryTextView.maxLines = collapsedLineCount
        }
        setCollapsed(!collapsed)
        onCollapsibleTextToggle(this, collapsed)
    }

    /**
     * Custom action text keeps the button visible whatever the argument; only without it does
     * visible decide.
     */
    private fun updateActionButtonVisibility(visible: Boolean) {
        if (actionButtonSet) {
            actionButton.visibility = View.VISIBLE
        } else {
            actionButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Joins the title and secondary text with a comma, skipping parts that are hidden. Example:
     * title "Saved" and visible secondary text "Tap to undo" give "Saved,Tap to undo"; with the
     * secondary line hidden, the result is "Saved,".
     */
    private fun updateContentDescription() {
        val sb = StringBuilder()
        if (titleTextView.visibility == View.VISIBLE && title != null) {
            sb.append("$title,")
        }
        if (secondaryTextView.visibility == View.VISIBLE) {
            sb.append(secondaryText)
        }
        contentDescription = sb.toString()
    }

    /**
     * Hides the banner, either animated or at once. The non-animated path fires onDismiss before
     * visibility changes.
     */
    override fun setShown(animated: Boolean) {
        if (animated) {
            animateOut(0L)
        } else {
            setBannerVisibility(GONE)
        }
    }

    /**
     * Does nothing when already collapsed, so onCollapsibleTextToggle fires only on an actual
     * change, and always with true.
     */
    fun collapse() {
        if (collapsed.not()) {
            secondaryTextView.maxLines = collapsedLineCount
            setCollapsed(!collapsed)
            onCollapsibleTextToggle(this, collapsed)
        }
    }

    /**
     * Only the built-in show more/less labels are written; custom action text is left untouched.
     */
    private fun setCollapsed(collapsed: Boolean) {
        this@Banner.collapsed = collapsed
        if (!actionButtonSet) {
            actionButton.text = if (collapsed) "Show more" else "Show less"
        }
    }

    /**
     * Callbacks run before the visibility change, and only for VISIBLE and GONE. INVISIBLE changes
     * visibility without firing either callback.
     */
    fun setBannerVisibility(newVisibility: Int) {
        when (newVisibility) {
            VISIBLE -> invokeOnShow()
            GONE -> invokeOnDismiss()
        }
        visibility = newVisibility
    }

    private fun invokeOnShow() {
        onShow(this)
    }

    private fun invokeOnDismiss() {
        onDismiss(this)
    }

    /**
     * Uses the last measured height without measuring again. Translation runs from 0 to minus that
     * height, while the bottom margin runs from its current value to minus that height, over 160
     * ms; the listener's end handler then resets both.
     */
    private fun animateOut(startDelay: Long) {
        val finalTranslationY = measuredHeight.unaryMinus()
        val params = layoutParams as ViewGroup.MarginLayoutParams
        savedBottomMargin = params.bottomMargin
        val hideBannerAnimator = ObjectAnimator.ofFloat(
            this,
            TRANSLATION_Y,
            0F,
            finalTranslationY.toFloat()
        )

        val hideViewAnimator = ValueAnimator
            .ofInt(params.bottomMargin, finalTranslationY)
            .apply {
                addUpdateListener {
                    params.bottomMargin = it.animatedValue as Int
                    requestLayout()
                }
            }

        AnimatorSet().apply {
            playTogether(hideBannerAnimator, hideViewAnimator)
            interpolator = AccelerateDecelerateInterpolator()
            this.startDelay = startDelay
            duration = ANIMATION_DURATION_HIDE_BANNER
            addListener(animatorListener)
        }.start()
    }


    /**
     * Only visibility is restored; text, type and collapse state come from construction and the
     * setters.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        visibility = state.savedVisibility
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).apply {
            savedVisibility = visibility
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    /**
     * Fields must be read from the parcel in the order writeToParcel writes them, after the base
     * state.
     */
    class SavedState : BaseSavedState {
        var savedVisibility = 0

        constructor(state: Parcelable?) : super(state)

        constructor(parcel: Parcel) : super(parcel) {
            savedVisibility = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(savedVisibility)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    companion object Factory {

        // The shared animator listener tells the show and hide animations apart by their duration.
        private const val ANIMATION_DURATION_SHOW_BANNER = 180L
        private const val ANIMATION_DURATION_HIDE_BANNER = 160L

        /**
         * Builds a banner in code with the default style attribute, then applies the type and line
         * count through their setters.
         */
        fun create(
            context: Context,
            bannerType: Int,
            collapsedLineCount: Int
        ): Banner {
            return Banner(context).apply {
                this.bannerType = bannerType
                this.collapsedLineCount = collapsedLineCount
            }
        }

        /**
         * The caller's listener receives the banner, not the clicked view, and every click also
         * toggles the collapsed state.
         */
        private fun onActionButtonClick(listener: View.OnClickListener?, banner: Banner, view: View) {
            listener?.onClick(banner)
            banner.toggleCollapsed()
        }

        private fun onDismissClick(banner: Banner, view: View) {
            banner.setShown()
        }

        private fun getSavedBottomMargin(banner: Banner): Int {
            return banner.savedBottomMargin
        }

        private fun setAnimating(banner: Banner, animating: Boolean) {
            banner.animating = animating
        }

        private fun invokeOnDismissFor(banner: Banner) {
            banner.invokeOnDismiss()
        }

        private fun invokeOnShowFor(banner: Banner) {
            banner.invokeOnShow()
        }
    }
}
