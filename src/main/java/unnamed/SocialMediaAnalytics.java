/*
 * Sends marketing-center analytics events for the social media screens. Every method builds a
 * property map that includes product set to marketing_center and adds its own keys. It then passes
 * the map, with a fixed event name, to the tracker from AnalyticsHolder. When that tracker is null
 * the event is dropped without any error. Values are sent as given, and null is allowed wherever a
 * parameter is not checked with Intrinsics.
 */
package unnamed;

import java.util.Map;

public final class SocialMediaAnalytics {
    /**
     * Stateless singleton that reads the tracker again on every call, so an event sent while the
     * holder has no tracker is not queued.
     */
    public static final SocialMediaAnalytics INSTANCE = new SocialMediaAnalytics();

    /**
     * categoryFilters is sent unchanged under social_media_category_filters, whatever its type.
     */
    public final void trackCategoryFiltered(Object categoryFilters) {
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("social_media_category_filters", categoryFilters)
                        );

        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("social_media_category_filtered", properties);
    }

    /**
     * product_path is always see_more_link here, unlike trackAssetPreviewed, where the caller
     * supplies it.
     */
    public final void trackCategoryViewed(String categoryName, String categoryId) {
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("product_path", "see_more_link"),
                                kotlin.TuplesKt.to("social_media_category", categoryName),
                                kotlin.TuplesKt.to("category_id", categoryId)
                        );

        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("social_media_category_viewed", properties);
    }

    public final void trackAssetDeleted(AssetAnalyticsData assetAnalyticsData) {
        // Intrinsics throws NullPointerException for a null assetAnalyticsData, and its message
        // names the parameter analyticsDataModel.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assetAnalyticsData, "analyticsDataModel");
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("is_multi_select", assetAnalyticsData.isMultiSelect()),
                                kotlin.TuplesKt.to("multi_select_count", assetAnalyticsData.getMultiSelectCount()),
                                kotlin.TuplesKt.to("template_name", assetAnalyticsData.getTemplateName()),
                                kotlin.TuplesKt.to("template_id", assetAnalyticsData.getTemplateId())
                        );

        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("social_media_asset_deleted", properties);
    }

    /**
     * Takes templateId before templateName, while the map lists them the other way round; only
     * productPath is null-checked.
     */
    public final void trackAssetPreviewed(String productPath, String templateId, String templateName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "path");
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("product_path", productPath),
                                kotlin.TuplesKt.to("template_name", templateName),
                                kotlin.TuplesKt.to("template_id", templateId)
                        );

        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("mc_social_media_asset_previewed", properties);
    }

    public final void trackAssetShareEvent(AssetAnalyticsData assetAnalyticsData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assetAnalyticsData, "analyticsDataModel");
        // The map is mutable because the abandoned branch removes keys before sending.
        Map<String, Object> properties = kotlin.collections.MapsKt.mutableMapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("share_method", assetAnalyticsData.getShareMethod()),
                                kotlin.TuplesKt.to("is_multi_select", assetAnalyticsData.isMultiSelect()),
                                kotlin.TuplesKt.to("multi_select_count", assetAnalyticsData.getMultiSelectCount()),
                                kotlin.TuplesKt.to("template_name", assetAnalyticsData.getTemplateName()),
                                kotlin.TuplesKt.to("template_id", assetAnalyticsData.getTemplateId())
                        );

        // A null or unrecognised share action sends no event at all.
        String shareAction = assetAnalyticsData.getShareAction();
        if(shareAction != null) {
            AppAnalyticsTracker tracker;
            // The hashCode picks a candidate and equals confirms it, so a different string with a
            // colliding hash falls through to break without tracking.
            switch (shareAction.hashCode()) {
                case -1094184492:
                    if (shareAction.equals("abandoned")) {
                        // Abandoned events keep only product, template_name and template_id.
                        properties.remove("share_method");
                        properties.remove("is_multi_select");
                        properties.remove("multi_select_count");
                        tracker = AnalyticsHolder.INSTANCE.getTracker();
                        if (tracker != null) tracker.track("mc_social_media_asset_share_abandoned", properties);
                        break;
                    }
                    break;
                case -903566235:
                    if (shareAction.equals("shared")) {
                        tracker = AnalyticsHolder.INSTANCE.getTracker();
                        if (tracker != null) tracker.track("mc_social_media_asset_shared", properties);
                        break;
                    }
                    break;
                case 316532769:
                    // share_started is sent under the event name ending in share_initiated, and
                    // shared under the one ending in asset_shared.
                    if (shareAction.equals("share_started")) {
                        tracker = AnalyticsHolder.INSTANCE.getTracker();
                        if (tracker != null) tracker.track("mc_social_media_asset_share_initiated", properties);
                        break;
                    }
            }
        }
    }

    public final void trackFormatFiltered(String formatFilters) {
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("social_media_format_filters", formatFilters)
                        );
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("social_media_format_filtered", properties);
    }

    /**
     * The only event whose sole property is product.
     */
    public final void trackHomeViewed() {
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "marketing_center"));
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("mc_home_viewed", properties);
    }

    public final void trackMultiSelectEnabled(String productPath) {
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("product_path", productPath)
                        );
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("mc_social_media_multi_select_enabled", properties);
    }

    public final void trackRecentProjectsViewed() {
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("product_path", "see_more_link")
                        );
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("social_media_recent_projects_viewed", properties);
    }

    /**
     * sort is sent unchanged, and a null sort is passed on as null.
     */
    public final void trackSortChanged(String sort) {
        Map<String, Object> properties = kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to("product", "marketing_center"),
                                kotlin.TuplesKt.to("sort", sort)
                        );
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if(tracker != null) tracker.track("social_media_sorted", properties);
    }
}
