/*
 * Data-binding adapters for ListingsCarouselView set its header title and subtitle, visibility,
 * header action, recycled view pool and scroll tracking. They also install a
 * ListingCardsAdapter.ListingCardListener that turns card taps into calls on bound action
 * functions. Each action that returns LiveData<Resource<Boolean>> is observed through
 * observeResourceUpdates with the card's lifecycle owner. On success that path runs an analytics
 * step, may notify the adapter about the card's position, and calls the bound refresh function; on
 * error it shows a warning snackbar. bindHeaderTexts also decides whether the carousel shows more
 * than its visible cards, based on the counts it receives.
 */
package com.cydevex.compass.clientDashboard.bindingAdapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.views.ListingsCarouselView
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import unnamed.ClientListingModel
import unnamed.ListingCardsAdapter
import unnamed.SnackBarBuilder
import unnamed.shareListing

// Reacts to the first success or error result, then stops observing.
@Suppress("UNCHECKED_CAST")
private fun <T : Any> LiveData<T>.observeResourceUpdates(
    @ListingsCarouselView.IBindCarouselType type: Int,
    mListingsCarouselView: ListingsCarouselView,
    mOnRemoveItem: () -> Unit = {},
    liveDataViewLifecycleOwner: LifecycleOwner,
    mShouldNotifyDataSetChanged: Boolean = false,
    viewLifecyclePosition: Int = -1,
    mBeforeUpdateAction: () -> Unit = {}
) {
    // An anonymous object is used instead of a lambda so that `this` inside onChanged is the
    // observer itself, which removeObserver needs.
    observe(liveDataViewLifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            // The cast holds for every caller in this file, since each one passes
            // LiveData<Resource<Boolean>>; other statuses such as loading fall to the else branch
            // and keep the observer attached.
            val resource = t as Resource<Boolean>
            when (resource.status) {
                // On success with data true the order is fixed: the before-update step
                // (analytics), then a notify only for carousel type 1, then the removal or refresh
                // callback. With data false or null, the item at viewLifecyclePosition is notified
                // only when the caller asked for it; callers pass shouldTrack for that flag.
                Resource.Status.SUCCESS -> {
                    if (resource.data == true) {
                        mBeforeUpdateAction.invoke()
                        if (type == 1) mListingsCarouselView.rvList.adapter?.notifyItemChanged(viewLifecyclePosition)
                        mOnRemoveItem.invoke()
                    } else if (mShouldNotifyDataSetChanged) mListingsCarouselView.rvList.adapter?.notifyItemChanged(viewLifecyclePosition)
                    removeObserver(this)
                }

                Resource.Status.ERROR -> {
                    // The warning snackbar is anchored on the carousel's RecyclerView and shows
                    // the generic error string.
                    SnackBarBuilder.make(mListingsCarouselView.rvList, mListingsCarouselView.context.getString(R.string.error_message), Snackbar.LENGTH_SHORT)
                        .setType(SnackBarType.WARNING)
                        .show()
                    removeObserver(this)
                }

                else -> {}
            }
        }
    })
}

/**
 * Builds the card listener that the carousel hands to its card adapter. The type value decides
 * which analytics event a star produces and whether sharing reports a section name.
 */
@BindingAdapter(value = ["bindCarouselType", "bindListingDetailUrl", "bindListingDetailIntentFlow", "bindCarouselItemsStarAction", "bindCarouselItemsNotInterestedAction", "bindCarouselAfterUpdateAction", "bindTrackFlowEvent", "bindTrackListing"], requireAll = false)
fun ListingsCarouselView.configureClientListingCardListener(
    @ListingsCarouselView.IBindCarouselType mItemType: Int,
    getListingUrl: (String?) -> String?,
    openListingDetail: (Context, String, String?, Boolean, Boolean, ListingShowing?) -> LiveData<Resource<Boolean>>?,
    mItemsStarAction: ((Context, ProcessedListing, String?, Boolean, String?) -> LiveData<Resource<Boolean>>?)?,
    mItemsNotInterestedAction: ((String?, String, Boolean, String?) -> LiveData<Resource<Boolean>>?)?,
    refresh: () -> Unit,
    trackFlowActionEvent: (String, String?, String?, String?) -> Unit,
    mTrackListing: ((String, Int) -> Unit)?
) {
    // Keeps a reference to the carousel, because inside the listener object `this` is the listener
    // and not the view.
    val mListingsCarouselView = this
    this.clientListingCardListener = object : ListingCardsAdapter.ListingCardListener {

        override fun onListingItemClicked(
            listing: ProcessedListing,
            sectionName: String?,
            sourceType: String?,
            isFavorite: Boolean,
            isNotInterested: Boolean,
            listingShowing: ListingShowing?,
            shouldTrack: Boolean,
            viewPosition: Int,
            viewLifecycleOwner: LifecycleOwner?
        ) {
            // Cards without listingIDSHA are ignored here, and in the star and not-interested
            // handlers as well. Without a lifecycle owner, only the tracking call runs and no
            // action is started.
            listing.listingIDSHA?.let { sha ->
                if (shouldTrack) {
                    mTrackListing?.invoke(sha, viewPosition)
                }
                viewLifecycleOwner?.let { lifecycleOwner ->
                    openListingDetail.invoke(context, sha, sourceType, isFavorite, isNotInterested, listingShowing)
                        ?.observeResourceUpdates(mItemType, this@configureClientListingCardListener, refresh, lifecycleOwner, shouldTrack, viewPosition) {}
                }
            }
        }

        // isFeedbackSelected tells whether the star was already on, which picks between the
        // remove_favorite and favorite events. Carousel type 1 instead reports
        // listing_saved_to_collection with no section name. Each event fires only after a success
        // with data true.
        override fun onStarClicked(
            listing: ProcessedListing,
            tabName: String?,
            sourceType: String?,
            isFeedbackSelected: Boolean,
            shouldTrack: Boolean,
            viewPosition: Int,
            viewLifecycleOwner: LifecycleOwner?
        ) {
            listing.listingIDSHA?.let { sha ->
                if (shouldTrack) {
                    mTrackListing?.invoke(sha, viewPosition)
                }
                viewLifecycleOwner?.let { lifecycleOwner ->
                    if (mItemType == 1) {
                        mItemsStarAction?.invoke(context, listing, tabName, isFeedbackSelected, sourceType)
                            ?.observeResourceUpdates(mItemType, this@configureClientListingCardListener, refresh, lifecycleOwner, shouldTrack, viewPosition) {
                                trackFlowActionEvent.invoke("listing_saved_to_collection", sourceType, sha, null)
                            }
                    } else {
                        mItemsStarAction?.invoke(context, listing, tabName, isFeedbackSelected, sourceType)
                            ?.observeResourceUpdates(mItemType, this@configureClientListingCardListener, refresh, lifecycleOwner, shouldTrack, viewPosition) {
                                if (isFeedbackSelected)
                                    trackFlowActionEvent.invoke("remove_favorite", sourceType, listing.listingIDSHA, tabName)
                                else
                                    trackFlowActionEvent.invoke("favorite", sourceType, listing.listingIDSHA, tabName)
                            }
                    }
                }
            }

        }

        // Follows the same flow as the star handler: isFeedbackSelected picks
        // remove_not_interested or not_interested, and the event is sent only when the action
        // succeeds with true.
        override fun onNotInterestedClicked(listing: ProcessedListing, sectionName: String?, sourceType: String?, isFeedbackSelected: Boolean, shouldTrack: Boolean, viewPosition: Int, viewLifecycleOwner: LifecycleOwner?) {
            listing.listingIDSHA?.let { sha ->
                if (shouldTrack) {
                    mTrackListing?.invoke(sha, viewPosition)
                }
                viewLifecycleOwner?.let { lifecycleOwner ->
                    mItemsNotInterestedAction?.invoke(sectionName, sha, isFeedbackSelected, sourceType)?.observeResourceUpdates(mItemType, this@configureClientListingCardListener, refresh, lifecycleOwner, shouldTrack, viewPosition) {
                        if (isFeedbackSelected)
                            trackFlowActionEvent.invoke("remove_not_interested", sourceType, listing.listingIDSHA, sectionName)
                        else
                            trackFlowActionEvent.invoke("not_interested", sourceType, listing.listingIDSHA, sectionName)
                    }
                }
            }
        }

        // Unlike the other handlers, sharing does not require listingIDSHA: a null id is passed
        // through to getListingUrl and to tracking. The section name is reported only for carousel
        // type 0.
        override fun onShareClicked(listing: ProcessedListing, sectionName: String?, sourceType: String?) {
            shareListing(
                mListingsCarouselView.context,
                listing,
                getListingUrl.invoke(listing.listingIDSHA),
                null
            )
            trackFlowActionEvent.invoke(
                "share",
                sourceType,
                listing.listingIDSHA,
                if (mItemType != 0)
                    null
                else
                    sectionName
            )
        }
    }
}

/**
 * Sets the carousel's RecyclerView.RecycledViewPool to the bound pool.
 */
@BindingAdapter(value = ["bindRecycledViewPool"])
fun ListingsCarouselView.bindRecycledViewPool(pool: RecyclerView.RecycledViewPool) {

    setRecycledViewPool(pool)
}


/**
 * With requireAll = false, an unset text attribute arrives as 0, so any id that is not positive
 * gives empty action text instead of a resource lookup.
 */
@BindingAdapter(value = ["bindCarouselHeaderActionText", "bindCarouselHeaderActionOnClick"], requireAll = false)
fun ListingsCarouselView.setHeaderActionText(
    headerActionText: Int,
    viewAction: (ListingsCarouselView) -> Unit
) {
    this.headerActionText = if (headerActionText > 0) context.getString(headerActionText) else ""
    this.onHeaderActionClick = { viewAction.invoke(this) }
}

/**
 * GONE, not INVISIBLE, so a hidden carousel takes no layout space.
 */
@BindingAdapter(value = ["bindCarouselVisibility"], requireAll = false)
fun ListingsCarouselView.bindCarouselVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * titleDynamicText == -1 selects the plain bound title. Any other value is a format string that
 * receives totalCount.
 */
@BindingAdapter(value = ["bindHeaderTitleText", "bindCarouselTopTitleDynamicText", "bindCarouselTopSubtitleDynamicText", "bindCarouselHeaderIcon", "moreInfoViewVisibility", "bindAllNotInterested", "bindAllCaughtUp"], requireAll = false)
fun ListingsCarouselView.bindHeaderTexts(
    headerTitleText: String,
    titleDynamicText: Int,
    data: List<ClientListingModel>?,
    totalCount: Int,
    newCount: Int,
    areAllNotInterested: Boolean,
    allCaughtUp : Boolean
) {

    this.headerTitle = if (titleDynamicText != -1) {
        val spannable = SpannableStringBuilder(context.getString(titleDynamicText, totalCount))
        // The grey span covers the count's digits plus two more characters at the end of the
        // formatted text; for totalCount 12 it colors the last 4 characters.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_80)),
            spannable.length - totalCount.toString().length - 2,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.trim()
    } else
        headerTitleText.trim()


    // The subtitle has three cases: caught up with nothing left (totalCount 0 and allCaughtUp)
    // shows a check icon and caught-up text; a newCount of 0 or more shows the plural new-matches
    // text; a negative newCount gives empty text. The non-caught-up branches clear the icon and
    // padding so a check left from an earlier bind does not stay on the reused view.
    this.headerSubtitle = if(totalCount == 0 && allCaughtUp) {
        val textView = headerSubtitleTextView
        val drawableStart: Drawable? = ContextCompat.getDrawable(textView.context, R.drawable.ic_checkmark_green_no_bg)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableStart,
            null, null, null
        )
        textView.setCompoundDrawablePadding(textView.resources.getDimensionPixelSize(R.dimen.dimen_10dp))
        context.getString(R.string.caught_up_text)
    }else {
        if(newCount >= 0) {
            val textView = headerSubtitleTextView
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            textView.setCompoundDrawablePadding(0)
            context.resources.getQuantityString(R.plurals.new_matches_args, newCount, newCount.toString())
        }else {
            val textView = headerSubtitleTextView
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            textView.setCompoundDrawablePadding(0)
            ""
        }
    }
    // The first flag is true only when more than six listings exist and at least six are loaded:
    // totalCount 10 with 6 items gives true, totalCount 6 gives false. Null data counts as an
    // empty list.
    configureOrUpdateListingCards((totalCount > 6) && (data.orEmpty().size >= 6) , data ?: emptyList(), areAllNotInterested, allCaughtUp )
}

/**
 * Forwards all five bound values to addScrollTracking; the value bound as bindCarouselSectionName
 * is the one named analyticsScrollEvent here.
 */
@BindingAdapter(value = ["bindCarouselScreenName", "bindCarouselSectionName", "bindCarouselScreenType", "bindCarouselScreenSection", "bindCarouselSource"], requireAll = false)
fun ListingsCarouselView.bindScrollEvent(
    screen: String?,
    analyticsScrollEvent: String,
    screenType: String?,
    screenSection: String?,
    trackingSource: String?
) {
    addScrollTracking(screen, analyticsScrollEvent, screenSection, screenType, trackingSource)
}
