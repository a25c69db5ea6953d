/*
 * Builds the listing review screen's view tree with Anko and keeps the four views a fragment
 * needs, each exposed by a getter. createView has to run first, because reading any getter earlier
 * throws for an uninitialized lateinit field.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The listing review screen (CollectionListingReviewFragment): a toolbar with a back arrow, then
 * the homes to review, with the progress and the "nothing to review" text over them. The views are
 * set by createView.
 */
class CollectionListingReviewUi : AnkoComponent<Fragment> {
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressView: ProgressBar
    private lateinit var emptyView: TextView

    fun toolbar(): Toolbar = toolbar
    fun recyclerView(): RecyclerView = recyclerView
    fun progressView(): ProgressBar = progressView
    fun emptyView(): TextView = emptyView

    override fun createView(ui: AnkoContext<Fragment>): View = with(ui) {
        verticalLayout {
            // Theme 0 asks Anko for no extra theme wrapper, so the toolbar uses the screen's
            // context as it is.
            toolbar = ankoView({ Toolbar(it) }, theme = 0) {
                id = R.id.collection_review_toolbar
                setTitle(R.string.collection_review_title)
                setNavigationIcon(R.drawable.ic_back_arrow_blue)
            }.lparams(width = matchParent, height = wrapContent)
            // Later children of a frame are drawn over earlier ones, so the progress bar lies on
            // top of the empty text and both lie over the list. The frame takes the height left
            // below the toolbar.
            frameLayout {
                recyclerView = recyclerView {
                    id = R.id.collection_review_list
                }.lparams(width = matchParent, height = matchParent)
                emptyView = textView {
                    setText(R.string.collection_review_empty)
                    id = R.id.collection_review_empty
                    // The text is centered within its full width, while the view itself sits at
                    // the top of the frame.
                    gravity = Gravity.CENTER
                    // dip converts 24 dp to pixels by screen density, e.g. 48 px at a density of
                    // 2.
                    setPadding(dip(24), dip(24), dip(24), dip(24))
                    // Both overlays start hidden, which leaves the list visible until a caller
                    // changes their visibility.
                    visibility = View.GONE
                }.lparams(width = matchParent, height = wrapContent)
                progressView = progressBar {
                    visibility = View.GONE
                }.lparams { gravity = Gravity.CENTER }
            }.lparams(width = matchParent, height = matchParent)
        }
    }
}
