/*
 * Sends listing-related analytics events through the tracker held by AnalyticsHolder. Each event
 * carries either a fixed name or one given by the caller, plus a small property map. Every method
 * looks the tracker up at call time and drops the event silently when it is null; nothing is
 * queued for later.
 */
package unnamed;

import java.util.Map;

public final class ListingAnalytics {
    public static final ListingAnalytics INSTANCE = new ListingAnalytics();

    public final void logListingEvent(String event, String product, String component) {
        // These checks run before the tracker lookup, so a null argument fails even when no
        // tracker is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "component");
        // product_path is fixed here, while logProductEvent takes it from the caller, so this map
        // always has three entries.
        Map eventProperties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", product), kotlin.TuplesKt.to("product_path", "view_more_less_link"), kotlin.TuplesKt.to("listing_component", component));
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track(event, eventProperties);
        }

    }

    public final void logProductEvent(String event, String product, String productPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
        Map eventProperties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", product), kotlin.TuplesKt.to("product_path", productPath));
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track(event, eventProperties);
        }

    }

    /** The share sheet's learn-more link was opened from a listing. */
    public static void trackShareLearnMore() {
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("Listing Share Learn More", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_v2")));
        }
    }

    /** Listings (by their id SHAs) were shared from [product] by link, email or the system sheet. */
    public static void trackShared(String product, java.util.List<String> shaIds, String shareTarget) {
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            // shaIds goes in as the list itself under listing_ids, not joined into one string; how
            // it is serialised depends on the tracker.
            tracker.track("Listing Shared", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", product),
                    kotlin.TuplesKt.to("listing_ids", shaIds), kotlin.TuplesKt.to("share_target", shareTarget)));
        }
    }
}
