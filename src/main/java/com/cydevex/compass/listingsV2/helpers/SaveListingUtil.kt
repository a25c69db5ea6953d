/*
 * Drives saving a listing to a collection from a fragment. saveListing picks a route by user: with
 * no user it runs authentication and refreshes on success, a verified user opens the link screen
 * with the listing's SHA id, and an unverified one opens the add screen with the whole listing.
 * Both screens launch through StartForResult; a non-null result bundle sets inCollection to true,
 * shows a success snack bar whose View action opens the board through DeepLinkHandlerActivity, and
 * tracks the save. A save-initiated event is tracked whenever a save id is given.
 */
package com.cydevex.compass.listingsV2.helpers

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.compass.R
import com.cydevex.compass.activities.DeepLinkHandlerActivity
import com.cydevex.compass.activities.collections.AddToCollectionActivity
import com.cydevex.compass.activities.collections.LinkToCollectionActivity
import com.cydevex.compass.listingsAndBuildings.contracts.AuthenticateUser
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.User
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.ClientDashboardNavData
import com.cydevex.router.models.nav.CollectionFragmentNavData

import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar
import unnamed.FeatureFlags
import unnamed.ListingAnalytics2
import unnamed.SnackBarBuilder

private fun Fragment.getAddedToBoardSnackBar(
    viewCollection: Boolean,
    intent: Bundle?,
): SnackBarBuilder? {
    // Returns null when the fragment has no context or view, so the caller shows no snack bar.
    val context = this@getAddedToBoardSnackBar.context ?: return null
    val view = this@getAddedToBoardSnackBar.view ?: return null
    val message = context.getString(R.string.add_to_board_confirmation)

    val snackBarBuilder = SnackBarBuilder.make(view, message, Snackbar.LENGTH_LONG).setType(SnackBarType.SUCCESS)

    if (viewCollection) {
        snackBarBuilder.setAction(context.getString(R.string.view)) {
            val finalIntent = Intent(context, DeepLinkHandlerActivity::class.java)
            // The bundle's "board_owner_id" goes to the nav data's boardOwnerId either way.
            val universalLink = if (FeatureFlags.isCollectionsEnabled()) {
                // With collections enabled, board_id becomes the collectionId and board_title is
                // not carried.
                val linkData = ClientDashboardNavData(
                    collectionId = intent?.getString("board_id"),
                    boardOwnerId = intent?.getString("board_owner_id"),
                )
                CompassUniversalLink.CDCollection(linkData)
            } else {
                val linkData = CollectionFragmentNavData(
                    boardId = intent?.getString("board_id"),
                    boardTitle = intent?.getString("board_title"),
                    boardOwnerId = intent?.getString("board_owner_id"),
                )
                CompassUniversalLink.Collection(linkData)
            }
            finalIntent.putExtra("compass_universal_link", universalLink)
            context.startActivity(finalIntent)
        }
    }

    return snackBarBuilder
}

fun saveListing(
    fragment: Fragment,
    startForResult: StartForResult?,
    authenticationRequest: AuthenticateUser?,
    listing: ProcessedListing,
    inCollection: MutableLiveData<Boolean>,
    refreshListing: () -> Unit,
    user: User?,
    searchDataManagerSaveId: String? = null,
) {
    if (user != null) {
        if (user.isVerified) {
            // A verified user without a SHA id returns here, so no screen opens and the
            // save-initiated event below is not tracked.
            val listingIdSha = listing.listingIDSHA ?: return
            fragment.startLinkToCollectionActivity(
                startForResult,
                arrayListOf(listingIdSha),
                inCollection
            )
        } else {
            fragment.startAddToCollectionActivity(
                startForResult,
                arrayListOf(listing),
                inCollection
            )
        }
    } else {
        startAuthenticationActivity(authenticationRequest, refreshListing)
    }

    // Runs as soon as the screen or login is launched, not when it finishes, so it is tracked even
    // if the user backs out; the list may hold null.
    if (searchDataManagerSaveId != null) {
        ListingAnalytics2.instance.trackSaveInitiated(
            searchDataManagerSaveId,
            listOf(listing.listingIDSHA)
        )
    }
}

internal fun Fragment.startAddToCollectionActivity(
    startForResult: StartForResult?,
    listings: java.util.ArrayList<ProcessedListing>,
    addedToBoard: MutableLiveData<Boolean>,
) {
    // With no StartForResult nothing is launched and no callback runs.
    startForResult?.let { startForResult ->
        val intent = Intent(context, AddToCollectionActivity::class.java)
        intent.putExtra("list_of_listings", listings)
        intent.putExtra("intent_flag_link_listing", true)
        // If the activity is already in the task, the activities above it are cleared and that
        // instance receives the intent instead of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startForResult.launch(intent) { intent ->
            intent?.let {
                addedToBoard.value = true
                this@startAddToCollectionActivity.getAddedToBoardSnackBar(true, it)?.show()
                // Tracks SHA ids of the passed listings, which may include null.
                ListingAnalytics2.instance.trackSaved(listings.map { it.listingIDSHA })
            }
        }
    }
}

fun startAuthenticationActivity(
    authenticationRequest: AuthenticateUser?,
    refreshListing: () -> Unit,
) {
    // With a null request nothing launches; refreshListing runs only when the callback reports
    // success.
    authenticationRequest?.launch(
        authSource = AuthenticationAnalytics.AuthenticationSource.VIEW_LISTING
    ) { authenticationSuccess ->
        if (authenticationSuccess) {
            refreshListing.invoke()
        }
    }
}

internal fun Fragment.startLinkToCollectionActivity(
    startForResult: StartForResult?,
    listings: java.util.ArrayList<String>,
    addedToBoard: MutableLiveData<Boolean>,
) {
    startForResult?.let { startForResult ->
        val intent = Intent(context, LinkToCollectionActivity::class.java)
        intent.putExtra("list_of_listings_ids", listings)
        intent.putExtra("intent_flag_link_listing", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startForResult.launch(intent) { intent ->
            intent?.let {
                addedToBoard.value = true
                this@startLinkToCollectionActivity.getAddedToBoardSnackBar(true, it)?.show()
                // This list already holds SHA ids, so it is tracked as is.
                ListingAnalytics2.instance.trackSaved(listings)
            }
        }
    }
}
