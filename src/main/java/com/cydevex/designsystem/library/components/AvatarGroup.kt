package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.AvatarItem
import unnamed.initials

/**
 * A row of people's avatars (the share bar): the first [setVisibleCount] people as UserAvatars
 * (their picture, else their initials; named for accessibility), then "+N" for the rest. A tap on
 * an avatar reports it with its index, a tap on "+N" the overflow.
 */
class AvatarGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var visibleCount = Int.MAX_VALUE
    private var items: List<AvatarItem> = emptyList()
    private var autoGenerateColors = false
    private var onAvatarItemClick: ((AvatarItem, View, Int) -> Unit)? = null
    private var onOverflowClick: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setVisibleCount(count: Int) {
        visibleCount = count
        render()
    }

    fun setAvatarItems(avatarItems: List<AvatarItem>) {
        items = avatarItems
        render()
    }

    fun setAutoGenerateColors(enabled: Boolean) {
        autoGenerateColors = enabled
        render()
    }

    fun setOnAvatarItemClick(listener: (AvatarItem, View, Int) -> Unit) {
        onAvatarItemClick = listener
    }

    fun setOnOverflowClick(listener: () -> Unit) {
        onOverflowClick = listener
    }

    private fun render() {
        removeAllViews()
        items.take(visibleCount).forEachIndexed { index, item ->
            val avatar = UserAvatar(context, userInitials = initials(item.name), userImageUrl = item.imageUrl)
            avatar.randomizeColor = autoGenerateColors
            avatar.contentDescription = item.name
            avatar.setOnClickListener { onAvatarItemClick?.invoke(item, it, index) }
            addView(avatar)
        }
        val rest = items.size - visibleCount
        if (rest > 0) addView(TextView(context).apply {
            text = "+$rest"
            setOnClickListener { onOverflowClick?.invoke() }
        })
    }
}
