package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.map.BuildingActivity
import com.cydevex.designsystem.library.components.BottomActionBar
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The building listings screen: a toolbar with the building's address and its number of
 * [listings], the listing cards, a loading indicator over them, and the bar that acts on the
 * selected cards (hidden until something is selected). [buildingId], [geoId] and [isAgent] are
 * the screen's building and user, as it was opened.
 */
class BuildingScreenLayout(
    val listings: Int,
    val buildingAddress: String?,
    val buildingId: String?,
    val geoId: String?,
    val isAgent: Boolean
) : AnkoComponent<BuildingActivity> {
    /** The selection bar: [actionBar] inside its container. */
    class BottomBar(val actionBar: BottomActionBar)

    lateinit var toolbar: Toolbar
    lateinit var listingsRecycler: RecyclerView
    lateinit var loadingView: ProgressBar
    lateinit var bottomBarContainer: FrameLayout
    lateinit var bottomBar: BottomBar

    override fun createView(ui: AnkoContext<BuildingActivity>): View = with(ui) {
        verticalLayout {
            toolbar = ankoView({ Toolbar(it) }, 0) {
                title = buildingAddress
                subtitle = resources.getQuantityString(R.plurals.listing_count, listings, listings.toString())
            }
            toolbar.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            frameLayout {
                listingsRecycler = recyclerView { id = R.id.building_listings_list }
                loadingView = progressBar {
                    id = R.id.building_listings_loading
                    visibility = View.GONE
                }
                loadingView.layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent, android.view.Gravity.CENTER)
            }.layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
            bottomBarContainer = frameLayout {
                id = R.id.building_listings_bottom_bar
                visibility = View.GONE
                bottomBar = BottomBar(ankoView({ BottomActionBar(it) }, 0) {})
            }
            bottomBarContainer.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
    }
}
