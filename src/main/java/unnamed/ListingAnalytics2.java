package unnamed;

import apiv3.gen.listingtranslation.processedlisting.DealInfo;
import apiv3.gen.listingtranslation.processedlisting.Location;
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;

/**
 * Listing-page analytics. Every event carries product=listing_page and is sent only if
 * AnalyticsHolder has a tracker at the time of the call.
 */
public final class ListingAnalytics2 {
   /**
    * Shared instance. The public constructor still allows others, and the class holds no state.
    */
   public static final ListingAnalytics2 instance = new ListingAnalytics2();

   public ListingAnalytics2() {
   }

   // Applies the default for isBranded when bit 4 of the mask is set.
   public static void trackContactAgent$default(ListingAnalytics2 analytics, String productPath, String contactType, Boolean isBranded, int mask, Object marker) {
      // Only the mask value 4 is tested. When it is set, any isBranded the caller passed, null
      // included, becomes FALSE. Other bits change nothing.
      if ((mask & 4) != 0) {
         isBranded = Boolean.FALSE;
      }

      analytics.trackContactAgent(productPath, contactType, isBranded);
   }

   /**
    * isBranded is not checked, so a null is sent as the is_branded value.
    */
   public final void trackContactAgent(String productPath, String contactType, Boolean isBranded) {
      md3.h(productPath, "productPath");
      md3.h(contactType, "contactType");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath), PairFactory.create("contact_type", contactType), PairFactory.create("is_branded", isBranded));
      // The tracker is looked up on every call. While AnalyticsHolder has none, the event is
      // dropped.
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_contact_agent", eventParams);
      }

   }

   public final void trackBasemapToggled(String productPath, String selectedBaseMap) {
      md3.h(productPath, "productPath");
      md3.h(selectedBaseMap, "selectedBaseMap");
      Map eventParam = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath), PairFactory.create("basemap_selected", selectedBaseMap));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_map_basemap_toggled", eventParam);
      }

   }

   /**
    * Sends nothing when listing is null or no tracker is set. Missing listing fields become "",
    * but app and agentId are forwarded unchecked, null included.
    */
   public final void trackContactFormInitiated(String app, ProcessedListing listing, String agentId) {
      if (listing != null) {
         AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            String listingIdSha = listing.getListingIdSha();
            if (listingIdSha == null) {
               listingIdSha = "";
            }

            Object listingType = listing.getListingType();
            if (listingType == null) {
               listingType = "";
            }

            DealInfo dealInfo = listing.getDealInfo();
            // A listing without deal info gets an empty transaction type, the same as one with
            // deal info but no type.
            Object transactionType = dealInfo != null ? dealInfo.getTransactionType() : null;
            if (transactionType == null) {
               transactionType = "";
            }

            Location location = listing.getLocation();
            // Geography is the city alone. It stays "" when the location or its city is missing.
            String geography = "";
            if (location != null) {
               String city = location.getCity();
               if (city != null) {
                  geography = city;
               }
            }

            // listing_id is read again from the listing, so it can be null while ListingIdSHA
            // holds "" for the same missing value. product_path is always bottom_cta, whatever the
            // caller.
            tracker.track("contact_form_initiated", kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "bottom_cta"), PairFactory.create("App", app), PairFactory.create("Display Type", "Listing Screen"), PairFactory.create("ListingIdSHA", listingIdSha), PairFactory.create("listing_type", listingType), PairFactory.create("Listing Transaction Type", transactionType), PairFactory.create("Listing Geography", geography), PairFactory.create("listing_id", listing.getListingIdSha()), PairFactory.create("agent_id", agentId)));
         }
      }

   }

   public final void trackViewMoreLess(String component) {
      md3.h(component, "component");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "view_more_less_link"), PairFactory.create("listing_component", component));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_view_more_less", eventParams);
      }

   }

   /**
    * listingId is not checked. This method and trackListingPageScrolled send the same parameters
    * and differ only in event name.
    */
   public final void trackListingPageClosed(String listingId) {
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("referring_product", "direct"), PairFactory.create("product_path", "listing_page"), PairFactory.create("listing_id", listingId));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_page_closed", eventParams);
      }

   }

   public final void trackListingPageScrolled(String listingId) {
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("referring_product", "direct"), PairFactory.create("product_path", "listing_page"), PairFactory.create("listing_id", listingId));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_page_scrolled", eventParams);
      }

   }

   /**
    * All sixteen values are forwarded as given. None is checked, so nulls reach the event.
    */
   public final void trackListingViewed(String referringProduct, String productPath, String listingPropertyType, String listingStatus, String listingType, String listingBeds, String listingBaths, String listingSqFt, String listingPrice, String listingId, String listingGeo, String listingState, String listingCity, String listingZip, String searchId, String collectionId) {
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("referring_product", referringProduct), PairFactory.create("product_path", productPath), PairFactory.create("listing_property_type", listingPropertyType), PairFactory.create("listing_status", listingStatus), PairFactory.create("listing_type", listingType), PairFactory.create("listing_beds", listingBeds), PairFactory.create("listing_baths", listingBaths), PairFactory.create("listing_sq_ft", listingSqFt), PairFactory.create("listing_price", listingPrice), PairFactory.create("listing_id", listingId), PairFactory.create("listing_geo", listingGeo), PairFactory.create("listing_state", listingState), PairFactory.create("listing_city", listingCity), PairFactory.create("listing_zip", listingZip), PairFactory.create("search_id", searchId), PairFactory.create("collection_id", collectionId));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_viewed", eventParams);
      }

   }

   public final void trackMapOpened(String productPath) {
      md3.h(productPath, "productPath");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_map_opened", eventParams);
      }

   }

   public final void trackMediaGalleryOpened(String productPath, String imageNumber) {
      md3.h(productPath, "productPath");
      md3.h(imageNumber, "imageNumber");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath), PairFactory.create("image_number", imageNumber));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_media_gallery_opened", eventParams);
      }

   }

   public final void trackPastPhotosOpened(String productPath) {
      md3.h(productPath, "productPath");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_past_photos_opened", eventParams);
      }

   }

   /**
    * As in the other no-argument events, product_path is fixed for this call site.
    */
   public final void trackPaymentCalculatorApplied() {
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "apply_cta"));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_payment_calculator_applied", eventParams);
      }

   }

   public final void trackPaymentCalculatorInteracted(String productPath, String component) {
      md3.h(productPath, "productPath");
      md3.h(component, "component");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath), PairFactory.create("calculator_component", component));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_payment_calculator_interacted", eventParams);
      }

   }

   public final void trackPaymentCalculatorOpened() {
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "customize_calculations_link"));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_payment_calculator_opened", eventParams);
      }

   }

   /**
    * The event name is listing_page_get_pre_approved, and product_path is always
    * payment_calculator.
    */
   public final void trackPreApprovedClicked(String listingId) {
      md3.h(listingId, "listingId");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "payment_calculator"), PairFactory.create("listing_id", listingId));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_page_get_pre_approved", eventParams);
      }

   }

   public final void trackRealistReportOpened() {
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "listing_page_cta"));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_realist_report_opened", eventParams);
      }

   }

   public final void trackReportProblem() {
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "report_problem_link"));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_report_problem", eventParams);
      }

   }

   public final void trackSaveInitiated(String productPath, List listingIdList) {
      md3.h(productPath, "productPath");
      md3.h(listingIdList, "listingIdList");
      // listing_count and listing_id_list both come from the list d0 returns, not from
      // listingIdList, and an empty result sends no event. Three ids in that list give
      // listing_count "3".
      List listingIds = CollectionsKt___CollectionsKt.d0((Iterable)listingIdList);
      if (!listingIds.isEmpty()) {
         Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath), PairFactory.create("listing_count", String.valueOf(listingIds.size())), PairFactory.create("listing_id_list", listingIds));
         AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_save_initiated", eventParams);
         }

      }
   }

   public final void trackSaved(List listingIdList) {
      md3.h(listingIdList, "listingIdList");
      // The same rule as trackSaveInitiated applies: count and ids come from the d0 result, and
      // nothing is sent when it is empty.
      List listingIds = CollectionsKt___CollectionsKt.d0((Iterable)listingIdList);
      if (!listingIds.isEmpty()) {
         Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "listing_page"), PairFactory.create("listing_count", String.valueOf(listingIds.size())), PairFactory.create("listing_id_list", listingIds));
         AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_saved", eventParams);
         }

      }
   }

   public final void trackShareInitiated(String productPath, List listingIdList) {
      md3.h(productPath, "productPath");
      md3.h(listingIdList, "listingIdList");
      // Count and ids come from the d0 result rather than the argument, and an empty result sends
      // nothing.
      List listingIds = CollectionsKt___CollectionsKt.d0((Iterable)listingIdList);
      if (!listingIds.isEmpty()) {
         Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath), PairFactory.create("listing_count", String.valueOf(listingIds.size())), PairFactory.create("listing_id_list", listingIds));
         AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_share_initiated", eventParams);
         }

      }
   }

   public final void trackShareLearnMore() {
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "learn_more_link"));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_share_learn_more", eventParams);
      }

   }

   /**
    * Unlike the save and share-initiated events, this uses listingIdList as given, so
    * listing_count is its raw size. An empty list sends nothing, and shareType is forwarded even
    * when null.
    */
   public final void trackShared(String productPath, List listingIdList, String shareType) {
      md3.h(productPath, "productPath");
      md3.h(listingIdList, "listingIdList");
      if (!listingIdList.isEmpty()) {
         Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath), PairFactory.create("listing_count", String.valueOf(listingIdList.size())), PairFactory.create("listing_id_list", listingIdList), PairFactory.create("share_type", shareType));
         AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_shared", eventParams);
         }

      }
   }

   /**
    * listingsSelected is not checked and may reach the event as null.
    */
   public final void trackSimilarHomes(String productPath, List candidates, String listingsSelected, String homesId, String anchorListingId, boolean isSold) {
      md3.h(productPath, "productPath");
      md3.h(candidates, "candidates");
      md3.h(homesId, "homesId");
      md3.h(anchorListingId, "anchorListingId");
      // The parameters are built once before the branch, so the key for homesId matches the event
      // chosen below. isSold true pairs similar_sold_homes_id with listing_similar_sold_homes;
      // false pairs similar_homes_id with listing_similar_homes.
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath), PairFactory.create("candidates", candidates), PairFactory.create("listing_selected", listingsSelected), PairFactory.create(isSold ? "similar_sold_homes_id" : "similar_homes_id", homesId), PairFactory.create("listing_id", anchorListingId));
      if (isSold) {
         AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_similar_sold_homes", eventParams);
         }
      } else {
         AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
         if (tracker != null) {
            tracker.track("listing_similar_homes", eventParams);
         }
      }

   }

   public final void trackSingleImageViewed(String imageNumber, String view) {
      md3.h(imageNumber, "imageNumber");
      md3.h(view, "view");
      // product_path is always single_image, and the caller's view goes under gallery_view.
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", "single_image"), PairFactory.create("image_number", imageNumber), PairFactory.create("gallery_view", view));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_media_gallery_single_image", eventParams);
      }

   }

   public final void trackStreetViewOpened(String productPath) {
      md3.h(productPath, "productPath");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_street_view_opened", eventParams);
      }

   }

   /**
    * listingId is not checked and may be sent as null. referring_product is always direct.
    */
   public final void trackSwipedPhoto(String productPath, String listingId) {
      md3.h(productPath, "productPath");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("referring_product", "direct"), PairFactory.create("product_path", productPath), PairFactory.create("listing_id", listingId));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_swiped_tapped_photo", eventParams);
      }

   }

   public final void trackVirtualTourOpened(String productPath) {
      md3.h(productPath, "productPath");
      Map eventParams = kotlin.collections.b.m(PairFactory.create("product", "listing_page"), PairFactory.create("product_path", productPath));
      AnalyticsTracker2 tracker = AnalyticsHolder.INSTANCE.getTracker();
      if (tracker != null) {
         tracker.track("listing_virtual_tour_opened", eventParams);
      }

   }
}
