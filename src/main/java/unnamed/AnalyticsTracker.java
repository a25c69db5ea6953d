package unnamed;

import apiv3.gen.deals.dealsmodel.DealType;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;

/**
 * Tracks the analytics events of the business tracker folder creation flow.
 */
public final class AnalyticsTracker {

  /**
   * Shared instance. The class holds no fields, so calls carry no state between events.
   */
  public static final AnalyticsTracker instance = new AnalyticsTracker();


  /**
   * Only sessionId is null-checked. pairs goes into value_selected as given, null included.
   */
  public final void trackListingAddressEntered(String pairs, String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map =
        kotlin.collections.b.m(PairFactory.of("product", "business_tracker_new"), PairFactory.of("event", "listing_address_entered"), PairFactory.of("value_selected", pairs), PairFactory.of("session_id", sessionId),
            PairFactory.of("platform", "android"));

    // With no tracker registered the event is dropped without error. Every method here behaves the
    // same way.
    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      // The detail steps share this event name and are told apart by the "event" key.
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }

  /**
   * exponent goes to auto_populated and its negation to edited_by_agent, so exactly one of the two
   * is true.
   */
  public final void trackFolderNameAdded(boolean exponent, String ruleName, String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.b.m(
         PairFactory.of("product", "business_tracker_new"),
         PairFactory.of("event", "folder_name_added"),
        PairFactory.of("auto_populated", exponent),
        PairFactory.of("edited_by_agent", !exponent),
         PairFactory.of("value_selected", ruleName),
         PairFactory.of("session_id", sessionId),
         PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }

  public final void trackClientAdded(List clientNames, String sessionId) {
    Intrinsics.checkNotNullParameter(clientNames, "clientNames");
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    // Uses joinToString defaults, since mask 63 defaults all six optional arguments: ", "
    // separator, no prefix, suffix or limit. ["A","B"] gives "A, B" and an empty list gives "".
    Map map = kotlin.collections.b.m(PairFactory.of("product", "business_tracker_new"), PairFactory.of("event", "client_added"), PairFactory.of("value_selected", CollectionsKt___CollectionsKt.joinToString$default((Iterable) clientNames, null, null, null, 0, null, null, 63, null)),
            PairFactory.of("pagename_landed", "create_details"),
             PairFactory.of("session_id", sessionId),
             PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }


  /**
   * The budget is sent as the boxed Double, null included, with no rounding or formatting.
   */
  public final void trackBudgetEntered(Double budget, String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.b.m(
         PairFactory.of("product", "business_tracker_new"),
         PairFactory.of("event", "estimated_budget_enter"),
         PairFactory.of("value_selected", budget),
         PairFactory.of("session_id", sessionId),
         PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }


  /**
   * input is sent as the raw Long, null included, not as a formatted date.
   */
  public final void trackCloseDateEntered(Long input, String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.b.m(
        PairFactory.of("product", "business_tracker_new"),
        PairFactory.of("event", "estimated_close_date_enter"),
         PairFactory.of("value_selected", input),
         PairFactory.of("session_id", sessionId),
         PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }

  /**
   * expList is not null-checked and is sent as given.
   */
  public final void trackConfidenceSelected(String expList, String sessionId) {

    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.b.m(
         PairFactory.of("product", "business_tracker_new"),
         PairFactory.of("event", "confidence_selection"),
         PairFactory.of("value_selected", expList),
         PairFactory.of("session_id", sessionId),
         PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_details", map);
    }
  }

  /**
   * Has no "event" key. The step is carried by the event name and pagename_landed instead.
   */
  public final void trackFolderCreationInitiated(String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.b.m(
         PairFactory.of("product", "business_tracker_new"),
         PairFactory.of("referring_product", "business_tracker_home"),
         PairFactory.of("pagename_landed", "create_deal_type"),
         PairFactory.of("session_id", sessionId),
         PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_initiated", map);
    }
  }

  /**
   * referring_product is "create_stage_selection" here, and pagename_landed moves on to
   * "create_details".
   */
  public final void trackStageSelected(String pairs, String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    Map map = kotlin.collections.b.m(
         PairFactory.of("product", "business_tracker_new"),
        PairFactory.of("referring_product", "create_stage_selection"),
        PairFactory.of("value_selected", pairs),
         PairFactory.of("pagename_landed", "create_details"),
        PairFactory.of("session_id", sessionId),
         PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_stage_selection", map);
    }
  }

  /**
   * dealType must be non-null here. In trackFolderCreated a null type just leaves "type" null.
   */
  public final void trackDealTypeSelected(DealType dealType, String sessionId) {
    Intrinsics.checkNotNullParameter(dealType, "dealType");
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    String dealTypeValue = DealTypeMapper.toValue(dealType);

    Map map = kotlin.collections.b.m(
         PairFactory.of("product", "business_tracker_new"),
         PairFactory.of("value_selected", dealTypeValue),
         PairFactory.of("pagename_landed", "create_stage_selection"),
         PairFactory.of("session_id", sessionId),
         PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_creation_deal_type_selection", map);
    }
  }

  /**
   * Final event of the flow, with product "deals". Parameters map to keys by position: pairs to
   * name, name to person_id, log to listing_id, sequence to type, hashCode to stage, dameda to the
   * confidence entry, value to deal_id, logThis to error_description.
   */
  public final void trackFolderCreated(String pairs, List name, String log, DealType sequence, String hashCode, String dameda, Long timeline, Double budget, String value, String logThis, String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");

    // Both stay null when their input is null, and the map then carries null for person_id and
    // type.
    String personIds = null;
    String dealTypeValue = null;
    if (sequence != null) {
      dealTypeValue = DealTypeMapper.toValue(sequence);
    }

    if (name != null) {
      // Same default join as trackClientAdded, so ["p1","p2"] gives "p1, p2".
      personIds = CollectionsKt___CollectionsKt.joinToString$default((Iterable) name, null, null, null, 0, null, null, 63,
          null);
    }

    Map map = kotlin.collections.b.m(
         PairFactory.of("product", "deals"),
         PairFactory.of("product_path", "create_button"),
         PairFactory.of("name", pairs),
         PairFactory.of("person_id", personIds),
         PairFactory.of("listing_id", log),
         PairFactory.of("type", dealTypeValue),
         PairFactory.of("stage", hashCode),
         PairFactory.of(" confidence", dameda),
         PairFactory.of("timeline", timeline),
         PairFactory.of("budget", budget),
         PairFactory.of("deal_id", value),
         PairFactory.of("error_description", logThis),
         PairFactory.of("session_id", sessionId),
         PairFactory.of("platform", "android"));

    AnalyticsTracker2 analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
    if (analyticsTracker != null) {
      analyticsTracker.track("business_tracker_folder_created", map);
    }
  }
}
