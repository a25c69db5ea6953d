/*
 * Sends task-related analytics events: each method builds a two-entry map with product set to
 * tasks and product_path set to the caller's value, looks up the current tracker from
 * AnalyticsHolder.INSTANCE and calls track with a fixed event name. When no tracker is available,
 * the event is dropped and nothing is queued. logTasksPageViewed takes no argument and uses a
 * fixed path instead. Callers use the shared INSTANCE, since the class keeps no instance state.
 */
package unnamed;

import java.util.Map;

public final class TaskEventTracker {
    /**
     * There are no instance fields, so concurrent callers share nothing but the tracker lookup.
     */
    public static final TaskEventTracker INSTANCE = new TaskEventTracker();

    /**
     * Reports tasks_viewed_completed; a null productPath fails checkNotNullParameter before any
     * map is built or tracker read.
     */
    public final void logTasksViewedCompleted(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        // For example, productPath "sidebar" gives the map {product=tasks, product_path=sidebar}.
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        // The tracker is fetched on every call rather than cached, so a tracker set later is used
        // by the next event.
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        // With a null tracker, the map just built is discarded and the call returns quietly.
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_viewed_completed", properties);
        }
    }

    /**
     * Reports tasks_viewed_noduedate, with the same two properties as the other view events.
     */
    public final void logTasksViewedNoDueDate(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_viewed_noduedate", properties);
        }
    }

    /**
     * Reports tasks_viewed_overdue; the body matches every other per-path method except for the
     * event name, so a change to the property set must be repeated in each.
     */
    public final void logTasksViewedOverdue(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_viewed_overdue", properties);
        }
    }

    /**
     * Reports task_assigned; single-task actions use the singular task_ prefix, while list views
     * and filters use tasks_.
     */
    public final void logTaskAssigned(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("task_assigned", properties);
        }
    }

    /**
     * Reports task_created, with the caller's productPath as the only property that varies.
     */
    public final void logTaskCreated(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("task_created", properties);
        }
    }

    /**
     * Reports task_deleted.
     */
    public final void logTaskDeleted(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("task_deleted", properties);
        }
    }

    /**
     * Reports task_edited.
     */
    public final void logTaskEdited(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("task_edited", properties);
        }
    }

    /**
     * Reports tasks_filters_cleared, the counterpart of logTasksFiltersSet, which differs only in
     * its event name.
     */
    public final void logTasksFiltersCleared(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_filters_cleared", properties);
        }
    }

    /**
     * Reports tasks_filters_set.
     */
    public final void logTasksFiltersSet(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_filters_set", properties);
        }
    }

    /**
     * Reports task_undo_complete.
     */
    public final void logTaskUndoComplete(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("task_undo_complete", properties);
        }
    }

    /**
     * Reports tasks_page_viewed with product_path fixed to me_bottom_tab, so there is no argument
     * to check and every call sends the same map.
     */
    public final void logTasksPageViewed() {
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", "me_bottom_tab"));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_page_viewed", properties);
        }
    }

    /**
     * Reports tasks_viewed_today.
     */
    public final void logTasksViewedToday(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_viewed_today", properties);
        }
    }

    /**
     * Reports tasks_viewed_tomorrow.
     */
    public final void logTasksViewedTomorrow(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_viewed_tomorrow", properties);
        }
    }

    /**
     * The event string sent is tasks_viewed_nextseven, which is shorter than the method's name.
     */
    public final void logTasksViewedNextSevenDays(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_viewed_nextseven", properties);
        }
    }

    /**
     * Reports tasks_showmore_clicked.
     */
    public final void logTasksShowMoreClicked(String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "tasks"), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.track("tasks_showmore_clicked", properties);
        }
    }
}
