/*
 * Creates the NavDirections for each action that leaves the more screen. Actions without arguments
 * are plain ActionOnlyNavDirections. Actions with arguments use private classes that keep the
 * values and write them into a new Bundle, under fixed string keys, each time arguments is read.
 * Those classes compare and hash by their argument values, so two directions built from equal
 * values are equal. The private constructors leave the companion functions as the only way to
 * obtain any of them.
 */
package com.cydevex.compass.fragments.more

import android.os.Bundle
import android.os.Parcelable
import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import com.cydevex.compass.R
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

internal class MoreFragmentDirections private constructor() {
    companion object {
        /**
         * Defaults the source to SIGN_IN_TAB, which MoreContainerFragment's
         * navigateToAuthentication relies on by passing nothing.
         */
        fun actionToAuthContainerNav(source: AuthenticationSource = AuthenticationSource.SIGN_IN_TAB): NavDirections =
            ActionMoreFragmentToAuthContainerNav(source)

        fun actionToDisclaimer(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_disclaimer_activity)

        fun actionToEditProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_edit_profile_fragment)

        /**
         * The value is the delivery channel's code, stored under the bundle key
         * "deliveryChannel".
         */
        fun actionToNotificationsSettings(deliveryChannel: String?): NavDirections =
            ActionMoreFragmentToNotificationsSettingsActivity(deliveryChannel)

        /**
         * The three values are forwarded in order and may be null; all are Strings, so swapping
         * two compiles but stores each value under the other's key.
         */
        fun actionToPendingConnection(
            currentAgentId: String?,
            currentAgentFirstName: String?,
            currentAgentDisplayName: String?,
        ): NavDirections =
            ActionMoreFragmentToPendingConnectionFragment(
                currentAgentId,
                currentAgentFirstName,
                currentAgentDisplayName,
            )

        fun actionToVinylCacheSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_fragment_to_vinyl_cache_settings)

        /**
         * Title comes first and URL second; both are Strings, so the compiler will not catch them
         * being passed in reverse.
         */
        fun actionToWebView(
            webviewTitle: String?,
            webviewUrl: String?,
        ): NavDirections = ActionMoreFragmentToWebViewActivity(webviewTitle, webviewUrl)
    }

    /**
     * Carries the authentication source; unlike the other actions, its argument is non-null.
     */
    private class ActionMoreFragmentToAuthContainerNav(val source: AuthenticationSource) :
        NavDirections {
        override val actionId: Int = R.id.action_more_fragment_to_auth_container_nav

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type is checked at runtime and Parcelable is tried first, so a type that is
                // both goes in as Parcelable; a type that is neither leaves the bundle empty, with
                // no source key.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthenticationSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // actionId is fixed per class, so the class check plus the argument comparison covers
            // every field.
            if (other !is ActionMoreFragmentToAuthContainerNav) return false

            if (other.source != source) return false

            return true
        }

        override fun hashCode(): Int = source.hashCode()

        override fun toString(): String =
            "ActionMoreFragmentToAuthContainerNav(source=$source)"
    }

    private class ActionMoreFragmentToNotificationsSettingsActivity(
        val deliveryChannel: String?,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_more_fragment_to_notifications_settings_activity

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null channel is still stored, as a key present with a null value.
                result.putString("deliveryChannel", deliveryChannel)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMoreFragmentToNotificationsSettingsActivity) return false

            if (deliveryChannel != other.deliveryChannel) return false

            return true
        }

        /**
         * The Kotlin nullable hashCode extension returns 0 for a null channel instead of throwing.
         */
        override fun hashCode(): Int = deliveryChannel.hashCode()

        override fun toString(): String =
            "ActionMoreFragmentToNotificationsSettingsActivity(deliveryChannel=$deliveryChannel)"
    }

    private class ActionMoreFragmentToPendingConnectionFragment(
        val currentAgentId: String?,
        val currentAgentFirstName: String?,
        val currentAgentDisplayName: String?,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_more_fragment_to_pending_connection_fragment

        override val arguments: Bundle
            get() {
                // Every key is put even when its value is null, so the receiving screen sees all
                // three keys.
                val result = Bundle()
                result.putString("currentAgentId", currentAgentId)
                result.putString("currentAgentFirstName", currentAgentFirstName)
                result.putString("currentAgentDisplayName", currentAgentDisplayName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMoreFragmentToPendingConnectionFragment) return false

            // Each field is compared with ==, so two null values count as equal.
            if (currentAgentId != other.currentAgentId) return false
            if (currentAgentFirstName != other.currentAgentFirstName) return false
            if (currentAgentDisplayName != other.currentAgentDisplayName) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the hashes with the factor 31: for id "a" (hash 97) and both names null, 97
            // becomes 3007 and then 93217, each null field adding 0.
            var result = currentAgentId.hashCode()
            result = 31 * result + currentAgentFirstName.hashCode()
            result = 31 * result + currentAgentDisplayName.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionMoreFragmentToPendingConnectionFragment(currentAgentId=$currentAgentId," +
                " currentAgentFirstName=$currentAgentFirstName," +
                " currentAgentDisplayName=$currentAgentDisplayName)"
    }

    private class ActionMoreFragmentToWebViewActivity(
        val webviewTitle: String?,
        val webviewUrl: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_more_fragment_to_web_view_activity

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("webviewTitle", webviewTitle)
                result.putString("webviewUrl", webviewUrl)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMoreFragmentToWebViewActivity) return false

            if (webviewTitle != other.webviewTitle) return false
            if (webviewUrl != other.webviewUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // With title null and URL "a", the result is 31 * 0 + 97 = 97.
            var result = webviewTitle.hashCode()
            result = 31 * result + webviewUrl.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionMoreFragmentToWebViewActivity(webviewTitle=$webviewTitle," +
                " webviewUrl=$webviewUrl)"
    }
}
