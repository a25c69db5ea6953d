package unnamed

import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.google.android.play.core.review.ReviewManager

/**
 * The store-rating prompt through Play's in-app review, for the user signed in when it was made,
 * with the settings that keep its state. Nothing in the app asks it for a prompt yet.
 */
class AppRatingService(
    val settings: CompassSettings,
    val reviewManager: ReviewManager,
    val user: User?
) : RatingService
