/*
 * Builds the region selector's views in code with Anko and exposes the toolbar and radio group, so
 * the fragment can wire the back action and add one button per region. Both fields are set only
 * inside createView, so reading them earlier throws.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import com.cydevex.compass.fragments.me.SettingsRegionSelectorFragment
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The region selector: a toolbar (back) over a scrolling radio group that the screen fills with
 * one button per region.
 */
class RegionSelectorUi : AnkoComponent<SettingsRegionSelectorFragment> {

    lateinit var toolbar: Toolbar
        private set

    lateinit var radioGroup: RadioGroup
        private set

    override fun createView(ui: AnkoContext<SettingsRegionSelectorFragment>): View = with(ui) {
        verticalLayout {
            // The 0 passed to ankoView is the theme argument, so no separate theme wraps the
            // toolbar's context.
            toolbar = ankoView({ Toolbar(it) }, 0) {
                setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            }
            // Full width and content height within the vertical layout.
            toolbar.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            scrollView {
                radioGroup = ankoView({ RadioGroup(it) }, 0) {
                    orientation = RadioGroup.VERTICAL
                }
            }
        }
    }
}
