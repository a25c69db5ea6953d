/*
 * Checks the two ways CompassUniversalLink is read. fromNotification picks a link kind from the
 * fields a Notification has set and from whether the user is a consumer; fromUri reads a URL's
 * query parameters. All cases run in order in one test, each on a fresh Notification from the
 * helper below.
 */
package com.cydevex.router

import apiv3.gen.notification.payloads.boardactivity.Action
import com.cydevex.corelibrary.models.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    /**
     * Applies block to a new Notification, so each case sets only the fields it names.
     */
    private fun notification(block: Notification.() -> Unit) = Notification().apply(block)

    @Test
    fun linksAreReadFromNotificationsAndUris() {
        val listing = CompassUniversalLink.fromNotification(notification { listingIdSHA = "L1" }, isConsumer = true)
        assertEquals("L1", (listing as CompassUniversalLink.Listing).listingId)

        val comment = CompassUniversalLink.fromNotification(
            notification {
                boardId = "b1"
                listingIdSHA = "L1"
                boardActivityType = Action.COMMENT_ADDED
            },
            isConsumer = false,
            originScreenName = "notifications",
        ) as CompassUniversalLink.Comment
        assertEquals("b1", comment.navData.boardId)
        assertEquals("L1", comment.navData.listingId)
        assertTrue(comment.navData.boardComment)
        assertEquals("notifications", comment.navData.source)

        val withListing = notification { savedSearchId = "s1"; listingIdSHA = "L2" }
        val savedSearchListing = CompassUniversalLink.fromNotification(withListing, isConsumer = true)
        assertTrue(savedSearchListing is CompassUniversalLink.SavedSearchListing)
        // A saved-search notification that also names a listing gives SavedSearchListing. The cast
        // shows it is also a SavedSearch carrying the search id.
        assertEquals("s1", (savedSearchListing as CompassUniversalLink.SavedSearch).savedSearchId)

        // Deals are agent places: a consumer gets no link for them.
        assertEquals("d1", (CompassUniversalLink.fromNotification(notification { dealId = "d1" }, false) as CompassUniversalLink.Deal).navData.dealId)
        assertNull(CompassUniversalLink.fromNotification(notification { dealId = "d1" }, true))
        // A null notification and one with no fields set both give no link.
        assertNull(CompassUniversalLink.fromNotification(null, true))
        assertNull(CompassUniversalLink.fromNotification(notification { }, true))

        val fromUri = CompassUniversalLink.fromUri("https://www.listings.example/x?boardId=b2&listingIdSHA=L3", true)
        assertTrue(fromUri is CompassUniversalLink.CollectionListing)
        // boardId with listingIdSHA gives a CollectionListing, which is also a Collection whose
        // navData carries the listing id.
        assertEquals("L3", (fromUri as CompassUniversalLink.Collection).navData.listingId)
        // buildingId alone, on a different host than the line above, gives a Building.
        assertEquals("B9", (CompassUniversalLink.fromUri("https://h.example/?buildingId=B9", true) as CompassUniversalLink.Building).buildingId)
        // A URL without a recognised parameter, a mailto URI and an empty string all give null.
        assertNull(CompassUniversalLink.fromUri("https://www.listings.example/about", true))
        assertNull(CompassUniversalLink.fromUri("mailto:someone@listings.example", true))
        assertNull(CompassUniversalLink.fromUri("", true))
    }
}
