/*
 * Builds event parameter maps for agent discovery screens and sends them to the tracker held by
 * AnalyticsHolder. Each log method starts from profileParams, which sets the product key and picks
 * the path and id key from the entity type. The method then adds its own keys and calls track.
 * Profile events go through profileParamsOrDefault with mask 4, so the fallback path is always
 * empty for them. The my-profile, my-QR-code and scan-QR-code events pass a null type so they
 * reach the fallback branch with a fixed screen name.
 */
package unnamed;

import apiv3.gen.soup.models.EntityType;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentDiscoveryAnalytics {
    /**
     * Single shared instance; it holds no state of its own, since every map is built fresh per
     * call.
     */
    public static final AgentDiscoveryAnalytics shared = new AgentDiscoveryAnalytics();

    /**
     * Returns a new insertion-ordered map on each call, so callers are free to add keys to it.
     * Both agent entity types share the agent keys. A null or any other type falls to the last
     * branch, where screenName becomes product_path and the id is stored under the generic
     * profile_id key.
     */
    public final Map<String, Object> profileParams(EntityType entityType, String profileId, String screenName) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("product", "agent_discovery");
        if (entityType == EntityType.COMPASS_AGENT || entityType == EntityType.NON_COMPASS_AGENT) {
            linkedHashMap.put("product_path", "agent profile");
            linkedHashMap.put("agent_id", profileId);
            linkedHashMap.put("profile_type", "agent");
        } else if (entityType == EntityType.COMPASS_TEAM) {
            linkedHashMap.put("product_path", "team profile");
            linkedHashMap.put("team_id", profileId);
            linkedHashMap.put("profile_type", "team");
        } else if (entityType == EntityType.SALES_MANAGER) {
            linkedHashMap.put("product_path", "sales manager profile");
            linkedHashMap.put("sales_manager_id", profileId);
            linkedHashMap.put("profile_type", "sales_manager");
        } else {
            // Example: logScanQrCode passes a null type and "scan_qr_code", giving product_path
            // "scan_qr_code", profile_id set to the agent id and profile_type "agent".
            linkedHashMap.put("product_path", screenName);
            linkedHashMap.put("profile_id", profileId);
            linkedHashMap.put("profile_type", "agent");
        }
        return linkedHashMap;
    }

    /**
     * Bit 4 of mask replaces screenName with "". Example: mask = 4 gives (4 & 4) != 0, so screenName is ""
     * whatever was passed.
     */
    public static Map profileParamsOrDefault(AgentDiscoveryAnalytics agentDiscoveryAnalytics, EntityType entityType, String profileId, String screenName, int mask, Object marker) {
        if ((mask & 4) != 0) {
            screenName = "";
        }
        return agentDiscoveryAnalytics.profileParams(entityType, profileId, screenName);
    }

    public final void logContactClick(EntityType entityType, String profileId, String contactMethod) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityType, "entityType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileId, "profileId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactMethod, "contactMethod");
        // The null screenName is always replaced by "" because mask 4 is set, so an unlisted
        // entity type yields an empty product_path rather than a null one.
        Map<String, Object> profileParamsOrDefault = profileParamsOrDefault(this, entityType, profileId, null, 4, null);
        profileParamsOrDefault.put("contact_method", contactMethod);
        profileParamsOrDefault.put("screen", "main profile");
        // When no tracker is set, the event is dropped silently after its map has already been
        // built.
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("agent_contact_click", profileParamsOrDefault);
        }
    }

    public final void logBottomCtaClick(EntityType entityType, String profileId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityType, "entityType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileId, "profileId");
        // Same parameters as the contact click, but without a contact_method key.
        Map<String, Object> map = profileParamsOrDefault(this, entityType, profileId, null, 4, null);
        map.put("screen", "main profile");
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("agent_discovery_contact_bottom_cta_click", map);
        }
    }

    public final void logMyProfileView(String agentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agentId, "agentId");
        // A null type forces the fallback branch, so the agent id is sent as profile_id rather
        // than agent_id, with path "my_profile".
        Map<String, Object> profileParams = profileParams(null, agentId, "my_profile");
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("agent_discovery_my_profile_view", profileParams);
        }
    }

    public final void logMyQrCodeView(String agentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agentId, "agentId");
        Map<String, Object> profileParams = profileParams(null, agentId, "my_qr_code");
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("agent_discovery_my_qr_code", profileParams);
        }
    }

    public final void logProfileOpenedViaLink(EntityType entityType, String profileId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityType, "entityType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileId, "profileId");
        // Unlike the click events, no screen key is added here.
        Map<String, Object> map = profileParamsOrDefault(this, entityType, profileId, null, 4, null);
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("agent_discovery_profile_opened_via_link", map);
        }
    }

    public final void logProfileViewed(EntityType entityType, String profileId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityType, "entityType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileId, "profileId");
        Map<String, Object> map = profileParamsOrDefault(this, entityType, profileId, null, 4, null);
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("agent_discovery_profile_viewed", map);
        }
    }

    public final void logScanQrCode(String agentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agentId, "agentId");
        Map<String, Object> profileParams = profileParams(null, agentId, "scan_qr_code");
        AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
        if (tracker != null) {
            tracker.track("agent_discovery_scan_qr_code", profileParams);
        }
    }
}
