/*
 * Lists feature flags, each bound to the string key used to look it up, and getValue returns that
 * key. Most keys are the lowercased constant name, but several differ. Code querying flags must
 * therefore pass getValue() rather than name.
 */
package com.cydevex.corelibrary.services.ab.interfaces

enum class FeatureKey(private val value: String) {
    SEARCH_SUGGEST_RANKING_TEST_CONSUMER("search_suggest_ranker_version_consumer"),
    SEARCH_SUGGEST_RANKING_TEST_AGENT("search_suggest_ranker_version_agent"),
    CACHE_ENABLED("cache_enabled"),
    AGENT_BRANDING("agent_branding"),
    SEARCH_MAP_PARCELS_ZOOM("search_map_parcels_zoom"),
    SEARCH_MAP_LAYERS("search_map_layers"),
    MAP_SEARCH_FLOOD_LAYER("map_search_flood_layer"),
    MAP_SEARCH_SCHOOLS_LAYER("map_search_schools_layer"),
    GOOGLE_BASEMAP_STYLING("google_basemap_styling"),
    QUICK_SEARCH_OMNIBOX("quick_search_omnibox"),
    LISTING_APP_ORIGIN_POINT_CTA("listing_app_origin_point_cta"),
    SHOWING_TIME_UPDATED_API("showing_time_updated_api"),
    /**
     * The key carries a _release suffix that the constant name lacks.
     */
    SHOWING_TIME_HIDE_DISABLED_LOGIC("showing_time_hide_disabled_logic_release"),
    /**
     * The constant and the key use different wording for this flag.
     */
    LISTING_PAGE_REPORT_PROBLEM("report_a_problem_listing"),
    DEFAULT_INTEREST_RATE("default_interest_rate"),
    IMPORT_CONTACTS_FEATURE("import_contacts_feature"),
    IMPORT_CONTACTS_NEW_BADGE("import_contacts_new_badge"),
    TASK_SHARING("task_sharing"),
    BUILDING_DETAIL("building_detail"),
    SIMILAR_BUILDINGS("similar_buildings"),
    /**
     * The key has an android_ prefix that the constant name lacks.
     */
    CONTACT_IMPORT_ENHANCEMENTS("android_contact_import_enhancements"),
    IN_APP_UPDATE_V2("in_app_update_v2"),
    TXMP_PARTY_MODAL("txmp_party_modal"),
    NEW_TRANSIT_SERVICE("new_transit_service"),
    /**
     * The constant spells out a segment that the key writes with a digit.
     */
    AGENT_AUTHZERO_ONELOGIN("agent_auth0_onelogin"),
    /**
     * The _pre_release suffix appears only in the key.
     */
    CLIENT_DASHBOARD_M0("client_dashboard_m0_pre_release"),
    CD_M0_INVITATION_API("cd_m0_invitation_api_pre_release"),
    SEARCH_CONSUMER_LISTING_CARDS("search_consumer_listing_cards"),
    REPLACE_NOT_INTERESTED_ICON("replace_not_interested_icon"),
    PROFILE_PAGES("profile_pages"),
    MY_PROFILE_QR_CODE("my_profile_qr_code"),
    DISABLE_BRANCH_IO("disable_branch_io"),
    SMS_LOGIN_AUTH0_ENABLED("sms_login_auth0_enabled"),
    DYNAMIC_CLIENT_TIMEOUT("dynamic_client_timeout"),
    INSTABUG_PROMPT("instabug_prompt"),
    /**
     * The key drops the _SAMPLING part of the constant name.
     */
    DATADOG_RUM_SAMPLING("datadog_rum"),
    DISABLE_ZENDESK("disable_zendesk"),
    CPRA("cpra"),
    INSTABUG_CRASH("instabug_crash"),
    COLLABORATORS("collaborators"),
    COLLECTION_USERS_COMMANDS("collection_users_commands"),
    EMAIL_INVITES("email_invites"),
    SAVED_BUILDING("saved_building"),
    LEAD_PROFILE("lead_profile"),
    HIDE_ERROR_IMAGE("hide_error_image");

    fun getValue(): String =
        value
}
