/*
 * Routes an incoming Android intent to an in-app destination. It first resolves a
 * CompassUniversalLink, trying the Notification extra, then the intent's data URL, then a
 * ready-made "compass_universal_link" extra. With that link it opens the URL in a browser, stops
 * for a missing user, or picks a tab and hands the link to the navigation adapter. On the way it
 * reports https link opens and push-notification opens to the analytics tracker and the error
 * reporter, with event and key names chosen by whether the user is verified.
 */
package com.cydevex.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import apiv3.gen.notification.delivery.DeliverableType;
import apiv3.gen.notification.payloads.boardactivity.Action;

import com.cydevex.corelibrary.models.User;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.FeatureFlags;
import unnamed.ErrorReporterProvider;
import unnamed.BrowserLauncher;
import unnamed.AnalyticsHolder;
import unnamed.ErrorReporter;
import unnamed.AppAnalyticsTracker;

public final class DeepLinkRouter {
    /**
     * Shared singleton; the class has no other fields, so one instance serves every call.
     */
    public static final DeepLinkRouter instance = new DeepLinkRouter();

    // Returns false when the link needs a signed-in user and there is none; true otherwise.
    public final boolean route(final Context context, final CompassAppNavigationAdapter navController, final Intent intent, final User user, final Function0<Unit> onNotLoggedIn, final Function1<? super URI, Unit> agentApplicationServiceHandle) {
        CompassUniversalLink universalLink;
        String url;
        // A null user counts as not an agent, so both factory calls below receive true as their
        // second argument when there is no user.
        boolean isAgent = user != null && user.isAgent();
        Uri data = intent.getData();
        // After this url is never null; an empty string stands for no data URI, and later steps
        // test it with url.length().
        if (data == null || (url = data.toString()) == null) {
            url = "";
        }
        Serializable serialExtra = intent.getExtras() != null ? intent.getExtras().getSerializable("route") : null;
        com.cydevex.corelibrary.models.Notification notification = serialExtra instanceof com.cydevex.corelibrary.models.Notification ? (com.cydevex.corelibrary.models.Notification) serialExtra : null;
        Object universalObject = intent.getExtras() != null ? intent.getExtras().get("compass_universal_link") : null;
        CompassUniversalLink universalLinkObject = universalObject instanceof CompassUniversalLink ? (CompassUniversalLink) universalObject : null;
        // Precedence: the notification wins, then the parsed URL; the extra link object is used
        // only when both of those yield null.
        CompassUniversalLink concreteUniversalLink = CompassUniversalLink.fromNotification(notification, !isAgent);
        if (concreteUniversalLink == null) {
            CompassUniversalLink compassUniversalLink = CompassUniversalLink.fromUri(url, !isAgent);
            universalLink = compassUniversalLink != null ? compassUniversalLink : universalLinkObject;
        } else
            universalLink = concreteUniversalLink;

        // A non-empty URL that matched no known link opens in the browser and counts as handled,
        // skipping all analytics, notification logging and navigation below.
        if (url.length() > 0 && universalLink == null) {
            BrowserLauncher.Companion.launchUrl(context, url);
            return true;
        }

        // Listing and Building links are viewable without a user; any other resolved link with no
        // user stops here. onNotLoggedIn fires only when the intent carried a data URI, so a link
        // that came from extras alone returns false without calling it.
        if (universalLink != null &&
                user == null &&
                !(universalLink instanceof CompassUniversalLink.Listing) &&
                !(universalLink instanceof CompassUniversalLink.Building)) {
            if (intent.getData() != null) {
                onNotLoggedIn.invoke();
            }
            return false;
        }

        Uri data2 = intent.getData();
        // Only https data URIs are reported here; returning true on an empty url skips
        // notification logging and navigation.
        if ("https".equals(data2 != null ? data2.getScheme() : null)) {
            if (url.length() == 0) {
                return true;
            }
            // uri stays null when parsing fails, and the handler is still invoked with that null.
            URI uri = null;
            try {
                uri = new URI(url);
            } catch (URISyntaxException e) {
                // an unparsable URL is handed on as null
            }
            agentApplicationServiceHandle.invoke(uri);

            boolean isRouted = universalLink != null;
            boolean isVerified = user != null && user.isVerified();
            // Example: a verified user whose link resolved sends "email_opened" with {"url": url,
            // "successfully_routed": "yes"}; an unverified or absent user sends "App Opened URL"
            // with {"URL": url, "Successfully Routed": "true"}.
            String eventName = isVerified ? "email_opened" : "App Opened URL";
            String routedKey = isVerified ? "successfully_routed" : "Successfully Routed";
            String urlKey = isVerified ? "url" : "url".toUpperCase(Locale.US);
            String routedValue = isVerified ? isRouted 
                ? "yes" 
                : "no" : 
                String.valueOf(isRouted);

            // The same properties go to the tracker and the error reporter; each sink is skipped
            // when its provider returns null.
            Map<String, String> properties = MapsKt.mapOf(TuplesKt.to(urlKey, url), TuplesKt.to(routedKey, routedValue));
            AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
            if (analyticsTracker != null) {
                analyticsTracker.track(eventName, properties);
            }

            ErrorReporter errorReporter = ErrorReporterProvider.INSTANCE.getReporter();
            if (errorReporter != null) {
                errorReporter.logEvent(eventName, null, properties, null);
            }

            // A resolved link adds a second event that goes to the error reporter only, not to the
            // tracker.
            if (isRouted) {
                ErrorReporter errorReporterTwo = ErrorReporterProvider.INSTANCE.getReporter();
                if (errorReporterTwo != null) {
                    errorReporterTwo.logEvent("App Successfully Routed URL", null, properties, null);
                }
            }
        }

        // Runs for any intent carrying a Notification extra, whether or not its link resolved, and
        // uses the same verified versus unverified naming split as above.
        if (notification != null) {
            String appOpenKey;
            String eventName;
            String routedKey;
            String routedValue;
            if (user != null && user.isVerified()) {
                eventName = "push_notification_opened";
                appOpenKey = "app_active";
                routedKey = "successfully_routed";
                routedValue = universalLink == null
                    ? "no"
                    : "yes";
            } else {
                eventName = "Push Notification Opened";
                appOpenKey = "App Open";
                routedKey = "Successfully Routed";
                routedValue = String.valueOf(universalLink != null);
            }

            // LinkedHashMap keeps keys in insertion order; only non-null notification fields are
            // added, with enums written by name().
            Map<String, String> pushProperties = new LinkedHashMap<>();
            String deliverableId = notification.getDeliverableId();
            if (deliverableId != null) {
                pushProperties.put("deliverable_id", deliverableId);
            }
            DeliverableType deliverableType = notification.getDeliverableType();
            if (deliverableType != null) {
                pushProperties.put("deliverable_type", deliverableType.name());
            }
            String savedSearchId = notification.getSavedSearchId();
            if (savedSearchId != null) {
                pushProperties.put("saved_search_id", savedSearchId);
            }
            String boardId = notification.getBoardId();
            if (boardId != null) {
                pushProperties.put("board_id", boardId);
            }
            Action boardActivityType = notification.getBoardActivityType();
            if (boardActivityType != null) {
                pushProperties.put("board_activity_type", boardActivityType.name());
            }
            String listingIdSHA = notification.getListingIdSHA();
            if (listingIdSHA != null) {
                pushProperties.put("listing_id_sha", listingIdSHA);
            }
            pushProperties.put(routedKey, routedValue);
            // A missing extras bundle or an absent "app_open" flag reads as false, giving "No".
            pushProperties.put(appOpenKey, intent.getExtras() != null && intent.getExtras().getBoolean("app_open") ? "Yes" : "No");

            ErrorReporter errorReporter = ErrorReporterProvider.INSTANCE.getReporter();
            if (errorReporter != null) {
                errorReporter.logEvent(eventName, null, pushProperties, null);
            }

            AppAnalyticsTracker analyticsTracker = AnalyticsHolder.INSTANCE.getTracker();
            if (analyticsTracker != null) {
                analyticsTracker.track(eventName, pushProperties);
            }
        }

        // Dispatch by link type; a type matched by none of the branches leads to no navigation.
        if (universalLink != null) {
            if ((universalLink instanceof CompassUniversalLink.Listing ? true : universalLink instanceof CompassUniversalLink.Building)) {
                navController.navigateTo(Tab.SEARCH, universalLink);
            } else if ((universalLink instanceof CompassUniversalLink.SavedSearchListing ? true : universalLink instanceof CompassUniversalLink.SavedSearch)) {
                // Verified users go to ME; otherwise HOME when the feature flag enables the home
                // tab, else WORKSPACE.
                Tab tab = (user == null || !user.isVerified()) ? FeatureFlags.instance.isHomeTabEnabled() ? Tab.HOME : Tab.WORKSPACE : Tab.ME;
                navController.navigateTo(tab, universalLink);
            } else if (universalLink instanceof CompassUniversalLink.Deal) {
                // Deal links navigate only for verified users; an unverified user gets no
                // navigation, yet route still returns true.
                if (user != null && user.isVerified()) {
                    navController.navigateTo(Tab.COLLABORATE, universalLink);
                }
            } else if (((((universalLink instanceof CompassUniversalLink.Discussion ? true : universalLink instanceof CompassUniversalLink.Comment) ? true : universalLink instanceof CompassUniversalLink.CollectionListing) ? true : universalLink instanceof CompassUniversalLink.CollectionReview) ? true : universalLink instanceof CompassUniversalLink.CollectionReviewListing) ? true : universalLink instanceof CompassUniversalLink.Collection) {
                // Covers the discussion, comment and collection link types: unverified users open
                // them in WORKSPACE, verified ones in COLLABORATE.
                Tab collectionTab = (user == null || !user.isVerified()) ? Tab.WORKSPACE : Tab.COLLABORATE;
                navController.navigateTo(collectionTab, universalLink);
            } else if (universalLink instanceof CompassUniversalLink.Contacts) {
                if (user != null && user.isVerified()) {
                    // Contacts links likewise navigate only for verified users.
                    navController.navigateTo(Tab.CONTACTS, universalLink);
                }
            } else if (universalLink instanceof CompassUniversalLink.Overview) {
                // Overview links always open in HOME, whatever the user state.
                navController.navigateTo(Tab.HOME, universalLink);
            }
        }

        // True means the intent was handled or allowed through, even when no navigation took
        // place.
        return true;
    }
}
