/*
 * Holds an immutable session record and derives updated copies when its start time changes or a
 * session event arrives. withStartTime recomputes stitchingState from a DataProvider.
 * applySessionEvent refreshes user, app and production-usage data, sets the duration from the
 * event and marks syncStatus as d0.OFFLINE. toPayloadMap chains the nested parts into one map
 * before adding the session's own keys.
 */
package unnamed

import com.instabug.library.model.v3Session.c0
import com.instabug.library.model.v3Session.d0

internal data class IBGSession(
    val serial: Long = -1,
    val id: String,
    val userData: UserData,
    val appData: AppData,
    val stitchingState: c0,
    val isV2SessionSent: Boolean,
    val startTime: StartTime,
    val productionUsage: ProductionUsage?,
    val durationInMicro: Long = 0,
    /**
     * Newly started sessions have the sync state [d0.RUNNING].
     *
     * It is set to [d0.OFFLINE] when a session event is applied.
     */
    val syncStatus: d0 = d0.RUNNING,
    val ratingDialogDetection: String? = null,
) {

    /**
     * Gives the duration relative to a known event that is part of this session.
     */
    fun elapsedSince(sessionEvent: SessionEvent): Long {
        // Both values must use the same clock; an event at 5,000,000 with a start at 2,000,000
        // gives 3,000,000.
        return sessionEvent.timestamp - startTime.elapsedMicros
    }

    fun withStartTime(
        startTime: StartTime,
        dataProvider: DataProvider = com.instabug.library.sessionV3.di.a.a_4.w(),
    ): IBGSession = copy(
        startTime = startTime,
        stitchingState = dataProvider.getStitchingState(startTime),
    )


    fun applySessionEvent(
        sessionEvent: SessionEvent,
        dataProvider: DataProvider = com.instabug.library.sessionV3.di.a.a_4.w(),
    ): IBGSession = copy(
        durationInMicro = elapsedSince(sessionEvent),
        syncStatus = d0.OFFLINE,
        userData = UserData.fromDataProvider(dataProvider),
        appData = AppData.fromDataProvider(dataProvider),
        productionUsage = ProductionUsage.fromDataProvider(dataProvider),
    )

    fun toPayloadMap(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
        // userData writes first, then appData, then startTime, and each call's result feeds the
        // next.
        return startTime.toPayloadMap(appData.toPayloadMap(userData.toPayloadMap(map)))
            .also { productionUsage?.addTo(it) }
            .also { it["id"] = id }
            .also { it["s2s"] = isV2SessionSent }
            .also {
                // Don't send any value for background stitchingState
                if (stitchingState != c0.BACKGROUND_SESSION) {
                    // ss is true only for c0.SESSION_LEAD and false for any other non-background
                    // state.
                    it["ss"] = stitchingState == c0.SESSION_LEAD
                }
            }
            .also { it["d"] = durationInMicro }
            .also { if (ratingDialogDetection != null) it["rp"] = ratingDialogDetection }
    }

    companion object
}
