/*
 * Binds a listing's description into a DescriptionView in one of three states: a "no info"
 * placeholder when there is no description, a restriction wall with a call-to-action button when
 * access is restricted, or the description itself as plain text or as leading text plus one media
 * view. Length is judged after layout. A one-shot pre-draw listener reads the text's line count,
 * then either caps the text at eight lines or appends the media, showing the "view full" button in
 * both cases. That button opens a bottom sheet with the whole description, using the child
 * fragment manager of the fragment found under the detail activity's tag. In the resend-email
 * flow, the button's label and click action change as LiveData results arrive.
 */
package com.cydevex.compass.listingsV2.adapters

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.cydevex.compass.R
import com.cydevex.compass.extensions.buildDescriptionMedia
import com.cydevex.compass.extensions.buildDescriptionText
import com.cydevex.compass.extensions.findFragment
import com.cydevex.compass.extensions.getRichItems
import com.cydevex.compass.extensions.linkifyBrochureText
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.listingsV2.fragments.DescriptionBottomSheetFragment
import com.cydevex.compass.listingsV2.views.DescriptionView
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.listings.ListingDescriptionRestriction
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.designsystem.library.enums.SnackBarType
import unnamed.SnackBarBuilder

/**
 * Builds a listener that acts once per registration, because it unregisters itself on its first
 * callback. When media is given, it is added only if the text turns out to be 16 lines or fewer.
 */
private fun createDescriptionPreDrawListener(
    textView: CompassTextView,
    viewFull: CompassMaterialButton,
    container: LinearLayout,
    media: String? = null,
): ViewTreeObserver.OnPreDrawListener =
    object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removed before any early return, so later frames don't repeat the measurement or try
            // to add the media again.
            textView.viewTreeObserver.removeOnPreDrawListener(this)
            // Empty text has nothing to collapse and nothing to follow with media, so the frame
            // draws unchanged.
            val _isEmpty = textView.lineCount == 0 || textView.text == ""
            if (_isEmpty) {
                return true
            }
            // Example: a 20-line description gets maxLines 8 and a visible button, while a 10-line
            // one keeps its full height.
            if (textView.lineCount > 16) {
                collapseDescription(textView, viewFull)
            } else {
                // Without media, as on the plain-text path, a short description needs no change,
                // so the frame draws at once by returning true.
                media?.let {
                    container.addDescriptionMedia(it)
                    viewFull.visibility = View.VISIBLE
                } ?: return true
            }
            // Returning false cancels this frame after the views were changed, so the next pass
            // lays out with the new maxLines or the added media.
            return false
        }
    }

/**
 * Adds the built media view only when no view with id description_web_view is found under the
 * container, so repeated calls do not stack a second media view.
 */
private fun LinearLayout.addDescriptionMedia(media: String?) {
    val descriptionWebView = findViewById<View>(R.id.description_web_view)
    if (descriptionWebView == null) {
        addView(context.buildDescriptionMedia(this, media))
    }
}

/**
 * A null description selects the placeholder branch at the bottom. The courtesy line is shown only
 * when getCourtesyOfText returns non-null.
 */
fun DescriptionView.bindDescription(
    description: String?,
    restriction: ListingDescriptionRestriction?,
    updateRestrictions: () -> Unit,
    resendEmail: () -> LiveData<Resource<Boolean>>,
    refreshListing: () -> Unit,
    getCourtesyOfText: (Context) -> String?,
    updateLegalDocuments: Boolean,
) = description
    ?.let {
        // If no fragment is found, owner is null and the clicks that need it, the resend-email
        // flow and the bottom sheet, do nothing.
        val owner = findFragment(context, ListingDetailV2Activity.TAG)
        noInfoAvailable.visibility = View.GONE
        val links = getCourtesyOfText(courtesyOf.context)
        courtesyOf.visibility = links?.let { courtesyText ->
            courtesyOf.text = courtesyText
            View.VISIBLE
        } ?: View.GONE
        restriction?.let { restrictionReason ->
            showRestrictionWall(
                owner?.viewLifecycleOwner,
                restrictionReason,
                updateRestrictions,
                resendEmail,
                refreshListing,
            )
        } ?: run {
            // Hides a CTA that an earlier restricted bind may have left visible.
            restrictionCTA.visibility = View.GONE
            bindDescriptionText(description)
            viewFullDescriptionButton.setOnClickListener {
                owner?.childFragmentManager?.let { fragmentManager ->
                    DescriptionBottomSheetFragment
                        .newInstance(description)
                        .show(fragmentManager, "DescriptionBottomSheetFragment")
                }
            }
        }
    } ?: run {
    // With no description, every content view is hidden and only the placeholder is shown.
    descriptionText.visibility = View.GONE
    descriptionMediaContainer.visibility = View.GONE
    viewFullDescriptionButton.visibility = View.GONE
    courtesyOf.visibility = View.GONE
    noInfoAvailable.visibility = View.VISIBLE
}

/**
 * Chooses between plain linkified text, used when the description has no rich items, and a rebuilt
 * media container. Only the first rich item is rendered.
 */
private fun DescriptionView.bindDescriptionText(description: String) {
    val richItems = description.getRichItems()
    if (richItems.isNullOrEmpty()) {
        // Hide the media container, show the text view and attempt to collapse it
        descriptionMediaContainer.visibility = View.GONE
        descriptionText.visibility = View.VISIBLE
        descriptionText.linkifyBrochureText(description)

        descriptionText.viewTreeObserver.addOnPreDrawListener(
            createDescriptionPreDrawListener(
                descriptionText,
                viewFullDescriptionButton,
                descriptionMediaContainer,
            )
        )
    } else {
        descriptionText.visibility = View.GONE
        descriptionMediaContainer.visibility = View.VISIBLE
        // Cleared so that rebinding does not leave views from an earlier description.
        descriptionMediaContainer.removeAllViews()

        // Process only the first item
        val firstRichItem = richItems.firstOrNull()
        // The item's first component is a range, and its first value is used as an index into
        // description. The text before that index is shown ahead of the media.
        firstRichItem?.let { (mediaContinues, mediaSource) ->
            // Show the text first, then the media
            val nextStartRaw = mediaContinues.first
            // Example: if the media starts at index 120, characters 0 to 119 become a text view,
            // and its pre-draw listener appends the media if that text fits in 16 lines. At index
            // 0 the media is added straight away.
            if (nextStartRaw > 0) {
                // Show the text that comes before the first media item
                val textView = context.buildDescriptionText(
                    description.substring(0, nextStartRaw)
                )

                // Attempt to collapse our text view after letting it format
                textView.viewTreeObserver.addOnPreDrawListener(
                    createDescriptionPreDrawListener(
                        textView,
                        viewFullDescriptionButton,
                        descriptionMediaContainer,
                        mediaSource,
                    )
                )

                // Show our text
                descriptionMediaContainer.addView(textView)
            } else {
                descriptionMediaContainer.addDescriptionMedia(mediaSource)
            }
        }

        // Always show button on rich content
        viewFullDescriptionButton.visibility = View.VISIBLE
    }
}

/**
 * Replaces the content with the restriction's message and a CTA whose action depends on the
 * restriction type. For any other restriction value, the click does nothing.
 */
private fun DescriptionView.showRestrictionWall(
    owner: LifecycleOwner?,
    restriction: ListingDescriptionRestriction,
    updateRestrictions: () -> Unit,
    resendEmail: () -> LiveData<Resource<Boolean>>,
    refreshListing: () -> Unit,
) {
    // Show the restriction message and its call to action
    descriptionMediaContainer.visibility = View.GONE
    viewFullDescriptionButton.visibility = View.GONE
    descriptionText.visibility = View.VISIBLE
    descriptionText.text = descriptionText.context.getString(restriction.getDescriptionRes())
    descriptionText.setTextIsSelectable(false)
    restrictionCTA.visibility = View.VISIBLE
    restrictionCTA.text = restrictionCTA.context.getString(restriction.getLabelRes())
    // LOGIN_REQUIRED hands off to updateRestrictions. VERIFICATION_REQUIRED calls resendEmail on
    // each click and observes the returned LiveData with the owner's lifecycle, so nothing happens
    // when owner is null.
    restrictionCTA.setOnClickListener {
        when (restriction) {
            ListingDescriptionRestriction.LOGIN_REQUIRED ->
                updateRestrictions()
            ListingDescriptionRestriction.VERIFICATION_REQUIRED -> {
                owner?.let {
                    resendEmail().observe(owner) { res ->
                        when (res.status) {
                            Resource.Status.SUCCESS ->
                                restrictionCTA.applyVerificationResult(res, refreshListing)
                            Resource.Status.ERROR ->
                                restrictionCTA.bindResendEmailFailed()
                            // While the request is loading, the button shows the
                            // sending-verification label.
                            Resource.Status.LOADING ->
                                restrictionCTA.text = restrictionCTA.context
                                    .getString(
                                        ListingDescriptionRestriction.SENDING_VERIFICATION_EMAIL.getLabelRes()
                                    )
                            else -> Unit
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}

/**
 * Only a data value of true counts as success. Both false and null take the failure path.
 */
private fun CompassMaterialButton.applyVerificationResult(
    result: Resource<Boolean>,
    refreshListing: () -> Unit,
) =
    when (result.data) {
        true -> {
            text = context.getString(R.string.refresh)
            SnackBarBuilder
                .make(this, context.getString(R.string.resend_email_success), 0)
                .setType(SnackBarType.SUCCESS)
                .show()
            // After success the button's click action is replaced, so later taps refresh the
            // listing instead of resending the email.
            setOnClickListener {
                refreshListing()
            }
        }

        else -> {
            text = context.getString(ListingDescriptionRestriction.VERIFICATION_REQUIRED.getLabelRes())
            bindResendEmailFailed()
        }
    }

private fun CompassMaterialButton.bindResendEmailFailed() {
    text = context.getString(ListingDescriptionRestriction.VERIFICATION_REQUIRED.getLabelRes())

    SnackBarBuilder
        .make(this, context.getString(R.string.resend_email_failed), 0)
        .setType(SnackBarType.ERROR)
        .show()
}

/**
 * Caps the text at eight lines and reveals the button that opens the full description.
 */
private fun collapseDescription(
    descriptionText: CompassTextView,
    viewFullDescriptionButton: CompassMaterialButton,
) {
    descriptionText.maxLines = 8
    viewFullDescriptionButton.visibility = View.VISIBLE
}
