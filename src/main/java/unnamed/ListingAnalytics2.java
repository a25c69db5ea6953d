/*
 * Builds analytics event maps for listing-page interactions and sends each map to the tracker
 * returned by AnalyticsHolder.INSTANCE.getTracker(). Every event map starts with product set to
 * listing_page and then adds fixed or caller-supplied fields. When getTracker() returns null the
 * event is dropped and nothing else happens. The Kotlin null checks throw for parameters declared
 * non-null, while other parameters can put null values straight into the map. The class keeps no
 * state beyond its shared instance, so calls can come in any order.
 */
package unnamed;

import apiv3.gen.listingtranslation.processedlisting.DealInfo;
import apiv3.gen.listingtranslation.processedlisting.Location;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;

import java.util.List;
import java.util.Map;


public final class ListingAnalytics2 {
   public static final ListingAnalytics2 instance = new ListingAnalytics2();

   public ListingAnalytics2() {
   }

   // Applies the default for isBranded when bit 4 of the mask is set.
   public static void trackContactAgent$default(ListingAnalytics2 analytics, String productPath, String contactType, Boolean isBranded, int mask, Object marker) {
      // Only bit 4 is read here: a mask of 5 still replaces isBranded with FALSE, while a mask of
      // 0 passes the caller's value through unchanged, even when it is null.
      if ((mask & 4) != 0) {
         isBranded = Boolean.FALSE;
      }

      analytics.trackContactAgent(productPath, contactType, isBranded);
   }

   /**
    * Sends listing_contact_agent with isBranded as given. A null Boolean goes into the map as a
    * null is_branded value, because only the $default path substitutes FALSE.
    */
   public final void trackContactAgent(String productPath, String contactType, Boolean isBranded) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactType, "contactType");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("contact_type", contactType), kotlin.TuplesKt.to("is_branded", isBranded));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_contact_agent", eventParams);
      }

   }

   /**
    * Records the chosen base map under basemap_selected in a listing_map_basemap_toggled event,
    * alongside the caller's product_path.
    */
   public final void trackBasemapToggled(String productPath, String selectedBaseMap) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedBaseMap, "selectedBaseMap");
      Map eventParam = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("basemap_selected", selectedBaseMap));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_map_basemap_toggled", eventParam);
      }

   }

   /**
    * Sends nothing when listing is null or no tracker exists. A missing listing id, listing type,
    * transaction type or city each becomes an empty string. listing_id reads getListingIDSHA() a
    * second time without that fallback, so it can hold null while ListingIdSHA holds an empty
    * string. app and agentId are not null-checked and go into the map as given.
    */
   public final void trackContactFormInitiated(String app, ProcessedListing listing, String agentId) {
      if (listing != null) {
         AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            String listingIdSha = listing.getListingIDSHA();
            if (listingIdSha == null) {
               listingIdSha = "";
            }

            Object listingType = listing.getListingType();
            if (listingType == null) {
               listingType = "";
            }

            DealInfo dealInfo = listing.getDealInfo();
            // A null DealInfo and a DealInfo with a null transaction type both end up as an empty
            // string.
            Object transactionType = dealInfo != null ? dealInfo.getTransactionType() : null;
            if (transactionType == null) {
               transactionType = "";
            }

            Location location = listing.getLocation();
            // geography stays empty unless both the location and its city are non-null, so a
            // listing with a location but no city reports an empty Listing Geography.
            String geography = "";
            if (location != null) {
               String city = location.getCity();
               if (city != null) {
                  geography = city;
               }
            }

            // product_path is always bottom_cta and Display Type is always Listing Screen here,
            // whatever screen calls this method.
            tracker.track("contact_form_initiated", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "bottom_cta"), kotlin.TuplesKt.to("App", app), kotlin.TuplesKt.to("Display Type", "Listing Screen"), kotlin.TuplesKt.to("ListingIdSHA", listingIdSha), kotlin.TuplesKt.to("listing_type", listingType), kotlin.TuplesKt.to("Listing Transaction Type", transactionType), kotlin.TuplesKt.to("Listing Geography", geography), kotlin.TuplesKt.to("listing_id", listing.getListingIDSHA()), kotlin.TuplesKt.to("agent_id", agentId)));
         }
      }

   }

   /**
    * Sends listing_view_more_less with a fixed product_path of view_more_less_link; the caller
    * only supplies which listing component was expanded or collapsed.
    */
   public final void trackViewMoreLess(String component) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "component");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "view_more_less_link"), kotlin.TuplesKt.to("listing_component", component));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_view_more_less", eventParams);
      }

   }

   /**
    * listingId is not null-checked and may be sent as null. referring_product is always direct,
    * and the map has the same shape as the one in trackListingPageScrolled.
    */
   public final void trackListingPageClosed(String listingId) {
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("referring_product", "direct"), kotlin.TuplesKt.to("product_path", "listing_page"), kotlin.TuplesKt.to("listing_id", listingId));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_page_closed", eventParams);
      }

   }

   /**
    * Builds the same four fields as trackListingPageClosed, including referring_product direct,
    * and differs only in the event name listing_page_scrolled.
    */
   public final void trackListingPageScrolled(String listingId) {
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("referring_product", "direct"), kotlin.TuplesKt.to("product_path", "listing_page"), kotlin.TuplesKt.to("listing_id", listingId));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_page_scrolled", eventParams);
      }

   }

   /**
    * None of the sixteen arguments is null-checked, so any null becomes a null value in the map.
    * Apart from the fixed product value, each key copies exactly one argument. Beds, baths, square
    * feet and price arrive as strings and are passed on without any formatting or conversion.
    */
   public final void trackListingViewed(String referringProduct, String productPath, String listingPropertyType, String listingStatus, String listingType, String listingBeds, String listingBaths, String listingSqFt, String listingPrice, String listingId, String listingGeo, String listingState, String listingCity, String listingZip, String searchId, String collectionId) {
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("referring_product", referringProduct), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("listing_property_type", listingPropertyType), kotlin.TuplesKt.to("listing_status", listingStatus), kotlin.TuplesKt.to("listing_type", listingType), kotlin.TuplesKt.to("listing_beds", listingBeds), kotlin.TuplesKt.to("listing_baths", listingBaths), kotlin.TuplesKt.to("listing_sq_ft", listingSqFt), kotlin.TuplesKt.to("listing_price", listingPrice), kotlin.TuplesKt.to("listing_id", listingId), kotlin.TuplesKt.to("listing_geo", listingGeo), kotlin.TuplesKt.to("listing_state", listingState), kotlin.TuplesKt.to("listing_city", listingCity), kotlin.TuplesKt.to("listing_zip", listingZip), kotlin.TuplesKt.to("search_id", searchId), kotlin.TuplesKt.to("collection_id", collectionId));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_viewed", eventParams);
      }

   }

   /**
    * Sends listing_map_opened carrying only product and the caller's product_path.
    */
   public final void trackMapOpened(String productPath) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_map_opened", eventParams);
      }

   }

   /**
    * imageNumber is a string and is sent unchanged as image_number, so any numbering convention
    * belongs to the caller.
    */
   public final void trackMediaGalleryOpened(String productPath, String imageNumber) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageNumber, "imageNumber");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("image_number", imageNumber));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_media_gallery_opened", eventParams);
      }

   }

   /**
    * Sends listing_past_photos_opened carrying only product and the caller's product_path.
    */
   public final void trackPastPhotosOpened(String productPath) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_past_photos_opened", eventParams);
      }

   }

   /**
    * Takes no arguments: product_path is always apply_cta for listing_payment_calculator_applied.
    */
   public final void trackPaymentCalculatorApplied() {
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "apply_cta"));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_payment_calculator_applied", eventParams);
      }

   }

   /**
    * component names the calculator field the user touched and is sent as calculator_component
    * next to the caller's product_path.
    */
   public final void trackPaymentCalculatorInteracted(String productPath, String component) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "component");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("calculator_component", component));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_payment_calculator_interacted", eventParams);
      }

   }

   /**
    * Takes no arguments: product_path is always customize_calculations_link for
    * listing_payment_calculator_opened.
    */
   public final void trackPaymentCalculatorOpened() {
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "customize_calculations_link"));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_payment_calculator_opened", eventParams);
      }

   }

   /**
    * The event name is listing_page_get_pre_approved and product_path is always
    * payment_calculator. listingId must be non-null or the Kotlin check throws.
    */
   public final void trackPreApprovedClicked(String listingId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listingId, "listingId");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "payment_calculator"), kotlin.TuplesKt.to("listing_id", listingId));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_page_get_pre_approved", eventParams);
      }

   }

   /**
    * Takes no arguments: product_path is always listing_page_cta for
    * listing_realist_report_opened.
    */
   public final void trackRealistReportOpened() {
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "listing_page_cta"));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_realist_report_opened", eventParams);
      }

   }

   /**
    * Takes no arguments: product_path is always report_problem_link for listing_report_problem.
    */
   public final void trackReportProblem() {
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "report_problem_link"));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_report_problem", eventParams);
      }

   }

   /**
    * Sends listing_save_initiated with the caller's product_path; the id filtering below decides
    * whether anything is sent.
    */
   public final void trackSaveInitiated(String productPath, List listingIdList) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listingIdList, "listingIdList");
      // listing_count and listing_id_list both come from the non-null ids of listingIdList, not from
      // listingIdList, and an empty result sends no event. Three ids in that list give
      // listing_count "3".
      List listingIds = kotlin.collections.CollectionsKt.filterNotNull(listingIdList);
      if (!listingIds.isEmpty()) {
         Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("listing_count", String.valueOf(listingIds.size())), kotlin.TuplesKt.to("listing_id_list", listingIds));
         AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_save_initiated", eventParams);
         }

      }
   }

   /**
    * Unlike trackSaveInitiated, the product_path is fixed to listing_page rather than supplied by
    * the caller.
    */
   public final void trackSaved(List listingIdList) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listingIdList, "listingIdList");
      // The same rule as trackSaveInitiated applies: count and ids come from the non-null ids, and
      // nothing is sent when it is empty.
      List listingIds = kotlin.collections.CollectionsKt.filterNotNull(listingIdList);
      if (!listingIds.isEmpty()) {
         Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "listing_page"), kotlin.TuplesKt.to("listing_count", String.valueOf(listingIds.size())), kotlin.TuplesKt.to("listing_id_list", listingIds));
         AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_saved", eventParams);
         }

      }
   }

   /**
    * Sends listing_share_initiated with the caller's product_path and the filtered id list.
    */
   public final void trackShareInitiated(String productPath, List listingIdList) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listingIdList, "listingIdList");
      // Count and ids come from the non-null ids rather than the argument, and an empty result sends
      // nothing.
      List listingIds = kotlin.collections.CollectionsKt.filterNotNull(listingIdList);
      if (!listingIds.isEmpty()) {
         Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("listing_count", String.valueOf(listingIds.size())), kotlin.TuplesKt.to("listing_id_list", listingIds));
         AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_share_initiated", eventParams);
         }

      }
   }

   /**
    * Takes no arguments: product_path is always learn_more_link for listing_share_learn_more.
    */
   public final void trackShareLearnMore() {
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "learn_more_link"));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_share_learn_more", eventParams);
      }

   }

   /**
    * Unlike the save and share-initiated methods, nulls are not filtered: listing_count and
    * listing_id_list come from listingIdList itself. A list of one id and one null gives
    * listing_count "2" and keeps the null in the list. Only an empty list sends nothing. shareType
    * is not checked and may be null.
    */
   public final void trackShared(String productPath, List listingIdList, String shareType) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listingIdList, "listingIdList");
      if (!listingIdList.isEmpty()) {
         Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("listing_count", String.valueOf(listingIdList.size())), kotlin.TuplesKt.to("listing_id_list", listingIdList), kotlin.TuplesKt.to("share_type", shareType));
         AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_shared", eventParams);
         }

      }
   }

   /**
    * isSold chooses both the key that carries homesId (similar_sold_homes_id or similar_homes_id)
    * and the event name (listing_similar_sold_homes or listing_similar_homes). The candidates list
    * goes into the map as is, and listingsSelected is the only unchecked argument, so it may be
    * null.
    */
   public final void trackSimilarHomes(String productPath, List candidates, String listingsSelected, String homesId, String anchorListingId, boolean isSold) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(candidates, "candidates");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homesId, "homesId");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchorListingId, "anchorListingId");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("candidates", candidates), kotlin.TuplesKt.to("listing_selected", listingsSelected), kotlin.TuplesKt.to(isSold ? "similar_sold_homes_id" : "similar_homes_id", homesId), kotlin.TuplesKt.to("listing_id", anchorListingId));
      if (isSold) {
         AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_similar_sold_homes", eventParams);
         }
      } else {
         AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_similar_homes", eventParams);
         }
      }

   }

   /**
    * Both arguments are required; view is sent as gallery_view, and product_path is always
    * single_image.
    */
   public final void trackSingleImageViewed(String imageNumber, String view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageNumber, "imageNumber");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", "single_image"), kotlin.TuplesKt.to("image_number", imageNumber), kotlin.TuplesKt.to("gallery_view", view));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_media_gallery_single_image", eventParams);
      }

   }

   /**
    * Sends listing_street_view_opened carrying only product and the caller's product_path.
    */
   public final void trackStreetViewOpened(String productPath) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_street_view_opened", eventParams);
      }

   }

   /**
    * productPath is required but listingId is not checked and may be sent as null.
    * referring_product is always direct.
    */
   public final void trackSwipedPhoto(String productPath, String listingId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("referring_product", "direct"), kotlin.TuplesKt.to("product_path", productPath), kotlin.TuplesKt.to("listing_id", listingId));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_swiped_tapped_photo", eventParams);
      }

   }

   /**
    * Sends listing_virtual_tour_opened carrying only product and the caller's product_path.
    */
   public final void trackVirtualTourOpened(String productPath) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPath, "productPath");
      Map eventParams = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("product", "listing_page"), kotlin.TuplesKt.to("product_path", productPath));
      AppAnalyticsTracker tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_virtual_tour_opened", eventParams);
      }

   }
}
