/*
 * Builds a vertical section with a header (title, subtitle and action) above a horizontal,
 * snapping RecyclerView of listing cards backed by ListingCardsAdapter. The header properties push
 * each new value into the binding's header view, and listing data reaches the adapter through
 * configureOrUpdateListingCards. Scroll analytics are attached with addScrollTracking, and the
 * listener is kept in scrollTracker so that a later call or a detach removes that same instance.
 * The binding is created in a property initializer, which runs before init, so the header and list
 * views already exist when init configures them.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.annotation.IntDef
import unnamed.CardStyle
import unnamed.ClientListingModel
import unnamed.ListingCardsAdapter
import unnamed.ListingsCarouselViewBinding
import unnamed.SpacingDecoration

class ListingsCarouselView @JvmOverloads constructor(
    viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(viewContext, attrs, defStyleAttr) {

    /**
     * Passing this layout as the parent puts the inflated header and list directly inside this
     * view.
     */
    private val binding = ListingsCarouselViewBinding.inflate(LayoutInflater.from(context), this)

    var headerTitle: CharSequence = ""
        set(value) {
            // An equal value is ignored, so assigning the same title twice leaves the TextView
            // untouched.
            if (field == value) return
            field = value
            headerTitleTextView.text = value
        }

    var headerSubtitle: String = ""
        set(value) {
            if (field == value) return
            field = value
            binding.header.setSubTitle(value)
        }

    var headerActionText: String = ""
        set(value) {
            if (field == value) return
            field = value
            binding.header.setActionText(value)
        }

    var onHeaderActionClick: (() -> Unit)? = null
        set(value) {
            field = value
            // The header's click listener is replaced on every assignment, including null. The
            // lambda captures the assigned value, and a null value makes the click do nothing.
            binding.header.setActionClickListener { v -> dispatchHeaderActionClick(value, v) }
        }

    /**
     * The new listener is handed straight to the adapter when the adapter is a
     * ListingCardsAdapter; otherwise it is only stored.
     */
    var clientListingCardListener: ListingCardsAdapter.ListingCardListener? = null
        set(value) {
            (rvList.adapter as? ListingCardsAdapter)?.setCardListener(value)
            field = value
        }

    /**
     * This is kept private because only init uses it, to limit the title to one line. The subtitle
     * and list are public, so callers can style them directly.
     */
    private val headerTitleTextView: TextView
        get() = binding.header.titleTextView

    val headerSubtitleTextView: TextView
        get() = binding.header.subTitleTextView

    val rvList: RecyclerView
        get() = binding.rvList

    /**
     * This holds the one tracking listener currently installed, so that it can be removed later.
     */
    private var scrollTracker: RecyclerView.OnScrollListener? = null

    init {
        // Vertical orientation stacks the inflated header above the list.
        orientation = VERTICAL

        headerTitleTextView.apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }

        rvList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                // With this setting, card views go back to the recycled pool when the list
                // detaches, which makes them reusable through a pool shared via
                // setRecycledViewPool.
                recycleChildrenOnDetach = true
            }
            addItemDecoration(SpacingDecoration(isListing = true))
            // After a fling, the snap helper settles the card nearest the centre into place.
            LinearSnapHelper().attachToRecyclerView(this)
            // The adapter receives whatever clientListingCardListener holds at construction, and
            // later listeners arrive through that property's setter. The placeholder action reads
            // onHeaderActionClick each time it is invoked, so it follows later assignments.
            adapter = ListingCardsAdapter(
                hasFeaturedLabel = false,
                hasShortList = true,
                hasListingDate = true,
                shouldUpdateHeartPlacement = true,
                cardListener = clientListingCardListener,
                placeholderHeaderAction = { onHeaderActionClick?.invoke() },
                cardStyle = CardStyle.Carousel
            )
        }
    }

    /** The kind of carousel a binding adapter serves: 0 a dashboard section, 1 a collection. */
    @IntDef(0, 1)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IBindCarouselType

    companion object {
        /**
         * A null action turns the click into a no-op.
         */
        private fun dispatchHeaderActionClick(action: (() -> Unit)?, view: View) {
            action?.invoke()
        }
    }

    // Scroll tracking is only installed when an action is given; it replaces any earlier tracking listener.
    fun addScrollTracking(
        category: String?,
        action: String?,
        screenName: String?,
        source: String?,
        listingIdSha: String?
    ) {
        // A null action skips the whole block, so any tracker installed earlier stays attached.
        action?.let {
            binding.rvList.apply {
                // The previous tracker is removed before the new one is added, so repeated calls
                // never stack listeners.
                scrollTracker?.let { removeOnScrollListener(it) }
                addOnScrollListener(
                    ScrollListener(
                        source,
                        listingIdSha,
                        screenName,
                        category,
                        action
                    ).also { scrollTracker = it }
                )
            }
        }
    }

    /**
     * The work is delegated to the adapter, together with a callback that scrolls the list back to
     * its first card; nothing happens if the adapter is not a ListingCardsAdapter.
     */
    fun configureOrUpdateListingCards(shouldUpdateList: Boolean, listings: List<ClientListingModel>, shouldTrackLoad: Boolean, shouldScrollToLeft: Boolean) {
        (rvList.adapter as? ListingCardsAdapter)?.updateListings(
            shouldUpdateList,
            listings,
            shouldTrackLoad,
            shouldScrollToLeft
        ) { rvList.scrollToPosition(0) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The tracking listener is dropped on every detach. Tracking resumes only if addScrollTracking
        // is called again after reattaching.
        scrollTracker?.let { binding.rvList.removeOnScrollListener(it) }
    }

    /**
     * Sharing one pool across several carousels lets card views be reused between them.
     */
    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        rvList.setRecycledViewPool(recycledViewPool)
    }
}
