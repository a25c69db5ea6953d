/*
 * Binds the quick links view. It shows, greys out or hides the ShowingTime row according to the
 * listing's state. It also wires the property report row so that a tap fetches a URL as LiveData.
 * That LiveData is observed on the view lifecycle of the listing detail fragment. While the URL
 * loads, the row shows a progress indicator. On success the row is reset and the URL opens in an
 * external browser, and on an error or a missing URL an alert dialog is shown instead.
 */
package com.cydevex.compass.listingsV2.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.cydevex.compass.R
import com.cydevex.compass.extensions.findFragment
import com.cydevex.compass.extensions.openExternalBrowser
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.listingsV2.models.ShowingTimeState
import com.cydevex.compass.listingsV2.views.QuickLinksView
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.components.listitem.EndItemType
import com.cydevex.designsystem.library.extensions.showAlertDialog
import unnamed.ListingAnalytics2

/**
 * Data binding calls this with both attributes set; a null state, or any state other than Show or
 * Disable, hides the ShowingTime row.
 */
@BindingAdapter(value = ["showingTimeDetails", "realistGetUrl"])
fun bindQuickLinks(quickLinksView: QuickLinksView, state: ShowingTimeState?, getRealistUrl: () -> LiveData<Resource<String>>) {

    // The lifecycle owner comes from the fragment found under the detail activity's tag; if none
    // is found it stays null, and taps on the report row then do nothing.
    val viewLifecycleOwner = findFragment(quickLinksView.context, ListingDetailV2Activity.TAG)?.viewLifecycleOwner

    with(quickLinksView) {
        with(showingTimeCTA) {
            when (state?.state) {
                ShowingTimeState.State.Show -> {
                    visibility = View.VISIBLE
                    endItemType = EndItemType.ICON
                    titleTextView.text = "Schedule a ShowingTime"

                    // The row tap and the end icon tap share the same action, and a null URL makes
                    // either tap a no-op.
                    setOnClickListener {
                        state.url?.apply { context.openExternalBrowser(this, context.getString(R.string.schedule_showing_time)) }
                    }

                    setEndItemClickListener {
                        state.url?.apply { context.openExternalBrowser(this, context.getString(R.string.schedule_showing_time)) }
                    }
                }
                ShowingTimeState.State.Disable -> {
                    visibility = View.VISIBLE
                    endItemType = EndItemType.NONE
                    setOnClickListener(null)
                    // The Disable state has no end icon and clears the row's click listener, so
                    // it only shows greyed text.
                    titleTextView.text = SpannableStringBuilder().append(
                        "ShowingTime unavailable",
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_70)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                else -> visibility = View.GONE
            }
        }

        // The report row's listeners are set whatever the ShowingTime state is.
        with(realistPropertyReportCTA) {
            setOnClickListener {
                realistGetUrl(viewLifecycleOwner, quickLinksView, getRealistUrl)
            }

            setEndItemClickListener {
                realistGetUrl(viewLifecycleOwner, quickLinksView, getRealistUrl)
            }
        }
    }
}

/**
 * Each tap calls getRealistUrl() and adds a new observer on lifecycleOwner. The analytics event fires as soon as
 * observing starts, before any result arrives.
 */
private fun realistGetUrl(lifecycleOwner: LifecycleOwner?, quickLinksView: QuickLinksView, getRealistUrl: () -> LiveData<Resource<String>>) {
    if (lifecycleOwner != null) {
        val data = getRealistUrl()
        data.observe(lifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Resource.Status.SUCCESS -> handleRealistResource(quickLinksView, it)
                    Resource.Status.ERROR -> realistLoadError(quickLinksView)
                    Resource.Status.LOADING -> {
                        // Loading clears the end text and shows the spinner; resetRealistCta hides
                        // the spinner again once a success or error arrives.
                        quickLinksView.realistPropertyReportCTA.endItemText = ""
                        quickLinksView.realistProgress.visibility = View.VISIBLE
                    }
                }
            }
        }
        ListingAnalytics2.instance.trackRealistReportOpened()
    }
}

//region HELPER

private fun realistLoadError(quickLinksView: QuickLinksView) {
    resetRealistCta(quickLinksView)
    quickLinksView.context.showAlertDialog(
        quickLinksView.context.getString(R.string.quick_links_error),
        R.string.unable_to_load,
        R.string.ok
    ).show()
}

/**
 * Both result paths call this first, so the spinner never stays visible after a result and the end
 * icon returns to the chevron.
 */
private fun resetRealistCta(quickLinksView: QuickLinksView) {
    quickLinksView.realistPropertyReportCTA.endIcon = R.drawable.ds_icon_chevron_right
    quickLinksView.realistProgress.visibility = View.GONE
}

private fun handleRealistResource(quickLinksView: QuickLinksView, it: Resource<String>) {
    resetRealistCta(quickLinksView)
    // A SUCCESS carrying null data shows the null-URL alert instead of opening a browser.
    it.data?.let { url ->
        quickLinksView.context.openExternalBrowser(
            url,
            quickLinksView.context.getString(R.string.realist_property_report)
        )
    } ?: quickLinksView.context.showAlertDialog(
        quickLinksView.context.getString(R.string.quick_links_null_error),
        R.string.unable_to_load,
        R.string.ok
    ).show()
}
//endregion
