package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.cydevex.designsystem.library.components.BottomActionBar
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext

/**
 * The unshared tab's bottom action bar (CollectionUnsharedFragment adds it to its frame): clear
 * the selection, favorite and share the selected listings.
 */
class CollectionUnsharedFragmentUi : AnkoComponent<Context> {

    lateinit var bottomActionBar: BottomActionBar

    override fun createView(ui: AnkoContext<Context>): View {
        bottomActionBar = BottomActionBar(ui.ctx)
        return bottomActionBar.apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}
