package com.cydevex.compass.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView

/** An embedded media frame of a listing description (`<iframe ... src="...">...</iframe>`). */
private val mediaFrame = Regex("""<iframe\b[^>]*\bsrc\s*=\s*["']([^"']+)["'][^>]*>(?:\s*</iframe>)?""", RegexOption.IGNORE_CASE)

/**
 * The media embedded in this description, in order: each frame's range in the text and the address
 * of its media; null when the description embeds none.
 */
fun String.getRichItems(): List<Pair<IntRange, String>>? =
    mediaFrame.findAll(this).map { it.range to it.groupValues[1] }.toList().takeIf { it.isNotEmpty() }

/** A description's text, selectable, with its web addresses (brochures and the like) as links. */
fun CompassTextView.linkifyBrochureText(text: String) {
    this.text = text.trim()
    setTextIsSelectable(true)
    Linkify.addLinks(this, Linkify.WEB_URLS)
}

/** A text view of a part of a description. */
fun Context.buildDescriptionText(text: String): CompassTextView = CompassTextView(this).apply {
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    linkifyBrochureText(text)
}

/** A web view that shows the media at [media], as wide as [parent]. */
@SuppressLint("SetJavaScriptEnabled")
fun Context.buildDescriptionMedia(parent: ViewGroup, media: String?): View = WebView(this).apply {
    id = R.id.description_web_view
    layoutParams = ViewGroup.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
        resources.getDimensionPixelSize(R.dimen.description_media_height))
    settings.javaScriptEnabled = true
    media?.let { loadUrl(it.toMediaUrl()) }
}

/** Protocol-relative addresses ("//host/path") get https. */
private fun String.toMediaUrl() = if (startsWith("//")) "https:$this" else this
