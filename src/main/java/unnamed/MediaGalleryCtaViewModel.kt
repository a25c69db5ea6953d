package unnamed

import android.view.View
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA

/**
 * Model of one media gallery button (item_media_cta, bound by MediaGalleryCtaBinding): the button
 * shows the title of [cta] and a click hands [cta] to [onCtaSelected].
 */
class MediaGalleryCtaViewModel(val cta: MediaGalleryCTA, private val onCtaSelected: (MediaGalleryCTA) -> Unit) {
    fun onCtaClicked(view: View) {
        onCtaSelected(cta)
    }
}
