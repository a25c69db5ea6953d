/*
 * Builds a centred vertical stack in code: an image, a header, a body text and two buttons. It
 * then reads the header, body and primary-button texts from the layout's attributes. The image and
 * both buttons start hidden, and their setters show or hide them based on what they are given. The
 * header and body stay in the stack even when empty. setImageMode changes the image's existing
 * layout params to resize it.
 */
package com.cydevex.designsystem.library.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.designsystem.R
import unnamed.EmptyStateImageMode

/**
 * The design system's empty state: an optional image, a header, a body text and a primary and a secondary button,
 * centred. A button shows only once it has a text.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val imageView = ImageView(context).apply { visibility = View.GONE }
    val headerTextView = TextView(context).apply { gravity = Gravity.CENTER }
    val bodyTextView = TextView(context).apply { gravity = Gravity.CENTER }
    val primaryButton = Button(context).apply { visibility = View.GONE }
    val secondaryButton = Button(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(headerTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bodyTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(primaryButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(secondaryButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Texts given in the layout (emptyHeader, emptyBody, emptyButton)
        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView, defStyleAttr, 0).apply {
            // Each text is applied only when its attribute is present, so a layout without
            // emptyButton keeps the primary button hidden.
            getText(R.styleable.EmptyStateView_emptyHeader)?.let { setHeaderText(it) }
            getText(R.styleable.EmptyStateView_emptyBody)?.let { setBodyText(it) }
            // There is no attribute for the secondary button, so it can be filled only through
            // setSecondaryButtonText.
            getText(R.styleable.EmptyStateView_emptyButton)?.let { setPrimaryButtonText(it) }
            // Recycled once all three attributes are read, as TypedArray requires; it must not be
            // read after this.
            recycle()
        }
    }

    fun setHeaderText(text: CharSequence) {
        headerTextView.text = text
    }

    fun setBodyText(text: CharSequence) {
        bodyTextView.text = text
    }

    fun setPrimaryButtonText(text: CharSequence) {
        primaryButton.text = text
        // An empty text hides the button again, so passing "" removes a button shown earlier.
        primaryButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows [drawable] above the header; null hides the image. */
    fun setImageSource(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
        imageView.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    fun setSecondaryButtonText(text: CharSequence) {
        secondaryButton.text = text
        secondaryButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Sizes the image: [EmptyStateImageMode.Fixed] at its width and height in dp. */
    fun setImageMode(mode: EmptyStateImageMode) {
        // The Fixed branch casts the image's params to LinearLayout's LayoutParams. The cast holds
        // because init added the image with exactly that type. Assigning the params back makes the
        // new size take effect.
        when (mode) {
            is EmptyStateImageMode.Fixed -> imageView.layoutParams = (imageView.layoutParams as LayoutParams).apply {
                val density = resources.displayMetrics.density
                // Pixel sizes are truncated, not rounded. For example, 24dp at density 2.75 gives
                // 66px, but 25dp gives 68.75, which becomes 68.
                width = (mode.widthDp * density).toInt()
                height = (mode.heightDp * density).toInt()
            }
        }
    }
}
