package unnamed

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Reports an image of [url] that fails to load, and lets Glide go on as usual (placeholder or
 * error drawable) either way.
 */
open class UrlRequestListener<T : Any>(private val url: String?) : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        ErrorReporterProvider.reporter?.logWarning("Image failed to load: $url", e)
        return false
    }

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean =
        false
}
