/*
 * Names the variables read from flag configurations, each paired with its key string. getValue and
 * the public key property return the same text. Keys mix snake_case and camelCase, so each string
 * must be copied exactly rather than derived from the constant name.
 */
package com.cydevex.corelibrary.services.ab.interfaces

enum class VariableKey(val key: String) {
    RANKER_VERSION("ranker_version"),
    MAX_ZOOM_LEVEL("max_zoom_level"),
    MIN_ZOOM_LEVEL("min_zoom_level"),
    PARCELS_INDIVIDUAL_MIN_ZOOM("parcels_individual_min_zoom"),
    PARCELS_TILING_MIN_ZOOM("parcels_tiling_min_zoom"),
    /**
     * From here on several keys switch to camelCase, unlike the snake_case keys above.
     */
    CONSUMER_ENABLED("consumerEnabled"),
    AGENT_ENABLED("agentEnabled"),
    MIN_SCHOOLS_LAYER_ZOOM("minSchoolsLayerZoom"),
    MIN_SCHOOL_PINS_NAME_ZOOM("minSchoolPinsNameZoom"),
    CACHE_CONFIG("cacheConfig"),
    CACHE_CONFIG_STAGING("cacheConfigStaging"),
    ENABLED_REGIONS("enabledRegions"),
    ENABLED_REGIONS_DEV("enabledRegionsDev"),
    ENABLE_AGENTS("enableAgents"),
    ENABLE_CONSUMERS("enableConsumers"),
    CTA_TEXT("ctaText"),
    URL("url"),
    /**
     * The key capitalizes the Ids segment, unlike the constant.
     */
    GEOIDS("geoIds"),
    RATE("rate"),
    TRANSIT_MODES("transit_modes"),
    MAX_NUM_NEARBY_STATIONS("max_num_nearby_stations"),
    MAX_DIST_NEARBY_STATIONS("max_dist_nearby_stations"),
    SHARE("share"),
    FAVORITE("favorite"),
    TIMEOUT("timeout"),
    GAP_DAYS_MIN("gap_days_min"),
    DISPLAY_TIMES_MAX("display_times_max"),
    AGENT("agent"),
    CONSUMER("consumer"),
    GUEST("guest"),
    /**
     * The key omits the _ENABLED suffix of the constant name.
     */
    BACKGROUND_SESSIONS_ENABLED("background_sessions"),
    PROMPT_TITLE("prompt_title"),
    PROMPT_MESSAGE("prompt_message"),
    PROMPT_HYPERLINK_TEXT("prompt_hyperlink_text"),
    PROMPT_ACCEPT_BUTTON("prompt_accept_button"),
    PROMPT_REJECT_BUTTON("prompt_reject_button"),
    PROMPT_VERSION("prompt_version"),
    PROMPT_DISPLAY_MODE("prompt_display_mode"),
    BRASARIO_ENABLING_MODE("brasario_enabling_mode"),
    HEAP_ENABLING_MODE("heap_enabling_mode"),
    INSTABUG_INITIAL_SCREENSHOT_ENABLING_MODE("instabug_initial_screenshot_enabling_mode"),
    SETTING_TITLE("setting_title"),
    SETTING_SUBTITLE("setting_subtitle"),
    IMMEDIATE_MIN_APP_VERSION("immediate_min_app_version"),
    FLEXIBLE_MIN_APP_VERSION("flexible_min_app_version"),
    STALENESS_DAYS("staleness_days"),
    IMMEDIATE_AGENT("immediate_agent"),
    IMMEDIATE_CONSUMER("immediate_consumer"),
    FLEXIBLE_AGENT("flexible_agent"),
    FLEXIBLE_CONSUMER("flexible_consumer");

    fun getValue(): String =
        key
}
