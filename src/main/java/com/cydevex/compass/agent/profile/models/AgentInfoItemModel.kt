/*
 * Describes one agent row for a list: it reports its id and a fixed view type of 1 to the list
 * code. Its click handler opens the profile screen for that id as a COMPASS_AGENT entity.
 */
package com.cydevex.compass.agent.profile.models

import android.view.View
import apiv3.gen.soup.models.EntityType
import androidx.navigation.Navigation
import com.cydevex.compass.agent.profile.fragments.ProfileFragmentDirections
import unnamed.ListItemModel
import unnamed.navigateSafely

class AgentInfoItemModel(
    private val id: String,
    val avatarUrl: String,
    val name: String,
    val initials: String,
    val area: String,
) : ListItemModel() {
    override fun itemId(): String {
        return id
    }

    val viewType = 1
    /**
     * A row with an empty id does nothing on click, so no profile navigation is built without an
     * entity to open.
     */
    val onItemClick: (View) -> Unit = { view ->
        if (id.isNotEmpty()) {
            Navigation.findNavController(view).navigateSafely(
                ProfileFragmentDirections.forEntity(
                    entityInfo = EntityInfo(
                        id = id,
                        type = EntityType.COMPASS_AGENT
                    )
                )
            )
        }
    }

    override fun itemViewType(): Int {
        return viewType
    }
}
