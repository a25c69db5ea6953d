/*
 * Builds a vertical list of media rows from an inflated layout and fills two containers: the first
 * rows go into an always-shown container and the rest into one held by an ExpandView. bindMedia
 * drives the flow: it clears both containers, creates one row per MediaInfo through addMediaItem,
 * and decides whether the toggle button shows. Each row's subtitle comes from formatSubtitle, and
 * both of the row's click targets pass the same link to openLink. The toggle set up by
 * setupViewMoreToggle expands or collapses the extra rows and flips the button label.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import apiv3.gen.image.nonimagemedia.MediaInfo
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.HeaderComponent
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.uilibrary.views.ExpandView
import androidx.core.content.ContextCompat
import unnamed.BrowserLauncher
import unnamed.FeatureFlags
import unnamed.NumberUtils
import org.jetbrains.anko.textColorResource
import kotlin.math.min

/**
 * Lists a listing's documents and other media; items past the first [maxItems] sit in an expandable section.
 */
class DocumentsAndOtherMediaWidget @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(viewContext, attrs, defStyleAttr) {
    private val documentContainer: LinearLayout
    private val expandContainer: LinearLayout
    private val viewMoreButton: TextView
    private val header: HeaderComponent
    private val expandView: ExpandView

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true adds the layout's views as children of this widget, so
        // the findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.document_other_media_widget, this, true)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        requestLayout()
        documentContainer = findViewById(R.id.document_container)
        viewMoreButton = findViewById(R.id.view_more_btn)
        header = findViewById(R.id.tv_header)
        // Gives the header's first child the same grey that each media row uses as its background.
        header.getChildAt(0).setBackgroundResource(R.color.grey_20)
        header.getOverLineTextView()?.let {
            it.textColorResource = R.color.red
        }
        expandView = findViewById(R.id.expand_view)
        expandContainer = findViewById(R.id.document_container_expand)
    }

    private fun addMediaItem(container: LinearLayout, mediaInfo: MediaInfo) {
        val context = container.context
        val mediaItem = DoubleLineListItem(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.double_list_item_height)
            )
        }
        // The link is chosen once per row: externalURL when FeatureFlags reports production,
        // original otherwise. The subtitle and both click listeners use this same value.
        val link = if (FeatureFlags.instance.isProduction()) mediaInfo.externalURL else mediaInfo.original
        mediaItem.title = mediaInfo.description
        // A byte size of 0 makes the subtitle show only the link.
        mediaItem.subTitle = formatSubtitle(NumberUtils.orZero(mediaInfo.byteSize), link)
        mediaItem.endIconResource = R.drawable.ic_link
        mediaItem.setEndIconClickListener(View.OnClickListener {
            openLink(link)
        })
        mediaItem.setItemClickListener(View.OnClickListener {
            openLink(link)
        })
        mediaItem.endIconColor = ContextCompat.getColor(container.context, R.color.colorPrimary)
        mediaItem.setBackgroundColor(ContextCompat.getColor(container.context, R.color.grey_20))
        container.addView(mediaItem)
    }

    private fun formatSubtitle(size: Int, link: String?): String {
        // When the size is 0, the subtitle is only the link, or empty if the link is null.
        // Otherwise it reads the formatted size, a bullet, and then the link, or only the size if the link is null.
        if (size == 0) return link ?: ""
        if (link == null) return Formatter.formatShortFileSize(context, size.toLong())
        return "${Formatter.formatShortFileSize(context, size.toLong())} \u2022 $link"
    }

    private fun openLink(link: String?) {
        BrowserLauncher.launchUrl(context, link)
    }

    private fun setupViewMoreToggle() {
        val viewLess = context.getString(R.string.view_less)
        val viewMore = context.getString(R.string.view_more)
        // setOnClickListener replaces any earlier listener, so calling this on every bind still
        // leaves one handler on the button.
        viewMoreButton.setOnClickListener {
            if (expandView.isExpanded()) {
                expandView.collapse()
                // On collapse, the scroll view found by id from the root view is scrolled so this
                // widget's top sits just below the toolbar. For example, with y = 900 and a
                // toolbar 150 high, it scrolls to 750. If no such scroll view exists, nothing
                // scrolls.
                val scrollView = rootView.findViewById<ScrollView>(R.id.listing_detail_scroll_view)
                val toolbar = rootView.findViewById<View>(R.id.listing_detail_toolbar)
                scrollView?.smoothScrollTo(0, y.toInt() - toolbar.measuredHeight)
                viewMoreButton.text = viewMore
            } else {
                expandView.expand()
                viewMoreButton.text = viewLess
            }
        }
    }

    companion object {

        /**
         * Number of rows shown before the toggle; bindMedia splits the list at this index.
         */
        const val maxItems = 3
    }

    fun bindMedia(media: List<apiv3.gen.image.nonimagemedia.MediaInfo>?) {
        // A null list hides the whole widget. An empty list keeps it visible with no rows and
        // hides the button.
        if (media == null) {
            this.visibility = GONE
        } else {
            this.visibility = VISIBLE
            // Both containers are cleared first, so a rebind replaces the rows instead of
            // appending to them.
            documentContainer.removeAllViews()
            expandContainer.removeAllViews()
            // Example: 5 items put rows 0 to 2 in documentContainer and rows 3 and 4 in
            // expandContainer, and the button shows. With 2 items there are two visible rows and
            // no button.
            val itemsToShow = min(media.size, maxItems)
            for (i in 0 until itemsToShow) {
                addMediaItem(documentContainer, media[i])
            }

            if (media.size > maxItems) {
                val endIndex = media.size
                for (i in maxItems until endIndex) {
                    addMediaItem(expandContainer, media[i])
                }
                viewMoreButton.visibility = View.VISIBLE
                setupViewMoreToggle()
            } else {
                viewMoreButton.visibility = View.GONE
            }
        }
    }
}
