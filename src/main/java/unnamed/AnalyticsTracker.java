/*
 * Turns each step of creating a deal folder, plus one saved-buildings screen view, into a flat map
 * of string keys to values and hands it to the app's analytics tracker. Each method builds an
 * ordered read-only map with mapOf, putting fixed values such as product and platform "android"
 * next to the caller's values. It then asks AnalyticsHolder.INSTANCE for the tracker and calls
 * track with an event name only when one is returned. The class keeps no state between calls. The
 * instance methods all carry session_id, while the saved-buildings method is static and carries no
 * session.
 */
package unnamed;

import apiv3.gen.deals.dealsmodel.DealType;

import java.util.List;
import java.util.Map;


/**
 * Tracks the analytics events of the business tracker folder creation flow.
 */
public final class AnalyticsTracker {

  /**
   * Shared instance for callers; the class has no fields, so any instance behaves the same.
   */
  public static final AnalyticsTracker instance = new AnalyticsTracker();


  /**
   * Only sessionId is null-checked. listingAddress goes into value_selected as given, null included.
   */
  public final void trackListingAddressEntered(String listingAddress, String sessionId) {
    // Throws, naming "sessionId", when it is null; this happens before the map is built, so
    // nothing is tracked for that call.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    // mapOf accepts null values, so a null listingAddress is stored rather than dropped, and the
    // keys keep the order written here.
    Map map =
        kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "business_tracker_new"), kotlin.TuplesKt.to("event", "listing_address_entered"), kotlin.TuplesKt.to("value_selected", listingAddress), kotlin.TuplesKt.to("session_id", sessionId),
            kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    // When getTracker returns null the event is dropped without error or retry; the same guard
    // follows in every method.
    if (analyticsTracker != null) {
      // Six methods send under this one event name and are told apart by their "event" entry.
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }

  /**
   * autoPopulated goes to auto_populated and its negation to edited_by_agent, so exactly one of the two
   * is true.
   */
  public final void trackFolderNameAdded(boolean autoPopulated, String folderName, String sessionId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    // The two booleans are boxed into the map; folderName is not checked and may be null.
    Map map = kotlin.collections.MapsKt.mapOf(
         kotlin.TuplesKt.to("product", "business_tracker_new"),
         kotlin.TuplesKt.to("event", "folder_name_added"),
        kotlin.TuplesKt.to("auto_populated", autoPopulated),
        kotlin.TuplesKt.to("edited_by_agent", !autoPopulated),
         kotlin.TuplesKt.to("value_selected", folderName),
         kotlin.TuplesKt.to("session_id", sessionId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }

  public final void trackClientAdded(List clientNames, String sessionId) {
    // clientNames is checked first, so a call with both arguments null fails on clientNames.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientNames, "clientNames");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    // Uses joinToString defaults, since all six optional arguments are the defaults: ", "
    // separator, no prefix, suffix or limit. ["A","B"] gives "A, B" and an empty list gives "".
    Map map = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "business_tracker_new"), kotlin.TuplesKt.to("event", "client_added"), kotlin.TuplesKt.to("value_selected", kotlin.collections.CollectionsKt.joinToString(clientNames, ", ", "", "", -1, "...", null)),
            kotlin.TuplesKt.to("pagename_landed", "create_details"),
             kotlin.TuplesKt.to("session_id", sessionId),
             kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }


  /**
   * budget is sent as the raw Double or null, with no rounding or formatting.
   */
  public final void trackBudgetEntered(Double budget, String sessionId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.MapsKt.mapOf(
         kotlin.TuplesKt.to("product", "business_tracker_new"),
         kotlin.TuplesKt.to("event", "estimated_budget_enter"),
         kotlin.TuplesKt.to("value_selected", budget),
         kotlin.TuplesKt.to("session_id", sessionId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }


  /**
   * closeDate is sent as the raw Long, null included, not as a formatted date.
   */
  public final void trackCloseDateEntered(Long closeDate, String sessionId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.MapsKt.mapOf(
        kotlin.TuplesKt.to("product", "business_tracker_new"),
        kotlin.TuplesKt.to("event", "estimated_close_date_enter"),
         kotlin.TuplesKt.to("value_selected", closeDate),
         kotlin.TuplesKt.to("session_id", sessionId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }

  /**
   * confidence is not null-checked and is sent as given.
   */
  public final void trackConfidenceSelected(String confidence, String sessionId) {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.MapsKt.mapOf(
         kotlin.TuplesKt.to("product", "business_tracker_new"),
         kotlin.TuplesKt.to("event", "confidence_selection"),
         kotlin.TuplesKt.to("value_selected", confidence),
         kotlin.TuplesKt.to("session_id", sessionId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }

  /**
   * Opens the flow. Unlike the detail methods it has no "event" entry and uses its own track name,
   * and it records business_tracker_home as the referrer and create_deal_type as the page landed
   * on.
   */
  public final void trackFolderCreationInitiated(String sessionId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.MapsKt.mapOf(
         kotlin.TuplesKt.to("product", "business_tracker_new"),
         kotlin.TuplesKt.to("referring_product", "business_tracker_home"),
         kotlin.TuplesKt.to("pagename_landed", "create_deal_type"),
         kotlin.TuplesKt.to("session_id", sessionId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_initiated", map);
    }
  }

  /**
   * stage goes in unchecked; referring_product holds the stage-selection page and pagename_landed
   * is create_details.
   */
  public final void trackStageSelected(String stage, String sessionId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.MapsKt.mapOf(
         kotlin.TuplesKt.to("product", "business_tracker_new"),
        kotlin.TuplesKt.to("referring_product", "create_stage_selection"),
        kotlin.TuplesKt.to("value_selected", stage),
         kotlin.TuplesKt.to("pagename_landed", "create_details"),
        kotlin.TuplesKt.to("session_id", sessionId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_stage_selection", map);
    }
  }

  public final void trackDealTypeSelected(DealType dealType, String sessionId) {
    // Unlike trackFolderCreated, dealType is required here; the check throws before the mapper is
    // called.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dealType, "dealType");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    // The value_selected entry is whatever DealTypeMapper.toValue returns for this type.
    String dealTypeValue = DealTypeMapper.toValue(dealType);

    // Like trackStageSelected, there is no "event" entry; the track name identifies the step, and
    // pagename_landed names the stage-selection page.
    Map map = kotlin.collections.MapsKt.mapOf(
         kotlin.TuplesKt.to("product", "business_tracker_new"),
         kotlin.TuplesKt.to("value_selected", dealTypeValue),
         kotlin.TuplesKt.to("pagename_landed", "create_stage_selection"),
         kotlin.TuplesKt.to("session_id", sessionId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_deal_type_selection", map);
    }
  }

  /**
   * Final event of the flow, with product "deals". Parameters map to keys by position: folderName to
   * name, personIdList to person_id, listingId to listing_id, dealType to type, stage to stage, confidence to the
   * confidence entry, dealId to deal_id, errorDescription to error_description.
   */
  public final void trackFolderCreated(String folderName, List personIdList, String listingId, DealType dealType, String stage, String confidence, Long timeline, Double budget, String dealId, String errorDescription, String sessionId) {
    // Only sessionId is required; any other argument may be null and is then sent as null under
    // its key.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    String personIds = null;
    String dealTypeValue = null;
    // The mapper is only called for a non-null dealType, so a null type reaches the map as null
    // without going through the mapper.
    if (dealType != null) {
      dealTypeValue = DealTypeMapper.toValue(dealType);
    }

    // Joined like clientNames in trackClientAdded: ["12", "34"] gives "12, 34", an empty list
    // gives "", and a null list leaves person_id null.
    if (personIdList != null) {
      personIds = kotlin.collections.CollectionsKt.joinToString(personIdList, ", ", "", "", -1, "...", null);
    }

    // timeline is sent as the raw Long and budget as the raw Double, each under its own key; no
    // value_selected entry is used here.
    Map map = kotlin.collections.MapsKt.mapOf(
         kotlin.TuplesKt.to("product", "deals"),
         kotlin.TuplesKt.to("product_path", "create_button"),
         kotlin.TuplesKt.to("name", folderName),
         kotlin.TuplesKt.to("person_id", personIds),
         kotlin.TuplesKt.to("listing_id", listingId),
         kotlin.TuplesKt.to("type", dealTypeValue),
         kotlin.TuplesKt.to("stage", stage),
         kotlin.TuplesKt.to("confidence", confidence),
         kotlin.TuplesKt.to("timeline", timeline),
         kotlin.TuplesKt.to("budget", budget),
         kotlin.TuplesKt.to("deal_id", dealId),
         kotlin.TuplesKt.to("error_description", errorDescription),
         kotlin.TuplesKt.to("session_id", sessionId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      // Sent under its own event name, separate from the folder-creation detail events.
      analyticsTracker.track("business_tracker_folder_created", map);
    }
  }

  /**
   * The saved buildings screen was viewed (agents only): screen is "consumer_dashboard" for the
   * agent's own list and "client_dashboard" for a client's. Null values are sent as they are.
   */
  public static void trackSavedBuildingsView(String screen, String featureSrc, String agentPersonId, String clientPersonId, String clientNumberId) {
    // Static, with no argument check and no session_id; the product is saved_buildings, not
    // business_tracker_new.
    Map map = kotlin.collections.MapsKt.mapOf(
         kotlin.TuplesKt.to("product", "saved_buildings"),
         kotlin.TuplesKt.to("screen", screen),
         kotlin.TuplesKt.to("feature_src", featureSrc),
         kotlin.TuplesKt.to("agent_person_id", agentPersonId),
         kotlin.TuplesKt.to("client_person_id", clientPersonId),
         kotlin.TuplesKt.to("client_number_id", clientNumberId),
         kotlin.TuplesKt.to("platform", "android"));

    AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("saved_buildings_viewed", map);
    }
  }
}
