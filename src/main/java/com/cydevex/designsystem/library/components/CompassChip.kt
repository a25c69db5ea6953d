/*
 * A Material chip that can show a circular avatar loaded from a URL through Glide, and can keep
 * its checked state unchanged when clicked. Setting avatarUrl clears the icon tint, shows a
 * placeholder avatar at once, then starts a Glide bitmap load; when the bitmap arrives it replaces
 * the placeholder as a circular chip icon. Each new load first clears the previous Glide target.
 * In init, readAttributes reads avatarUrl and toggleOnClick from XML.
 */
package com.cydevex.designsystem.library.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cydevex.designsystem.R
import com.google.android.material.chip.Chip

class CompassChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.chipStyle
) : Chip(context, attrs, defStyleAttr) {

    /**
     * A null value is stored, but the current icon and any running load are left as they are.
     */
    var avatarUrl: String? = null
        set(value) {
            field = value
            value ?: return
            // Tint is removed so the avatar bitmap keeps its own colors instead of being tinted
            // like a plain chip icon.
            chipIconTint = null
            applyDefaultAvatar()
            loadAvatar(value)
        }

    var toggleOnClick: Boolean = true

    /**
     * Kept so the next loadAvatar call can clear the request it started.
     */
    private var avatarTarget: CustomTarget<Bitmap>? = null

    init {
        readAttributes(attrs)
    }


    private fun setAvatarDrawable(bitmap: Bitmap) {
        val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
        drawable.setCircular(true)
        setChipIcon(drawable)
    }

    fun loadAvatar(avatarUrl: String?) {
        // Clearing the old target cancels its pending load, so a slower earlier request cannot
        // call setAvatarDrawable after a newer one.
        avatarTarget?.let { Glide.with(context).clear(it) }
        avatarTarget = Glide.with(context)
            .asBitmap()
            .load(avatarUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setAvatarDrawable(resource)
                }

                // Left empty, so clearing the target does not remove the avatar the chip already
                // shows.
                override fun onLoadCleared(drawable: Drawable?) {}
            })
    }

    /**
     * A missing avatarUrl attribute gives null, so the setter returns early. toggleOnClick falls
     * back to its current value, true unless changed. Calling this again later reassigns avatarUrl
     * and starts a fresh load.
     */
    fun readAttributes(attributeSet: AttributeSet?) {
        context.theme
            .obtainStyledAttributes(
                attributeSet,
                R.styleable.CompassChipStyle, 0, 0
            )
            .run {
                avatarUrl = getString(R.styleable.CompassChipStyle_avatarUrl)
                toggleOnClick = getBoolean(R.styleable.CompassChipStyle_toggleOnClick, toggleOnClick)
                recycle()
            }
    }

    /**
     * The placeholder is turned into a bitmap so it gets the same circular wrapping as a loaded
     * avatar. If the drawable does not resolve, nothing changes.
     */
    fun applyDefaultAvatar() {
        ResourcesCompat.getDrawable(resources, R.drawable.avatar_placeholder, context.theme)
            ?.toBitmap()
            ?.let { setAvatarDrawable(it) }
    }

    /**
     * Example: a checked chip with toggleOnClick false, when super.performClick toggles it to
     * unchecked, is set back to checked here, so a checked-change listener sees both changes.
     */
    override fun performClick(): Boolean {
        val oldValue = isChecked
        val performClick = super.performClick()
        if (!toggleOnClick) {
            isChecked = oldValue
        }
        return performClick
    }

}
