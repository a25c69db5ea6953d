/*
 * Inflates a two-line list row into itself, looks up its child views lazily, and exposes
 * properties whose setters push values into those children and show or hide them. Property
 * initializers run first, in declaration order, and that includes the inflation. The init block
 * then calls applyAttributes, which assigns each property from XML or style attributes, so the
 * setters run in that method's order. Title, subtitle, detail and section-description setters all
 * rebuild the row's content description through updateContentDescription. Extra end-side controls
 * are appended to a LinearLayout, each followed by a Space.
 */
package com.cydevex.designsystem.library.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.cydevex.designsystem.R
import com.cydevex.designsystem.library.components.BadgeTextView
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextLink
import com.cydevex.designsystem.library.components.UserAvatar
import com.cydevex.designsystem.library.extensions.dpToPx
import com.cydevex.designsystem.library.extensions.selectableBackgroundResId
import com.cydevex.designsystem.library.extensions.themeColorResId
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import unnamed.AvatarHolder
import unnamed.RippleHelper

/**
 * A [ConstraintLayout] containing item list information for two lines of text
 */
open class DoubleLineListItem @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.doubleLineListItemStyle
) : ConstraintLayout(viewContext, attrs, defStyleAttr), AvatarHolder {

    /**
     * Runs during property initialization, so an overriding layoutId getter is called before any
     * subclass state exists. With a non-null root, inflate returns the root, so this holds the
     * item itself.
     */
    var view: View = inflate(context, layoutId, this)
    /**
     * Constructor parameters cannot be read from member functions, so applyAttributes uses this
     * copy.
     */
    private val defaultStyleAttr: Int = defStyleAttr
    private val avatarContainerView: UserAvatar? by lazy { view.findViewById(R.id.avatarContainer) }
    override fun getAvatarContainer(): UserAvatar? = avatarContainerView
    /**
     * The nullable lookups let a layout omit these ids, and the setters then do nothing. Title and
     * subTitle are non-null types, so any layout used here must contain those ids or the first
     * access fails.
     */
    private val shapeableImageViewView: ShapeableImageView? by lazy { view.findViewById(R.id.shapeableImageView) }
    override fun getShapeableImageView(): ShapeableImageView? = shapeableImageViewView
    val endIconImageView: AppCompatImageView? by lazy { view.findViewById(R.id.endIcon) }
    val titleTextView: TextView by lazy { view.findViewById(R.id.title) }
    val subTitleTextView: TextView by lazy { view.findViewById(R.id.subTitle) }
    val detailTextView: TextView? by lazy { view.findViewById(R.id.detail) }
    val detailTextViewSecondary: TextView? by lazy { view.findViewById(R.id.detailSecondary) }
    val actionTextLink: CompassTextLink? by lazy { view.findViewById(R.id.actionTextLink) }
    val startIconImageView: AppCompatImageView? by lazy { view.findViewById(R.id.startIcon) }
    val secondaryStartIconImageView: AppCompatImageView? by lazy { view.findViewById(R.id.secondaryStartIcon) }
    val notificationDotView: View? by lazy { view.findViewById(R.id.notificationDot) }
    val badgeText: BadgeTextView? by lazy { view.findViewById(R.id.badgeText) }

    /**
     * Null, zero and negative values hide the badge. For example, 3 shows a count of 3, while the
     * attribute default of 0 hides it.
     */
    open var badgeNumber: Int? = null
        set(value) {
            field = value
            value?.takeIf { it > 0 }?.also {
                badgeText?.apply {
                    badgeCount = it
                    visibility = View.VISIBLE
                }
            } ?: run {
                badgeText?.visibility = View.GONE
            }
        }

    /**
     * A non-null view replaces everything in the container. Null only hides the container and
     * leaves its old children in place.
     */
    var avatarView: View? = null
        set(value) {
            field = value
            value?.let {
                avatarContainer?.removeAllViews()
                avatarContainer?.addView(it)
            }
            avatarContainer?.isVisible = value != null
        }

    /**
     * Both branches overwrite the title and subtitle appearances, so setting false also discards
     * any custom appearance set earlier.
     */
    var toggleListStyle: Boolean = false
        set(value) {
            field = value
            val titleStyle: Int
            val subTitleStyle: Int

            if (value) {
                titleStyle = R.style.toggleListItemTitle
                subTitleStyle = R.style.toggleListItemSubtitle
            } else {
                titleStyle = R.style.listItemTitle
                subTitleStyle = R.style.listItemSubtitle
            }
            titleTextAppearance = titleStyle
            subTitleTextAppearance = subTitleStyle
        }

    /**
     * Small mode gives a 24dp square with 24dp start and 8dp end margins. Otherwise the image is
     * 40dp with a 16dp start margin. The cast requires the image to be laid out by a
     * ConstraintLayout.
     */
    open var isSquareImageSmall: Boolean = false
        set(value) {
            field = value
            shapeableImageView?.let {
                val params = it.layoutParams as LayoutParams
                if (value) {
                    params.marginStart = dpToPx(context, 24)
                    params.marginEnd = dpToPx(context, 8)
                    params.width = dpToPx(context, 24)
                    params.height = dpToPx(context, 24)
                } else {
                    params.marginStart = dpToPx(context, 16)
                    params.marginEnd = dpToPx(context, 0)
                    params.width = dpToPx(context, 40)
                    params.height = dpToPx(context, 40)
                }
                // Reassigning the params is what makes the view pick up the new size and margins.
                it.layoutParams = params
            }
        }

    /**
     * Each of the three section descriptions overrides one part of the text built by
     * updateContentDescription. Null falls back to that part's default.
     */
    open var startSectionDescription: String? = null
        set(value) {
            field = value
            updateContentDescription()
        }

    open var middleSectionDescription: String? = null
        set(value) {
            field = value
            updateContentDescription()
        }

    open var endSectionDescription: String? = null
        set(value) {
            field = value
            updateContentDescription()
        }

    var endIconContentDescription: String? = null
        set(value) {
            field = value
            endIconImageView?.contentDescription = endIconContentDescription
        }

    /**
     * Used when middleSectionDescription is null. For example, title "Inbox" with subTitle null
     * gives "Inbox, , ".
     */
    open val defaultMiddleSectionDescription
        get() = "${title ?: ""}, ${subTitle ?: ""}, "

    var showNotificationDot: Boolean = false
        set(value) {
            field = value
            notificationDotView?.isVisible = value
        }

    /**
     * The initial value is only stored. The tint is not applied until the setter runs, which
     * applyAttributes does.
     */
    open var startIconColor: Int = ContextCompat.getColor(
        context,
        R.color.defaultIconColor
    )
        set(value) {
            field = value
            startIconImageView?.imageTintList =
                ColorStateList.valueOf(startIconColor)
        }

    var endIconColor: Int = ContextCompat.getColor(
        context,
        themeColorResId(context, R.attr.colorControlNormal)
    )
        set(value) {
            field = value
            endIconImageView?.imageTintList = ColorStateList.valueOf(endIconColor)
        }

    /**
     * The title stays visible even when empty, unlike subTitle and detail.
     */
    open var title: CharSequence? = ""
        set(value) {
            field = value
            titleTextView.text = value
            updateContentDescription()
        }

    var titleTextAppearance: Int = R.style.listItemTitle
        set(value) {
            field = value
            TextViewCompat.setTextAppearance(titleTextView, value)
        }

    /**
     * Null leaves the text unchanged. Only the text view is updated, so the title property and the
     * content description keep their previous values.
     */
    var titleResource: Int? = null
        set(value) {
            field = value
            value?.also {
                titleTextView.text = resources.getText(it)
            }
        }

    var subTitle: CharSequence? = ""
        set(value) {
            field = value
            subTitleTextView.text = value
            // Null or empty text sets the view to GONE, which removes its space from the layout.
            subTitleTextView.isVisible = !value.isNullOrEmpty()
            updateContentDescription()
        }

    var subTitleTextAppearance: Int = R.style.listItemSubtitle
        set(value) {
            field = value
            TextViewCompat.setTextAppearance(subTitleTextView, value)
        }

    var detail: CharSequence? = ""
        set(value) {
            field = value
            detailTextView?.text = value
            detailTextView?.isVisible = !value.isNullOrEmpty()
            updateContentDescription()
        }

    var detailSecondary: CharSequence? = ""
        set(value) {
            field = value
            detailTextViewSecondary?.text = value
            detailTextViewSecondary?.isVisible = !value.isNullOrEmpty()
            updateContentDescription()
        }

    /**
     * Action text is not included in the content description.
     */
    var actionText: CharSequence? = ""
        set(value) {
            field = value
            actionTextLink?.text = value
            actionTextLink?.isVisible = !value.isNullOrEmpty()
        }

    var subtitleResource: Int? = null
        set(value) {
            field = value
            value?.also {
                // Visibility follows the resolved text, so an empty string resource hides the
                // subtitle.
                val text = resources.getText(it)
                subTitleTextView.apply {
                    this.text = text
                    isVisible = text.isNotEmpty()
                }
            }
        }

    /**
     * Null hides the icon. A resource id of 0, the attribute default, is still passed to
     * setImageResource, and the icon is then hidden because 0 is not greater than 0.
     */
    open var startIcon: Int? = null
        set(value) {
            field = value
            value?.let {
                startIconImageView?.apply {
                    setImageResource(value)
                    isVisible = value > 0
                }
            } ?: run {
                startIconImageView?.isVisible = false
            }
        }

    var secondaryImageStartIcon: Int? = null
        set(value) {
            field = value
            value?.let {
                secondaryStartIconImageView?.apply {
                    setImageResource(value)
                    isVisible = value > 0
                }
            } ?: run {
                secondaryStartIconImageView?.isVisible = false
            }
        }

    var endIconResource: Int? = null
        set(value) {
            field = value
            value?.let {
                endIconImageView?.apply {
                    setImageResource(value)
                    isVisible = value > 0
                }
            } ?: run {
                endIconImageView?.isVisible = false
            }
        }

    /**
     * True adds the theme's selectable background to the end icon. False does not remove a
     * background that was added earlier.
     */
    var iconClickable: Boolean = false
        set(value) {
            field = value
            if (value) {
                endIconImageView?.setBackgroundResource(selectableBackgroundResId(context))
            }
        }

    var enableTwoLineForSubtitle : Boolean = false
        set(value){
            field = value
            // Raises the subtitle line limit from 1 to 2. Text that still does not fit is handled
            // by the TextView's own ellipsize setting.
            subTitleTextView.maxLines = if(value){
                2
            }else{
                1
            }
        }

    val endItemsParentLayout: LinearLayout by lazy { view.findViewById(R.id.endItemsParentLayout) }

    /**
     * The ContextThemeWrapper applies the circularButton style to the new button. The button is a
     * square whose side is the circularButtonSize dimension in pixels. The default gap after it
     * comes from the endButtonSpace dimension.
     */
    fun addCircularButton(
        iconResource: Int,
        clickListener: OnClickListener,
        endButtonSpace: Int = resources.getDimension(R.dimen.endButtonSpace).toInt(),
        contentDescription: String? = null
    ) {
        val contextWrapper = ContextThemeWrapper(context, R.style.circularButton)
        val button = CompassMaterialButton(contextWrapper)
        val size = context.resources.getDimensionPixelSize(R.dimen.circularButtonSize)
        val buttonLayoutParams =
            ConstraintLayout.LayoutParams(size, size)
        button.apply {
            this.contentDescription = contentDescription
            layoutParams = buttonLayoutParams
            setIconResource(iconResource)
            setOnClickListener(clickListener)
        }
        addEndIconView(button, endButtonSpace)
    }

    /**
     * Views appear in call order, and each one is followed by a Space of the given width in
     * pixels. The last added view therefore also has a trailing gap.
     */
    fun addEndIconView(view: View, width: Int) {
        endItemsParentLayout.addView(view)
        val space = Space(context)
        space.minimumWidth = width
        endItemsParentLayout.addView(space)
    }

    /**
     * Anchors the title's bottom to the parent and clears its top margin. applyAttributes calls
     * this only when the resetTitleConstraints attribute is true.
     */
    internal fun resetTitleConstraints() {
        val params = titleTextView.layoutParams as LayoutParams
        params.bottomToBottom = LayoutParams.PARENT_ID
        params.topMargin = 0
        titleTextView.layoutParams = params
    }

    open val layoutId: Int
        @LayoutRes
        get() {
            return R.layout.view_listitem_doubleline
        }

    /**
     * Runs after every property initializer above, so all setters called from applyAttributes can
     * rely on the inflated view.
     */
    init {
        applyAttributes(attrs)

        if (isClickable) {
            RippleHelper.applyRipple(this)
        }
        // The background color is set after the ripple step.
        this.setBackgroundColor(resources.getColor(R.color.listItemBackground))

        // Gives all four corners of the square image the same rounded radius from
        // squareImageCornerRadius.
        shapeableImageView?.apply {
            shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, resources.getDimension(R.dimen.squareImageCornerRadius))
                .build()
        }
    }

    /**
     * Apply the attributes to the view
     */
    fun applyAttributes(attrs: AttributeSet?) {
        // The defStyleAttr given to the constructor is used as the default style attribute, so
        // values come from the XML attributes, that themed style and the theme.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DoubleLineListItem,
            defaultStyleAttr, 0
        )

        // getString returns null for an absent attribute, so title and subTitle become null and
        // the subtitle is hidden. Each text setter rebuilds the content description, and only the
        // last rebuild in this method remains.
        title = a.getString(R.styleable.DoubleLineListItem_title)
        subTitle = a.getString(R.styleable.DoubleLineListItem_subTitle)
        if (a.hasValue(R.styleable.DoubleLineListItem_titleTextAppearance)) {
            titleTextAppearance =
                a.getResourceId(R.styleable.DoubleLineListItem_titleTextAppearance, R.style.listItemTitle)
        }

        if (a.hasValue(R.styleable.DoubleLineListItem_subTitleTextAppearance)) {
            subTitleTextAppearance = a.getResourceId(R.styleable.DoubleLineListItem_subTitleTextAppearance, R.style.listItemSubtitle)
        }

        // This comes after the appearance attributes, so when toggleListStyle is set it overrides
        // the titleTextAppearance and subTitleTextAppearance attributes.
        if (a.hasValue(R.styleable.DoubleLineListItem_toggleListStyle)) {
            toggleListStyle = a.getBoolean(R.styleable.DoubleLineListItem_toggleListStyle, false)
        }

        detail = a.getString(R.styleable.DoubleLineListItem_detail)
        detailSecondary = a.getString(R.styleable.DoubleLineListItem_detailSecondary)
        actionText = a.getString(R.styleable.DoubleLineListItem_actionText)
        // The 0 default is routed into the icon setters, which then hide the icons.
        startIcon = a.getResourceId(R.styleable.DoubleLineListItem_startIcon, 0)
        secondaryImageStartIcon = a.getResourceId(R.styleable.DoubleLineListItem_secondaryImageStartIcon, 0)
        endIconResource = a.getResourceId(R.styleable.DoubleLineListItem_endIcon, 0)
        startIconColor = a.getInteger(
            R.styleable.DoubleLineListItem_startIconColor,
            resources.getColor(R.color.defaultIconColor)
        )

        endIconColor = a.getColor(
            R.styleable.DoubleLineListItem_endIconColor,
            ContextCompat.getColor(
                context,
                themeColorResId(
                    context,
                    R.attr.colorControlNormal
                )
            )
        )

        // These three booleans are always assigned, so their setters run even when the attributes
        // are absent.
        iconClickable = a.getBoolean(R.styleable.DoubleLineListItem_iconClickable, false)
        showNotificationDot = a.getBoolean(R.styleable.DoubleLineListItem_showNotificationDot, false)
        enableTwoLineForSubtitle = a.getBoolean(R.styleable.DoubleLineListItem_enableTwoLineForSubtitle, false)
        // An absent attribute gives 0, which hides the badge.
        badgeNumber = a.getInteger(R.styleable.DoubleLineListItem_badgeNumber, 0)

        // The elvis fallback keeps the current value, null after construction, when the attribute
        // is absent.
        startSectionDescription =
            a.getString(R.styleable.DoubleLineListItem_startSectionDescription) ?: startSectionDescription
        middleSectionDescription =
            a.getString(R.styleable.DoubleLineListItem_middleSectionDescription) ?: middleSectionDescription
        endSectionDescription = a.getString(R.styleable.DoubleLineListItem_endSectionDescription) ?: endSectionDescription
        endIconContentDescription = a.getString(R.styleable.DoubleLineListItem_endIconContentDescription) ?: endIconContentDescription
        if (a.getBoolean(R.styleable.DoubleLineListItem_resetTitleConstraints, false)) resetTitleConstraints()

        //Avatar
        val avatarUrl = a.getString(R.styleable.DoubleLineListItem_avatarUrl)
        val avatarInitials = a.getString(R.styleable.DoubleLineListItem_avatarName)
        // Either attribute alone is enough to show the avatar. Missing initials are passed as an
        // empty string.
        if (avatarUrl != null || avatarInitials != null) {
            showAvatar(avatarUrl, avatarInitials ?: "", null, null)
        }

        //Square image
        val squareImage = a.getDrawable(R.styleable.DoubleLineListItem_squareImage)
        val squareImageContentDescription = a.getString(R.styleable.DoubleLineListItem_squareImageContentDescription)
        // Read before showSquareImage so that the size and margins are set before the image is
        // shown.
        isSquareImageSmall = a.getBoolean(R.styleable.DoubleLineListItem_squareImageSmall, isSquareImageSmall)
        if (squareImage != null || squareImageContentDescription != null) {
            showSquareImage(squareImageContentDescription, squareImage, R.color.squareImagePlaceholder)
        }

        // The TypedArray must not be read after recycle, so every lookup comes before it.
        a.recycle()
    }

    /**
     * Builds the text from three sections, each followed by ", ". A null section falls back to a
     * default: title and subtitle for the middle, detail and detailSecondary for the end. For
     * example, with all sections null, title "Inbox", an empty subtitle, detail "5m" and
     * detailSecondary null, the result is "Inbox, , 5m, , ".
     */
    fun updateContentDescription() {
        val contentDescription = StringBuilder("")

        startSectionDescription?.also {
            contentDescription.append("$it, ")
        }
        middleSectionDescription?.also {
            contentDescription.append("$it, ")
        }
            ?: run { contentDescription.append(defaultMiddleSectionDescription) }
        endSectionDescription?.also {
            contentDescription.append("$it, ")
        }
            ?: run { contentDescription.append("${detail ?: ""}, ${detailSecondary ?: ""}, ") }

        this.setContentDescription(contentDescription.toString())
    }

    /**
     * Makes the avatar container visible even when no avatar view has been set.
     */
    fun setAvatarPlaceHolder() {
        avatarContainer?.setPlaceholder()
        avatarContainer?.isVisible = true
    }

    /**
     * Keeps the ripple in step with the clickable state. Below API level M, turning clickable off
     * leaves the foreground as it was.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        if (clickable) {
            RippleHelper.applyRipple(this)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.foreground = null
        }
    }

    /**
     * Because view is the item itself, this listener covers the whole row.
     */
    fun setItemClickListener(clickListener: View.OnClickListener) {
        this.view.setOnClickListener(clickListener)
    }

    /**
     * Does nothing if the layout has no end icon. setStartIconClickListener likewise does nothing
     * without a start icon.
     */
    fun setEndIconClickListener(clickListener: View.OnClickListener) {
        endIconImageView?.setOnClickListener(clickListener)
    }

    open fun setStartIconClickListener(clickListener: View.OnClickListener) {
        startIconImageView?.setOnClickListener(clickListener)
    }
}
