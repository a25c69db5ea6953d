package com.cydevex.designsystem.library.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import com.cydevex.designsystem.R
import unnamed.ColorHelper
import unnamed.GlideImageLoader

class UserAvatar : RelativeLayout {

    // Size of the avatar, one of SIZE_S, SIZE_M, SIZE_L or SIZE_XL
    var avatarSize: Int = SIZE_L
        set(value) {
            field = value
            setSize(value)
        }

    // Allows color randomization, defaults to false.
    // When enabled, the background is tinted with a random color
    var randomizeColor: Boolean = false
        set(value) {
            field = value
            // Each true assignment picks a new random color. Turning it off puts back the
            // avatarColor tint, or clears the tint when no color is set.
            if (value) {
                userAvatarBackground.imageTintList =
                        ColorStateList.valueOf(ColorHelper.randomColor(context))
            } else
                avatarColor = avatarColor
        }

    // User's initials passed at construction
    val userInitials: String

    // User's profile pic url passed at construction
    val userImageUrl: String?

    // User's initials
    var userInitial: String = ""
        set(value) {
            field = value
            // Empty initials update the field but leave the displayed view unchanged.
            if (value.isNotEmpty()) setInitials(value)
        }

    // User's profile pic
    var imageUrl: String? = null
        set(value) {
            field = value
            // A null or empty URL updates the field but leaves the displayed image unchanged.
            if (!value.isNullOrEmpty()) setImage(value)
        }

    // User's e-mail. With no image and no initials, its first letter is shown as the initial.
    var email: String? = null
        set(value) {
            field = value
            if (imageUrl.isNullOrEmpty() && userInitial.isEmpty() && !value.isNullOrEmpty()) {
                setInitials(value.take(1).uppercase())
            }
        }

    // User's avatar color, -1 means no color set.
    // If randomizeColor is set to true, an unset color keeps the random tint
    var avatarColor: Int = -1
        set(value) {
            field = value
            // A color of -1 leaves the random tint in place when randomizeColor is on.
            if (value != -1)
                userAvatarBackground.imageTintList = ColorStateList.valueOf(value)
            else if (!randomizeColor)
                userAvatarBackground.imageTintList = null
        }

    val view: View

    private val userAvatarBackground: ImageView by lazy {
        view.findViewById<ImageView>(R.id.user_avatar)
    }

    private val userInitialsTextView: TextView by lazy {
        view.findViewById<TextView>(R.id.user_initials)
    }

    private val userImageView: ImageView by lazy {
        view.findViewById<ImageView>(R.id.user_image)
    }

    @JvmOverloads
    constructor(
        viewContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        userInitials: String = "",
        userImageUrl: String? = null
    ) : super(viewContext, attrs, defStyleAttr) {
        val inflater: LayoutInflater = viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns the root, so view is this UserAvatar itself.
        view = inflater.inflate(R.layout.user_avatar, this, true)

        this.userInitials = userInitials
        this.userImageUrl = userImageUrl

        // A non-empty image URL wins over initials. With neither, the placeholder is shown.
        if (!userImageUrl.isNullOrEmpty()) {
            this@UserAvatar.imageUrl = userImageUrl
        } else if (userInitials.isNotEmpty()) {
            this@UserAvatar.userInitial = userInitials
        } else
            setPlaceholder()

        // Attributes are applied after the content is chosen, so size and color from XML override
        // the defaults set above.
        setupGestures()
        applyAttributes(attrs)

        // Accessibility:
        if (contentDescription == null) contentDescription = "Avatar of user"
    }

    private fun resetBackground() {
        // This replaces any loaded or custom drawable. Setting avatarColor to itself then
        // reapplies the color, or clears the tint when it is unset and randomizeColor is off.
        userAvatarBackground.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_background))
        // Re-applies the current color to the fresh background
        avatarColor = avatarColor
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.UserAvatar, 0, 0)
        // Each default is the current value, so a missing attribute keeps it. Every assignment
        // still runs its setter, so setSize always runs here.
        avatarSize = typedArray.getInteger(R.styleable.UserAvatar_userAvatarSize, avatarSize)
        avatarColor = typedArray.getColor(R.styleable.UserAvatar_userAvatarColor, avatarColor)
        randomizeColor =
            typedArray.getBoolean(R.styleable.UserAvatar_userAvatarRandomColor, randomizeColor)
        typedArray.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestures() {
        val gestureDetector = GestureDetectorCompat(context, GestureDetector.SimpleOnGestureListener())
        gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                performClick()
                return true
            }

            // Double taps are not consumed.
            override fun onDoubleTap(e: MotionEvent): Boolean = false
            override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
        })
        // Returning false leaves the event unconsumed, so normal touch handling still runs. A
        // confirmed single tap is forwarded as a click on the whole avatar.
        userInitialsTextView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    /**
     * Sets a custom drawable for the background
     *
     * @param drawableRes Drawable in resources
     */
    fun setCustomDrawable(@DrawableRes drawableRes: Int) {
        val customDrawable = ResourcesCompat.getDrawable(resources, drawableRes, context.theme)
        // If the resource resolves to no drawable, nothing changes.
        customDrawable?.let { setCustomDrawable(it) }
    }

    /**
     * Sets a custom drawable for the background
     *
     * @param drawable Drawable to show
     */
    fun setCustomDrawable(drawable: Drawable) {
        // imageTintList is left alone, so any avatarColor or random tint also applies to the
        // custom drawable.
        userAvatarBackground.setImageDrawable(drawable)
        userInitialsTextView.visibility = View.GONE
        userImageView.visibility = View.GONE
    }

    /**
     * Sets an image for the user's avatar
     *
     * @param imageUrl Url of the user image provided
     */
    fun setImage(imageUrl: String, dateModified: Long? = null) {
        // The image goes into the background view, so any current tint also applies to it.
        // resetBackground later swaps in a fresh drawable to undo this.
        GlideImageLoader.loadImage(userAvatarBackground, imageUrl, dateModified)
        userInitialsTextView.visibility = View.GONE
        userImageView.visibility = View.GONE
    }

    /**
     * Sets the user's initials
     *
     * @param initials User's initials
     */
    fun setInitials(initials: String) {
        resetBackground()

        // Set the user's initials
        userInitialsTextView.text = initials
        userImageView.visibility = View.GONE
        userInitialsTextView.visibility = View.VISIBLE
    }

    /**
     * Sets image when no initials or avatar provided
     */
    fun setPlaceholder() {
        resetBackground()

        // Hide the initials and show the placeholder image
        userInitialsTextView.visibility = View.GONE
        userImageView.visibility = View.VISIBLE
        userImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_no_avatar, context.theme))
    }

    /**
     * Sets the size of the avatar
     *
     * @param size Size of the avatar
     */
    fun setSize(size: Int) {
        val backgroundLayoutParams = userAvatarBackground.layoutParams as RelativeLayout.LayoutParams
        val imageLayoutParams = userImageView.layoutParams as RelativeLayout.LayoutParams
        val backgroundSize: Int
        val initialsTextAppearance: Int
        val imageWidth: Int
        val imageHeight: Int

        // Calculate the size of the avatar
        when (size) {
            SIZE_XL -> {
                backgroundSize = context.resources.getDimensionPixelSize(R.dimen.avatar_board_size_xl)
                initialsTextAppearance = R.style.txtAvatarLargeInitials
                imageWidth = resources.getDimensionPixelSize(R.dimen.avatar_image_frame_width_xl)
                imageHeight =  resources.getDimensionPixelSize(R.dimen.avatar_image_frame_height_xl)
            }
            SIZE_S -> {
                backgroundSize = context.resources.getDimensionPixelSize(R.dimen.avatar_board_size_s)
                initialsTextAppearance = R.style.txtAvatarSmallInitials
                imageWidth = resources.getDimensionPixelSize(R.dimen.avatar_image_frame_width_s)
                imageHeight =  resources.getDimensionPixelSize(R.dimen.avatar_image_frame_height_s)
            }
            SIZE_M -> {
                backgroundSize = context.resources.getDimensionPixelSize(R.dimen.avatar_board_size_m)
                initialsTextAppearance = R.style.txtAvatarMediumXsInitials
                imageWidth = resources.getDimensionPixelSize(R.dimen.avatar_image_frame_width_m)
                imageHeight =  resources.getDimensionPixelSize(R.dimen.avatar_image_frame_height_m)
            }
            else -> {
                // SIZE_L and any unknown size
                backgroundSize = context.resources.getDimensionPixelSize(R.dimen.avatar_board_size_l)
                initialsTextAppearance = R.style.txtAvatarMediumInitials
                imageWidth = resources.getDimensionPixelSize(R.dimen.avatar_image_frame_width_l)
                imageHeight =  resources.getDimensionPixelSize(R.dimen.avatar_image_frame_height_l)
            }
        }

        // Set the avatar background size and text appearance based on the size
        backgroundLayoutParams.width = backgroundSize
        backgroundLayoutParams.height = backgroundSize
        imageLayoutParams.width = imageWidth
        imageLayoutParams.height = imageHeight
        userAvatarBackground.layoutParams = backgroundLayoutParams
        userImageView.layoutParams = imageLayoutParams
        // This overload works below API 23, where the single-argument form is missing.
        userInitialsTextView.setTextAppearance(context, initialsTextAppearance)
    }

    companion object {
        /**
         * These are the raw ints avatarSize accepts. Any other value gets the SIZE_L dimensions.
         */
        private const val SIZE_S = 0
        private const val SIZE_M = 1
        private const val SIZE_L = 2
        private const val SIZE_XL = 3
    }
}
