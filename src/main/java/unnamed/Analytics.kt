package unnamed

/** Entry point the view models use to reach the app's analytics tracker. */
object Analytics {

    /** The tracker held by AnalyticsHolder; null while there is none, and the event is dropped. */
    @JvmStatic
    fun tracker(): AnalyticsTracker2? = AnalyticsHolder.tracker
}
