@file:JvmName("BuildingBindingAdapters")

package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import com.cydevex.compass.buildings.adapters.SimilarBuildingsAdapter
import com.cydevex.compass.buildings.views.SimilarBuildingsSectionView

/**
 * Shows the similar buildings section in [view]: the [title], then while [loading] only the
 * loading indicator; once loaded, the [items] (buildings) as a horizontal list of cards, a tap on
 * one opening that building's page. Loaded without any building, the section shows [retryText]
 * instead of the list. A missing title or retry text hides its view.
 */
fun bindSimilarBuildingsSection(
    view: SimilarBuildingsSectionView,
    retryText: String?,
    items: List<*>?,
    loading: Boolean,
    title: String?,
) {
    view.title.text = title
    view.title.visibility = if (title == null) View.GONE else View.VISIBLE
    view.loading.visibility = if (loading) View.VISIBLE else View.GONE

    val buildings = items.orEmpty().filterIsInstance<ProcessedBuilding>()
    val adapter = view.list.adapter as? SimilarBuildingsAdapter
        ?: SimilarBuildingsAdapter { SchoolsTracker.trackSection("similar_buildings") }.also {
            view.list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            view.list.adapter = it
        }
    adapter.submitList(buildings)
    view.list.visibility = if (!loading && buildings.isNotEmpty()) View.VISIBLE else View.GONE

    view.retry.text = retryText
    view.retry.visibility = if (!loading && buildings.isEmpty() && retryText != null) View.VISIBLE else View.GONE
}
