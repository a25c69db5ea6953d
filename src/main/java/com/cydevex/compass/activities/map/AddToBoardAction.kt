/*
 * Builds the click action for the "View" button on the add-to-board snackbar. When clicked, it
 * opens DeepLinkHandlerActivity with a universal link to a board. The board fields come from the
 * result Intent it was given, and which kind of link is built depends on the collections flag.
 */
package com.cydevex.compass.activities.map

import android.content.Intent
import android.view.View
import com.cydevex.compass.activities.DeepLinkHandlerActivity
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.ClientDashboardNavData
import com.cydevex.router.models.nav.CollectionFragmentNavData
import unnamed.FeatureFlags

class AddToBoardAction(
    private val activity: BuildingActivity,
    private val resultIntent: Intent?
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(
            Intent(activity, DeepLinkHandlerActivity::class.java).apply {
                // The flag is read when the action is clicked, not when it is constructed, so the
                // link kind follows the flag's value at click time.
                val clientDashboardEnabled = FeatureFlags.isCollectionsEnabled()
                // With collections enabled, the link carries only the board id and owner id.
                // Otherwise it also carries board_title. A null resultIntent still produces a
                // link, with every field null.
                val link = if (clientDashboardEnabled) {
                    val boardId: String? = resultIntent?.getStringExtra("board_id")
                    val boardOwnerId: String? = resultIntent?.getStringExtra("board_owner_id")
                    CompassUniversalLink.CDCollection(
                        ClientDashboardNavData(
                            collectionId = boardId,
                            boardOwnerId = boardOwnerId,
                        ),
                    )
                } else {
                    val boardId: String? = resultIntent?.getStringExtra("board_id")
                    val boardTitle: String? = resultIntent?.getStringExtra("board_title")
                    val boardOwnerId: String? = resultIntent?.getStringExtra("board_owner_id")
                    CompassUniversalLink.Collection(
                        CollectionFragmentNavData(
                            boardId = boardId,
                            boardTitle = boardTitle,
                            boardOwnerId = boardOwnerId,
                        ),
                    )
                }
                // DeepLinkHandlerActivity receives the link under the compass_universal_link
                // extra.
                putExtra(
                    "compass_universal_link",
                    link,
                )
            },
        )
    }
}
