package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import unnamed.ClientMoreBinding
import unnamed.ClientMoreInfo
import unnamed.bindListItem

/**
 * Every row stays unconfigured until configureView sets its visibility and click action.
 */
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
      clientMoreInfo: ClientMoreInfo,
      recentlyViewedAction: () -> Unit,
      notInterestedAction: () -> Unit,
      collectionsAction: () -> Unit,
      savedBuildingAction: () -> Unit
  ) {
    // The whole view is hidden only when all four sections are off. Each row then follows its own
    // flag.
    this.isVisible = clientMoreInfo.recentlyViewed ||
      clientMoreInfo.notInterested ||
      clientMoreInfo.collections ||
      clientMoreInfo.savedBuildings
    // Rows are bound even while the view is hidden, so they are ready if a later call shows it.
    binding.apply {
      liRecentlyViewed.bindListItem(
          isVisible = clientMoreInfo.recentlyViewed,
          onItemClick = { recentlyViewedAction() }
      )
      liNotInterested.bindListItem(
          isVisible = clientMoreInfo.notInterested,
          onItemClick = { notInterestedAction() }
      )
      liCollections.bindListItem(
          isVisible = clientMoreInfo.collections,
          onItemClick = { collectionsAction() }
      )
      liSavedBuildings.bindListItem(
          isVisible = clientMoreInfo.savedBuildings,
          onItemClick = { savedBuildingAction() }
      )
    }
  }
}
