package unnamed

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

/** Gallery pages that show their image in a view the user can zoom and pan. */
object ZoomableImageViewFactory {
    fun create(): CarouselAdapter.ViewFactory<ZoomableImageItem> = object : CarouselAdapter.ViewFactory<ZoomableImageItem> {
        override fun create(parent: ViewGroup): View = PhotoView(parent.context)

        override fun bind(view: View, item: ZoomableImageItem) {
            Glide.with(view).load(item.imageUrl).into(view as PhotoView)
        }
    }
}
