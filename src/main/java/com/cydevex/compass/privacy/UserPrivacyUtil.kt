/*
 * Builds the consent prompt dialog and resolves the remote CPRA flag values that steer tracking
 * modes and the wording of settings. showPrivacyPrompt takes a title and button texts, which
 * remote strings can override, and builds a message containing one tappable link. It then shows
 * the dialog and makes the link clickable once the dialog is displayed. The top-level getters turn
 * flag values into enabling modes, prompt-mode booleans and setting texts, falling back to
 * defaults when the flag is off or a value is missing.
 */
package com.cydevex.compass.privacy

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.extensions.CustomClickURLSpan
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import unnamed.BrowserLauncher
import unnamed.ColorPalette
import unnamed.ConfirmationDialog
import unnamed.RemoteFeatureFlags

fun Activity.showPrivacyPrompt(positiveAction: () -> Unit, negativeAction: () -> Unit): AlertDialog {
    var title = getString(R.string.privacy_policy)
    var acceptText: CharSequence = getText(R.string.accept)
    var declineText: CharSequence = getText(R.string.do_not_track)

    // Overrides apply only while the CPRA flag is enabled; a missing remote string keeps the
    // resource text.
    if (RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)) {
        title = RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.PROMPT_TITLE.key) ?: title
        acceptText = RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.PROMPT_ACCEPT_BUTTON.key) ?: acceptText
        declineText = RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.PROMPT_REJECT_BUTTON.key) ?: declineText
    }

    // The dialog is not cancelable, so the user must press one of the two buttons; the returned
    // dialog is already showing.
    return ConfirmationDialog(
        activity = this,
        title = title,
        message = buildPrivacyMessage(),
        positiveText = acceptText,
        negativeText = declineText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        cancelable = false
    )
        .create().apply {
            // The message view exists only once the dialog is shown, so the movement method is set
            // from the show listener.
            setOnShowListener { it.makeMessageLinksClickable() }
            show()
        }
}

private fun DialogInterface.makeMessageLinksClickable() {
    (this as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.apply {
        // LinkMovementMethod routes taps on the message text to its clickable spans; without it,
        // the link would not respond.
        movementMethod = LinkMovementMethod.getInstance()
    }
}

private fun Context.buildPrivacyMessage(): SpannedString {
    var message = getString(R.string.consent_prompt_message)
    var hyperlinkText = getString(R.string.privacy_policy).lowercase()

    // These remote lookups replace the resources whenever a value is present, with no isEnabled
    // check first.
    message = RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.PROMPT_MESSAGE.key) ?: message
    hyperlinkText = RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.PROMPT_HYPERLINK_TEXT.key) ?: hyperlinkText

    val result = SpannableStringBuilder()
    // Splits the message around the first occurrence of hyperlinkText: "Read our privacy policy
    // now" gives "Read our ", a linked "privacy policy" and " now". If the text is absent, the
    // whole message comes first and the link is appended at the end.
    result.append(message.substringBefore(hyperlinkText))
    // Both spans cover the same range: one opens the privacy page in the browser on tap, the other
    // colors the link text.
    val terms = arrayOf(
        CustomClickURLSpan("https://www.homes-realty.example/legal/mobile-privacy") {
            BrowserLauncher.launchUrl(this, "https://www.homes-realty.example/legal/mobile-privacy")
        },
        ForegroundColorSpan(ColorPalette.primary()),
    )
    val start = result.length
    result.append(hyperlinkText)
    for (term in terms) {
        // The exclusive end keeps the suffix appended next from extending the spans.
        result.setSpan(term, start, result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    result.append(message.substringAfter(hyperlinkText, ""))

    // Copies the builder into an immutable SpannedString.
    return SpannedString(result)
}

/**
 * Yields CPRA when the flag is off or the remote value is null or matches no mode. Matching is
 * case-sensitive, so "disabled" gives DISABLED but "Disabled" gives CPRA.
 */
val brasarioEnablingMode: TrackingEnablingMode get() {
    return if (RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)) {
        RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.BRASARIO_ENABLING_MODE.key)
            .let { flag -> TrackingEnablingMode.values().firstOrNull { it.value == flag } ?: TrackingEnablingMode.CPRA }
    } else TrackingEnablingMode.CPRA
}

/**
 * Resolves the same way as brasarioEnablingMode, from HEAP_ENABLING_MODE.
 */
val heapEnablingMode: TrackingEnablingMode get() {
    return if (RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)) {
        RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.HEAP_ENABLING_MODE.key)
            .let { flag -> TrackingEnablingMode.values().firstOrNull { it.value == flag } ?: TrackingEnablingMode.CPRA }
    } else TrackingEnablingMode.CPRA
}

/**
 * Resolves the same way, from INSTABUG_INITIAL_SCREENSHOT_ENABLING_MODE.
 */
val instabugScreenshotEnablingMode: TrackingEnablingMode get() {
    return if (RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)) {
        RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.INSTABUG_INITIAL_SCREENSHOT_ENABLING_MODE.key)
            .let { flag -> TrackingEnablingMode.values().firstOrNull { it.value == flag } ?: TrackingEnablingMode.CPRA }
    } else TrackingEnablingMode.CPRA
}

/**
 * Compares PROMPT_DISPLAY_MODE to a fixed string, ignoring case.
 */
val isInstabugPromptMode get() = RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)
        && "instabug".equals(RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.PROMPT_DISPLAY_MODE.key), ignoreCase = true)

/**
 * This is not the negation of isInstabugPromptMode: both are false while the flag is off, and with
 * the flag on, a null display mode makes this one true.
 */
val isNotInstabugPromptMode get() = RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)
        && !"instabug".equals(RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.PROMPT_DISPLAY_MODE.key), ignoreCase = true)

/**
 * The remote SETTING_SUBTITLE replaces the resource text only while the flag is enabled and the
 * value is non-null.
 */
val Context.trackingSettingSubtitle get() =
    getString(R.string.tracking_setting_subtitle).let { defaultText ->
        if (RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)) {
            RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.SETTING_SUBTITLE.key) ?: defaultText
        } else defaultText
    }

/**
 * Follows the same rule, using SETTING_TITLE.
 */
val Context.trackingSettingTitle get() =
    getString(R.string.tracking_setting_title).let { defaultText ->
        if (RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)) {
            RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.SETTING_TITLE.key) ?: defaultText
        } else defaultText
    }
