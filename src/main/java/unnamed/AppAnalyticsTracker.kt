package unnamed

import com.cydevex.corelibrary.models.User

/**
 * The app's analytics sink. Each event goes, with its properties and the id of the signed-in
 * user, to the app's log service (ErrorReporterProvider) as an info line of type "analytics".
 */
class AppAnalyticsTracker {
    private var userId: String? = null

    fun track(eventName: String, properties: Map<String, *>? = null) {
        val attributes = LinkedHashMap<String, Any?>()
        properties?.forEach { (key, value) -> attributes[key] = value }
        userId?.let { attributes["user_id"] = it }
        ErrorReporterProvider.reporter?.logInfo(eventName, null, attributes, "analytics")
    }

    /** Later events carry this user's id; null clears it. */
    fun setUser(user: User?) {
        userId = user?.personId
    }
}
