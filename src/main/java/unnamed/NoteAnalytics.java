/*
 * Sends note events to the app analytics tracker. Each log method checks its arguments, builds a
 * parameter map and passes it under a fixed event name to the tracker fetched from
 * AnalyticsHolder. The add, delete and update methods share buildParams, while view-all builds its
 * own map without note_id. When no tracker is available, the event is dropped without error.
 */
package unnamed;

import apiv3.gen.foldernotesaggregator.model.NoteSourceType;

import java.util.Map;

/**
 * Tracks note-related analytics events (bt_note_added, bt_note_deleted, bt_note_updated, bt_notes_view_all).
 */
public final class NoteAnalytics {

    public static final NoteAnalytics INSTANCE = new NoteAnalytics();

    /**
     * Builds the five parameters in a fixed order. It does no null checks itself, so when it is
     * called directly, null arguments pass through as map values.
     */
    public final Map buildParams(String dealId, String noteId, NoteSourceType type, String opportunityStage) {
        return kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to("product", "business_tracker"),
                kotlin.TuplesKt.to("deal_id", dealId),
                kotlin.TuplesKt.to("note_id", noteId),
                kotlin.TuplesKt.to("type", sourceTypeName(type)),
                kotlin.TuplesKt.to("opportunity_stage", opportunityStage)
        );
    }

    public final String sourceTypeName(NoteSourceType type) {
        // Only DEAL maps to business_tracker; every other source type, and also null, maps to
        // contact.
        return type == NoteSourceType.DEAL ? "business_tracker" : "contact";
    }

    public final void logNoteAdded(String dealId, String noteId, NoteSourceType type, String opportunityStage) {
        // All four arguments are checked before any work is done, so a null argument throws and
        // nothing is tracked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dealId, "dealId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noteId, "noteId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(opportunityStage, "opportunityStage");
        // The tracker is looked up on every call, so events logged before a tracker is available
        // are lost rather than queued.
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("bt_note_added", buildParams(dealId, noteId, type, opportunityStage));
        }
    }

    public final void logNoteDeleted(String dealId, String noteId, NoteSourceType type, String opportunityStage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dealId, "dealId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noteId, "noteId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(opportunityStage, "opportunityStage");
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("bt_note_deleted", buildParams(dealId, noteId, type, opportunityStage));
        }
    }

    public final void logNoteUpdated(String dealId, String noteId, NoteSourceType type, String opportunityStage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dealId, "dealId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noteId, "noteId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(opportunityStage, "opportunityStage");
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("bt_note_updated", buildParams(dealId, noteId, type, opportunityStage));
        }
    }

    public final void logNotesViewAll(String dealId, NoteSourceType type, String opportunityStage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dealId, "dealId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(opportunityStage, "opportunityStage");
        // Uses the same keys as buildParams except note_id.
        Map params = kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to("product","business_tracker"),
                kotlin.TuplesKt.to("deal_id", dealId),
                kotlin.TuplesKt.to("type", sourceTypeName(type)),
                kotlin.TuplesKt.to("opportunity_stage", opportunityStage)
        );
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("bt_notes_view_all", params);
        }
    }
}
