/*
 * Lists the media gallery call-to-action kinds and maps each one to the string resource shown for
 * it; being Serializable lets a value be put into a Bundle.
 */
package com.cydevex.compass.listingsAndBuildings.helpers

import com.cydevex.compass.R
import java.io.Serializable

enum class MediaGalleryCTA : Serializable {
    PHOTOS, FLOOR_PLAN, VIRTUAL_TOURS, PAST_PHOTOS, MAP, STREET_VIEW;

    fun getTitleResId(): Int = when (this) {
        PHOTOS -> R.string.media_gallery_cta_photos
        FLOOR_PLAN -> R.string.media_gallery_cta_floor_plan
        VIRTUAL_TOURS -> R.string.media_gallery_cta_virtual_tour
        PAST_PHOTOS -> R.string.media_gallery_cta_past_photos
        MAP -> R.string.media_gallery_cta_map
        STREET_VIEW -> R.string.media_gallery_cta_street_view
    }
}
