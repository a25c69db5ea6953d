/*
 * Builds a one-line list row: it inflates a layout into itself, finds the title, icon, badge,
 * avatar and square-image children by id on first use, and drives them through property setters.
 * During construction, applyAttributes passes each styled XML attribute through the matching
 * setter, so the setters hold nearly all of the logic. The end slot is one child built in code.
 * Changing endItemType replaces that view, and the text, color, clickability and listener setters
 * then cast endItem by the current type. The title, end-text and section-description setters
 * rebuild the content description.
 */
package com.cydevex.designsystem.library.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.cydevex.designsystem.R
import com.cydevex.designsystem.library.components.BadgeTextView
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextLink
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.components.UserAvatar
import com.cydevex.designsystem.library.extensions.colorFromAttr
import com.cydevex.designsystem.library.extensions.dpToPx
import com.cydevex.designsystem.library.extensions.rippleBackground
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import unnamed.AvatarHolder
import unnamed.RippleHelper

/**
 * The constructor runs property initializers in order, including the layout inflation, before the
 * init block calls applyAttributes, so every setter it calls can reach inflated children.
 */
open class SingleLineListItem @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.singleLineListItemStyle
) : ConstraintLayout(viewContext, attrs, defStyleAttr), AvatarHolder {

    /**
     * Besides the title view, it refreshes contentDescription, because the title stands in for the
     * middle section when no middle description is set.
     */
    open var title: CharSequence? = ""
        set(title) {
            field = title
            titleTextView.text = title
            updateContentDescription()
        }

    /**
     * Assigning the current type again does nothing, so the existing end view and its text
     * survive; only a real change tears down and rebuilds the end view.
     */
    var endItemType: EndItemType = EndItemType.NONE
        set(endItemType) {
            if (endItemType != field) {
                field = endItemType
                createEndItemView(endItemType)
            }
        }

    /**
     * Only createEndItemView assigns it; it is null for NONE and BADGE, and otherwise its runtime
     * class matches endItemType, which the casts in the setters below rely on.
     */
    var endItem: View? = null
        private set

    var endItemText: CharSequence? = ""
        set(text) {
            field = text
            // The stored text is kept even for NONE and BADGE, so a later type change to BUTTON or
            // TEXTLINK picks it up in createEndItemView; TEXT and ICON only get it from this
            // setter.
            when (endItemType) {
                EndItemType.ICON -> {
                    val imageView = endItem as AppCompatImageView
                    // For ICON, the text is treated as a drawable resource name and resolved to an
                    // id in this app's package, so "ic_star" loads R.drawable.ic_star;
                    // getIdentifier yields 0 for an unknown name.
                    imageView.setImageResource(resources.getIdentifier(endItemText.toString(), "drawable", context.packageName))
                }
                EndItemType.BUTTON -> {
                    val button = endItem as CompassMaterialButton
                    button.setText(text)
                }
                EndItemType.TEXT -> {
                    val textView = endItem as CompassTextView
                    textView.setText(text)
                }
                EndItemType.TEXTLINK -> {
                    val textView = endItem as CompassTextLink
                    textView.setText(text)
                }
                else -> {
                }
            }
            updateContentDescription()
        }

    /**
     * In pixels; it is only read when a TEXT end view is built, so changing it later does not
     * affect an existing end view.
     */
    var endItemTextMaxWidth = dpToPx(context, 120)

    /**
     * The setter tints an ICON or colors BUTTON and TEXT views; TEXTLINK, NONE and BADGE only
     * store the value, which ICON creation reads later as its tint.
     */
    var endItemTextColor = colorFromAttr(context, android.R.attr.textColorPrimary)
        set(value) {
            field = value
            when (endItemType) {
                EndItemType.ICON -> (endItem as AppCompatImageView).imageTintList = ColorStateList.valueOf(value)
                EndItemType.BUTTON -> (endItem as CompassMaterialButton).setTextColor(value)
                EndItemType.TEXT -> (endItem as CompassTextView).setTextColor(value)
                else -> {
                }
            }
        }

    /**
     * Kept so that each end view createEndItemView builds later gets the same listener.
     */
    private var endItemClickListener: OnClickListener? = null

    fun setEndItemClickListener(clickListener: OnClickListener) {
        endItemClickListener = clickListener
        endItem?.setOnClickListener(clickListener)
    }

    /**
     * Only ICON and TEXT end views react. Turning it off clears clickability but leaves any ripple
     * background set earlier in place.
     */
    var endTextClickable = false
        set(clickable) {
            field = clickable
            when (endItemType) {
                EndItemType.ICON -> {
                    val imageView = endItem as AppCompatImageView
                    imageView.isClickable = clickable
                    if (clickable) {
                        imageView.setBackgroundResource(rippleBackground(context))
                    }
                }
                EndItemType.TEXT -> {
                    val textView = endItem as CompassTextView
                    textView.isClickable = clickable
                    if (clickable) {
                        textView.setBackgroundResource(rippleBackground(context))
                    }
                }
                else -> {
                }
            }
        }

    /**
     * Routes through endIcon, so false hides the end icon entirely rather than restoring an icon
     * from XML.
     */
    var showChevron = false
        set(value) {
            field = value
            endIcon = if (value) R.drawable.ic_chevron_right else null
        }

    /**
     * Treated as pixels and truncated to Int, e.g. 24.7f gives 24px; the initial 12f is never
     * pushed to the views because initializers bypass the setter.
     */
    var iconSize = 12f
        set(value) {
            field = value

            val iconSize = value.toInt()
            startIconImageView?.updateLayoutParams {
                width = iconSize
                height = iconSize
            }

            if (endItemType == EndItemType.ICON) {
                (endItem as AppCompatImageView).updateLayoutParams {
                    width = iconSize
                    height = iconSize
                }
            }
        }

    /**
     * The initializer does not run the setter, so the start icon stays untinted until this
     * property is assigned, which applyAttributes always does.
     */
    open var startIconColor = resources.getColor(R.color.iconPrimary)
        set(value) {
            field = value
            startIconImageView?.imageTintList = ColorStateList.valueOf(startIconColor)
        }

    /**
     * Null, or a layout without a start icon, hides the view. The XML default of 0 still calls
     * setImageResource(0) and then hides the view.
     */
    open var startIcon: Int? = null
        set(value) {
            field = value
            if (value == null || startIconImageView == null) {
                startIconImageView?.visibility = View.GONE
            } else {
                startIconImageView?.setImageResource(value)
                startIconImageView?.visibility = if (value > 0) View.VISIBLE else View.GONE
            }
        }

    /**
     * Unlike startIcon, 0 skips setImageResource and just hides the view, so the previous image
     * stays loaded but invisible.
     */
    var endIcon: Int? = null
        set(value) {
            field = value
            if (value == null || endIconImageView == null) {
                endIconImageView?.visibility = View.GONE
            } else {
                if (value > 0) {
                    endIconImageView?.setImageResource(value)
                }
                endIconImageView?.visibility = if (value > 0) View.VISIBLE else View.GONE
            }
        }

    /**
     * -1 means no drawable color; any other value is applied to the title together with the
     * current drawablePadding, so the padding must be set first, as applyAttributes does.
     */
    var drawableColor = -1
        set(value) {
            field = value
            if (value != -1) {
                titleTextView.setTextDrawable(value)
                titleTextView.compoundDrawablePadding = drawablePadding
            }
        }

    /**
     * Plain stored values: changing drawablePadding afterwards does not move an already drawn
     * title drawable, and nothing in this class reads drawableIcon after storing it.
     */
    var drawablePadding = 0
    var drawableIcon: Int? = null

    /**
     * This runs during the base-class part of construction, so a subclass override of layoutId is
     * called before that subclass's own fields exist and must not depend on them.
     */
    var view: View = View.inflate(context, layoutId, this)
    /**
     * Lazy lookups resolve against the inflated view on first access; the nullable ones tolerate
     * layouts that lack that child.
     */
    val titleTextView: CompassTextView by lazy { view.findViewById<CompassTextView>(R.id.title) }
    val startIconImageView: AppCompatImageView? by lazy { view.findViewById<AppCompatImageView>(R.id.startIcon) }
    val endIconImageView: AppCompatImageView? by lazy { view.findViewById<AppCompatImageView>(R.id.endIcon) }

    open var startSectionDescription: String? = null
        set(startSectionDescription) {
            field = startSectionDescription
            updateContentDescription()
        }
    open var middleSectionDescription: String? = null
        set(middleSectionDescription) {
            field = middleSectionDescription
            updateContentDescription()
        }
    open var endSectionDescription: String? = null
        set(endSectionDescription) {
            field = endSectionDescription
            updateContentDescription()
        }

    // Badging Related Views/Params
    val badgeText: BadgeTextView? by lazy { view.findViewById<BadgeTextView>(R.id.badgeText) }
    /**
     * The badge shows only for a positive count while endItemType is BADGE; because the check runs
     * only here, a later type change does not re-evaluate badge visibility.
     */
    open var badgeNumber: Int? = null
        set(badgeNumber) {
            field = badgeNumber

            if (badgeNumber == null || endItemType != EndItemType.BADGE || badgeNumber <= 0) {
                badgeText?.visibility = View.GONE
            } else {
                badgeText?.badgeCount = badgeNumber
                badgeText?.visibility = View.VISIBLE
            }
        }

    // Avatar Properties
    private val avatarContainerView: UserAvatar? by lazy { view.findViewById<UserAvatar>(R.id.avatarContainer) }
    /**
     * These getters satisfy AvatarHolder by exposing the lazily found avatar container and square
     * image, either of which is null if the layout lacks it.
     */
    override fun getAvatarContainer(): UserAvatar? = avatarContainerView
    private val shapeableImageViewView: ShapeableImageView? by lazy {
        view.findViewById<ShapeableImageView>(R.id.shapeableImageView)
    }
    override fun getShapeableImageView(): ShapeableImageView? = shapeableImageViewView

    var avatarView: View? = null
        set(view) {
            field = view
            // A non-null view replaces all children of the container. Null keeps the old children,
            // but the container is hidden because visibility follows the stored avatarView.
            avatarContainer?.let { container ->
                view?.let { v ->
                    container.removeAllViews()
                    container.addView(v)
                }
                container.visibility = if (avatarView == null) GONE else VISIBLE
            }
        }

    // Switches the square image between the small (24dp) and the regular (40dp) layout
    open var squareImageSmall = false
        set(value) {
            field = value
            // Layouts without the square image make this a no-op, apart from storing the flag.
            val imageView = shapeableImageView ?: return
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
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
            // Reassigning the params, rather than only mutating them, makes the image request a
            // new layout with the new size and margins.
            imageView.layoutParams = params
        }

    open val layoutId: Int
        get() {
            return R.layout.view_listitem_singleline
        }

    init {
        // Attributes are applied before the ripple check and background, so those last two steps
        // win over anything the setters changed on this view itself.
        applyAttributes(attrs)
        if (isClickable) {
            RippleHelper.applyRipple(this)
        }

        this.setBackgroundColor(resources.getColor(R.color.listItemBackground))
        // Rounds all four corners of the square image by the design-system radius; it is skipped
        // when the layout has no such view.
        shapeableImageView?.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, resources.getDimension(R.dimen.squareImageCornerRadius))
            .build()
    }

    /**
     * Foreground only exists on View from API 23, so on older versions disabling clicks leaves
     * whatever RippleHelper applied in place.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        if (clickable) {
            RippleHelper.applyRipple(this)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = null
            }
        }
    }

    fun applyAttributes(attrs: AttributeSet?) {
        // The default-style arguments are 0, so only the XML attributes and the theme supply
        // values here; the defStyleAttr given to the constructor is not consulted.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SingleLineListItem, 0, 0)
        title = a.getString(R.styleable.SingleLineListItem_title)
        startIcon = a.getResourceId(R.styleable.SingleLineListItem_startIcon, 0)

        showChevron = a.getBoolean(R.styleable.SingleLineListItem_showChevron, false)
        // Re-derives endIcon after showChevron, so the XML endIcon is used only when the chevron
        // is off.
        endIcon = if (showChevron) R.drawable.ic_chevron_right else a.getResourceId(R.styleable.SingleLineListItem_endIcon, 0)

        endItemTextMaxWidth = a.getDimensionPixelSize(R.styleable.SingleLineListItem_endItemTextMaxWidth, endItemTextMaxWidth)
        // The type must be set before the text, color, clickability and badge below, because those
        // setters act on the end view this call creates.
        endItemType = EndItemType.parse(a.getString(R.styleable.SingleLineListItem_endItemType) ?: "")
        endItemText = a.getString(R.styleable.SingleLineListItem_endItemText)
        startIconColor = a.getInteger(R.styleable.SingleLineListItem_startIconColor, resources.getColor(R.color.iconPrimary))
        endTextClickable = a.getBoolean(R.styleable.SingleLineListItem_endTextClickable, false)
        // Missing attribute gives 0, which hides the badge.
        badgeNumber = a.getInteger(R.styleable.SingleLineListItem_badgeNumber, 0)

        // Coloring happens after creation, so this XML or default color replaces the fixed
        // end-text color createEndItemView gave a TEXT view.
        val defaultTextColor = if (endItemType == EndItemType.ICON) colorFromAttr(context, android.R.attr.textColorPrimary) else resources.getColor(R.color.endItemText)
        endItemTextColor = a.getColor(R.styleable.SingleLineListItem_endItemTextColor, defaultTextColor)
        drawablePadding = a.getDimension(R.styleable.SingleLineListItem_drawablePadding, 0f).toInt()
        drawableIcon = a.getInt(R.styleable.SingleLineListItem_drawableIcon, -1)
        // Set after drawablePadding so the title drawable gets the XML padding.
        drawableColor = a.getColor(R.styleable.SingleLineListItem_drawableColor, -1)
        startSectionDescription = a.getString(R.styleable.SingleLineListItem_startSectionDescription) ?: startSectionDescription
        middleSectionDescription = a.getString(R.styleable.SingleLineListItem_middleSectionDescription) ?: middleSectionDescription
        endSectionDescription = a.getString(R.styleable.SingleLineListItem_endSectionDescription) ?: endSectionDescription

        val initials1 = a.getString(R.styleable.SingleLineListItem_avatarText1)
        val initials2 = a.getString(R.styleable.SingleLineListItem_avatarText2)
        // Either initial is enough to show the avatar; a missing second initial is passed as an
        // empty string.
        if (initials1 != null || initials2 != null) {
            showAvatar(initials1, initials2 ?: "", null, null)
        }

        val drawableImage = a.getDrawable(R.styleable.SingleLineListItem_squareImageDrawable)
        val imageText = a.getString(R.styleable.SingleLineListItem_squareImageText)

        // Sized before showSquareImage runs, so the image appears at the requested size.
        squareImageSmall = a.getBoolean(R.styleable.SingleLineListItem_squareImageSmall, squareImageSmall)

        if (drawableImage != null || imageText != null) {
            showSquareImage(imageText, drawableImage, R.color.squareImagePlaceholder)
        }

        // The TypedArray is returned to the pool once all values have been read; it must not be
        // used after this.
        a.recycle()
    }

    /**
     * Joins present sections with ", ": e.g. start "Photo", no middle, title "Inbox", no end
     * description and a TEXT end view showing "3" gives "Photo, Inbox, 3".
     */
    fun updateContentDescription() {
        var contentDescription = ""
        if (startSectionDescription != null) {
            contentDescription += "$startSectionDescription, "
        }

        if (middleSectionDescription != null) {
            contentDescription += "$middleSectionDescription, "
        } else {
            // The title is used only when no middle description exists, so setting one hides the
            // visible title from accessibility.
            contentDescription += "$title, "
        }

        val endItem = endItem
        if (endSectionDescription != null) {
            contentDescription += "$endSectionDescription, "
        } else if (endItem != null && endItemType == EndItemType.TEXT && endItem is CompassTextView) {
            contentDescription += endItem.text
        }

        this.contentDescription = contentDescription
    }

    /**
     * Called from the endItemType setter on each change; the new view is anchored to the left of
     * the end icon and centered vertically in the parent with 16dp side margins.
     */
    fun createEndItemView(type: EndItemType) {
        // Remove existing view if it exists.
        val previous: View? = endItem
        if (previous != null) {
            removeView(previous)
        }

        // We're constructing the layout params programatically.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.endToStart = R.id.endIcon
        params.topToTop = 0
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.marginStart = dpToPx(context, 16)
        params.marginEnd = dpToPx(context, 16)
        params.width = LayoutParams.WRAP_CONTENT

        val view = when (type) {
            EndItemType.ICON -> {
                val endItemImageView = AppCompatImageView(context)
                val padding = dpToPx(endItemImageView.context, 8)
                endItemImageView.setPadding(padding, padding, padding, padding)
                // Icons use 8dp padding and an 8dp end margin, so the visible gap stays close to
                // the 16dp used for other types while the touch area grows.
                params.marginEnd = dpToPx(endItemImageView.context, 8)
                endItemImageView.imageTintList = ColorStateList.valueOf(endItemTextColor)
                endItemImageView
            }
            EndItemType.BUTTON -> {
                val buttonContextThemeWrapper = ContextThemeWrapper(context, R.style.Compass_Button_Small)
                val buttonView = CompassMaterialButton(buttonContextThemeWrapper)
                params.height = dpToPx(buttonView.context, 36)
                buttonView.text = endItemText
                buttonView
            }
            EndItemType.TEXT -> {
                val endItemTextView = CompassTextView(context)
                endItemTextView.setTextAppearance(
                    endItemTextView.context,
                    R.style.Compass_TextAppearance_BodyS_Primary
                )
                // This fixed color is what a TEXT end view shows until endItemTextColor is
                // assigned again.
                endItemTextView.setTextColor(endItemTextView.context.resources.getColor(R.color.endItemText))
                params.matchConstraintMaxWidth = endItemTextMaxWidth
                endItemTextView.ellipsize = TextUtils.TruncateAt.END
                endItemTextView.maxLines = 1
                endItemTextView
            }
            EndItemType.TEXTLINK -> {
                val endItemTextView = CompassTextLink(context)
                params.height = endItemTextView.resources.getDimensionPixelSize(R.dimen.textlink_height)
                endItemTextView.text = endItemText
                endItemTextView
            }
            EndItemType.NONE, EndItemType.BADGE -> null
        }
        // Stored even when null so that later setters see no end view for NONE and BADGE.
        endItem = view
        if (view != null) {
            // The shared id lets XML constraints in the inflated layout refer to whichever end
            // view currently exists.
            view.id = R.id.endItem
            view.layoutParams = params
            // Reattaches the stored listener, which may be null, so a listener set earlier
            // survives a change of end type.
            view.setOnClickListener(endItemClickListener)
            addView(view)
        }
    }

    /**
     * Does nothing when the layout has no start icon.
     */
    open fun setStartIconClickListener(clickListener: OnClickListener) {
        startIconImageView?.setOnClickListener(clickListener)
    }
}
