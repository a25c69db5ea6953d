/*
 * Fills a KeyDetailsView from listing data: the updated date, an optional price change, and two
 * lists of key details, each shown through its own RecyclerView and adapter. A section is only
 * switched to visible here when its value is present. The regional list is hidden explicitly when
 * absent; any other section with a null value is left as it was. When both report flags are set,
 * the email links in the report-problem text are rewritten. Tapping one then composes a support
 * email about the listing's address and logs an analytics event if sending succeeds.
 */
package com.cydevex.compass.listingsV2.adapters

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.listingtranslation.processedlisting.Location
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.extensions.CustomClickURLSpan
import com.cydevex.compass.listingsV2.views.KeyDetailsView
import com.cydevex.uilibrary.extensions.sendEmail
import unnamed.KeyDetailsAdapter
import unnamed.ListingAnalytics2

fun bindKeyDetails(
    keyDetailsView: KeyDetailsView,
    updated: String?,
    getPriceChange: (Context) -> CharSequence?,
    keyDetails: List<Any?>?,
    regionalKeyDetails: List<Any?>?,
    location: Location,
    useReportParametersForRestrictedListings: Boolean,
    canContactSupport: Boolean,
) {
    // The placeholder appears only when all three values are null. The price change is not part of
    // this check, and the placeholder is never hidden here.
    if (updated == null && keyDetails == null && regionalKeyDetails == null) {
        keyDetailsView.noInfo.visibility = View.VISIBLE
    }

    updated?.let {
        keyDetailsView.updated.text = keyDetailsView.context.getString(R.string.updated, updated)
        keyDetailsView.updated.visibility = View.VISIBLE
    }

    getPriceChange(keyDetailsView.context)?.let {
        keyDetailsView.price.text = it
        keyDetailsView.price.visibility = View.VISIBLE
    }

    keyDetails?.let { keyDetailItems ->
        keyDetailsView.keyDetails.visibility = View.VISIBLE
        keyDetailsView.keyDetails.layoutManager = LinearLayoutManager(keyDetailsView.context)
        keyDetailsView.keyDetails.adapter = KeyDetailsAdapter(keyDetailItems)
    }

    regionalKeyDetails?.let { regionalKeyDetailToContact ->
        keyDetailsView.divider.visibility = View.VISIBLE
        keyDetailsView.regionalKeyDetails.visibility = View.VISIBLE
        keyDetailsView.regionalKeyDetails.layoutManager = LinearLayoutManager(keyDetailsView.context)
        keyDetailsView.regionalKeyDetails.adapter = KeyDetailsAdapter(regionalKeyDetailToContact)
    } ?: run {
        keyDetailsView.hideRegionalKeyDetails()
    }

    // Both flags must be true for the report link to be shown and wired.
    if (useReportParametersForRestrictedListings && canContactSupport) {
        keyDetailsView.reportProblem.visibility = View.VISIBLE
        keyDetailsView.addLinkToText(location)
    }
}

/**
 * Linkify first turns the email addresses in the text into URLSpans. Each one is then replaced,
 * over the same start and end, by a CustomClickURLSpan. Its click sends mail to
 * R.string.listing_support_email, with the subject and body built from the address, or from an
 * empty string when prettyAddress is null.
 */
private fun KeyDetailsView.addLinkToText(location: Location) {
    Linkify.addLinks(reportProblem, Linkify.EMAIL_ADDRESSES)
    val string = SpannableString(reportProblem.text)
    string.getSpans(0, string.length, URLSpan::class.java).forEach {
        val start = string.getSpanStart(it)
        val end = string.getSpanEnd(it)
        string.removeSpan(it)
        val url = it.url

        string.setSpan(
            CustomClickURLSpan(url) {
                if (context.sendEmail(
                        listOf(context.getString(R.string.listing_support_email)),
                        subject = context.buildReportProblemSubject(location.prettyAddress ?: ""),
                        htmlBody = context.buildReportProblemBody(location.prettyAddress ?: ""),
                        showChooser = false,
                    )
                ) {
                    // The event is tracked only when sendEmail returns true.
                    ListingAnalytics2.instance.trackReportProblem()
                }
            },
            start,
            end,
            0
        )
    }
    // The spans were swapped on a copy rather than on the view's own text, so the edited copy is
    // set back on the view.
    reportProblem.text = string
}

/**
 * Example: the result is the subject text, one space, then the address. An empty address leaves a
 * trailing space.
 */
private fun Context.buildReportProblemSubject(prettyAddress: String) =
    "${getString(R.string.report_problem_subject)} $prettyAddress"

private fun Context.buildReportProblemBody(listingPrettyAddress: String?) =
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
        getString(R.string.report_problem_body_part1) + "<br><br>" +
                getString(R.string.report_problem_body_part2, listingPrettyAddress) + "<br><br>" +
                getString(R.string.report_problem_body_part3)
    } else {
        getString(R.string.report_problem_body, listingPrettyAddress)
    }
