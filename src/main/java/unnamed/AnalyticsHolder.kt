package unnamed

/** Holds the app's analytics tracker; callers drop their event while it is null. */
object AnalyticsHolder {
    @Volatile
    var tracker: AppAnalyticsTracker? = AppAnalyticsTracker()
}
