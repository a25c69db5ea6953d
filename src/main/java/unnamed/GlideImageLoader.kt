package unnamed

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

/** Glide loads for the design system's avatar and square images. */
object GlideImageLoader {

    /**
     * Loads [url] cropped to a circle. [dateModified] keys the cache, so a changed picture behind
     * the same URL is fetched again.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String, dateModified: Long? = null) {
        Glide.with(imageView)
            .load(url)
            .signature(ObjectKey(dateModified ?: url))
            .circleCrop()
            .into(imageView)
    }

    /**
     * Loads [url] at [width] x [height] pixels; while it loads the view shows the colour
     * [placeholderColor] (a colour resource).
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String, placeholderColor: Int, width: Int, height: Int) {
        Glide.with(imageView)
            .load(url)
            .placeholder(ColorDrawable(ContextCompat.getColor(imageView.context, placeholderColor)))
            .override(width, height)
            .into(imageView)
    }
}
