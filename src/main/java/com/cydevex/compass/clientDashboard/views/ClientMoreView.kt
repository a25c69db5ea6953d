/*
 * The "more" list with recently viewed, not interested, collections and saved buildings rows. Each
 * row is passed to ListItemClickBinder together with its own visibility flag and click action.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.cydevex.compass.clientDashboard.models.SectionVisibility
import unnamed.ClientMoreBinding
import unnamed.ListItemClickBinder

class ClientMoreView@JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  private val binding: ClientMoreBinding = ClientMoreBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = VERTICAL
  }

  fun configureView(
      clientMoreInfo: SectionVisibility,
      recentlyViewedAction: () -> Unit,
      notInterestedAction: () -> Unit,
      collectionsAction: () -> Unit,
      savedBuildingAction: () -> Unit
  ) {
    // The container is hidden only when all four flags are false. For example, recentVisible true
    // with the other three false keeps the view shown with a single row.
    this.isVisible = clientMoreInfo.recentVisible ||
      clientMoreInfo.notInterestedVisible ||
      clientMoreInfo.collectionsVisible ||
      clientMoreInfo.savedBuildingsVisible
    binding.apply {
      // Each row is paired with the flag and action for its own section, so swapping an argument
      // here would tie a row to the wrong section.
      ListItemClickBinder.bindListItem(liRecentlyViewed, clientMoreInfo.recentVisible) { recentlyViewedAction() }
      ListItemClickBinder.bindListItem(liNotInterested, clientMoreInfo.notInterestedVisible) { notInterestedAction() }
      ListItemClickBinder.bindListItem(liCollections, clientMoreInfo.collectionsVisible) { collectionsAction() }
      ListItemClickBinder.bindListItem(liSavedBuildings, clientMoreInfo.savedBuildingsVisible) { savedBuildingAction() }
    }
  }
}
