/*
 * Turns each Workspace navigation into a NavDirections value, which pairs an action id with an
 * argument Bundle for a NavController to navigate by. Each companion factory wraps its argument in
 * a private data class. The Bundle is built anew each time arguments is read. The saved buildings
 * action carries no arguments.
 */
package com.cydevex.compass.fragments.workspace

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import com.cydevex.compass.R
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData

/**
 * The navigation actions of the Workspace tab's graph (workspace_nav_graph), which start from
 * workspace_fragment; the constructor is private, so use the companion.
 */
internal class WorkspaceFragmentDirections private constructor() {
    companion object {
        fun actionWorkspaceToCollection(data: CollectionFragmentNavData): NavDirections =
            ActionWorkspaceToCollection(data)

        fun actionWorkspaceToSavedSearch(data: SavedSearchFragmentNavData): NavDirections =
            ActionWorkspaceToSavedSearch(data)

        fun actionWorkspaceToAuthentication(source: AuthenticationSource): NavDirections =
            ActionWorkspaceToAuthentication(source)

        fun actionWorkspaceToSavedBuildings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_workspace_to_saved_buildings)
    }

    /**
     * As a data class, two directions built from equal data compare equal.
     */
    private data class ActionWorkspaceToCollection(val data: CollectionFragmentNavData) : NavDirections {
        override val actionId: Int = R.id.action_workspace_to_collection

        /**
         * The collection and saved search directions both store their argument as a Parcelable
         * under the same "data" key.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("data", data) }
    }

    private data class ActionWorkspaceToSavedSearch(val data: SavedSearchFragmentNavData) : NavDirections {
        override val actionId: Int = R.id.action_workspace_to_saved_search

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("data", data) }
    }

    /** The authentication container reads "source" (and "modal", which keeps its default). */
    private data class ActionWorkspaceToAuthentication(val source: AuthenticationSource) : NavDirections {
        override val actionId: Int = R.id.action_workspace_to_authentication

        /**
         * putSerializable accepts the source only because AuthenticationSource is Serializable; no
         * "modal" entry is written here.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("source", source) }
    }
}
