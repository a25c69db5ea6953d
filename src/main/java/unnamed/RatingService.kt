package unnamed

/** The app's store-rating prompt, as the compass services hand it out. */
interface RatingService
