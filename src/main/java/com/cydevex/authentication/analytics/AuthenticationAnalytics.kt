/*
 * Tracks authentication analytics through one sign-out method plus enums whose displayName strings
 * give readable labels for users, access paths, error reasons, properties and auth sources.
 * trackSignOut sends two tracker events and writes one error-reporter line, each behind a safe
 * call, so an unset tracker or reporter skips only its own part.
 */
package com.cydevex.authentication.analytics

import com.cydevex.corelibrary.models.User
import unnamed.AnalyticsHolder
import unnamed.ErrorReporterProvider

object AuthenticationAnalytics {
    /**
     * Tracks sign out event.
     * @param user User for tracking events.
     * @param source Where user sign out triggered.
     */
    fun trackSignOut(user: User?, source: String) {
        // A null user sends nothing at all, not even the reporter log line.
        if (user != null) {
            // This event uses title-case keys, and the event below repeats the same user fields
            // under snake_case keys, so changing user data means editing both maps.
            AnalyticsHolder.tracker?.track("Account Sign Out", mapOf(
                "User ID" to user.personId,
                "Name" to user.name,
                "Email" to user.email,
                "Phone Number" to user.phoneNumber))
            // Only product_path varies with the caller; account_type maps isAgent true to "Agent"
            // and false to "Consumer", and category is always "Email".
            AnalyticsHolder.tracker?.track("login_account_sign_out", mapOf(
                "product" to "Identity",
                "product_path" to source,
                "email" to user.email,
                "name" to user.name,
                "user_id" to user.personId,
                "account_type" to if (user.isAgent) "Agent" else "Consumer",
                "category" to "Email"
            ))

            // Runs for every non-null user even when the tracker is unset.
            ErrorReporterProvider.reporter?.log("user_log_out | user initiated logout")
        }
    }

    /**
     * Types of user(Agent/Consumer)
     */
    enum class UserType {
        AGENT,
        CONSUMER;

        val displayName: String
            get() = when (this) {
                AGENT -> "Agent"
                // Consumers show as "Buyer/Seller" here, unlike the "Consumer" string trackSignOut
                // sends.
                CONSUMER -> "Buyer/Seller"
            }
    }

    /**
     * Login Access Paths:
     */
    enum class LoginAccessPath {
        TEXT,
        ONELOGIN,
        GOOGLE,
        FACEBOOK,
        APPLE,
        EMAIL;

        val displayName: String
            get() = when (this) {
                // TEXT is the only lowercase label in this enum.
                TEXT -> "text"
                ONELOGIN -> "OneLogin"
                GOOGLE -> "Google"
                FACEBOOK -> "Facebook"
                APPLE -> "Apple"
                EMAIL -> "Email"
            }
    }

    /**
     * All Login related Errors:
     */
    enum class LoginErrorReason {
        INVALID_EMAIL,
        INCORRECT_CODE,
        INCORRECT_EMAIL_PASSWORD,
        SIGN_UP_ERROR,
        CODE_RESENT,
        LOCKED_OUT;

        val displayName: String
            get() = when (this) {
                INVALID_EMAIL -> "Invalid Email"
                INCORRECT_CODE -> "Sign In Error - incorrect code"
                INCORRECT_EMAIL_PASSWORD -> "Sign In Failed - incorrect email or password"
                SIGN_UP_ERROR -> "Sign Up Error"
                CODE_RESENT -> "Code Resent"
                LOCKED_OUT -> "Sign In Error - locked out"
            }
    }

    /**
     * Login Error Flow Types:
     */
    enum class LoginErrorFlowType {
        /**
         * With no displayName, the constant name is the only string this type offers.
         */
        VALID_EMAIL_ENTERED;
    }

    /**
     * All Login related events:
     */
    enum class Event {
        LOGIN_LOADED,
        LOGIN_AUTH_LOADED,
        LOGIN_USER_EMAIL_ENTERED,
        LOGIN_AUTH_CONTINUE_CLICKED,
        LOGIN_CHOOSE_ACCESS_PATH_SCREEN_LOADED,
        LOGIN_ACCESS_PATH_SELECTED,
        LOGIN_SIGN_UP_SCREEN_LOADED,
        LOGIN_SIGN_UP_SUCCESSFUL,
        LOGIN_VERIFICATION_SUCCESSFUL,
        LOGIN_ERROR,
        FORGOT_PASSWORD_CLICKED,
        LOGIN_PASSWORD_SCREEN_LOADED;
    }

    /**
     * All Login related properties:
     */
    enum class Properties{
        PRODUCT, PRODUCT_PATH, LOGIN_FLOW_TYPE,EMAIL, LOGIN_ACCESS_PATH, REASON;

        /**
         * Key casing is mixed (title case, "Product_path", lowercase snake_case), so use these
         * labels exactly as written.
         */
        val displayName:String
            get() = when(this){
                PRODUCT -> "Product"
                PRODUCT_PATH -> "Product_path"
                LOGIN_FLOW_TYPE -> "login_flow_type"
                EMAIL -> "Email"
                LOGIN_ACCESS_PATH -> "login_access_path"
                REASON -> "reason"
            }
    }

    /**
     * All Authentication Sources, from where auth (modal or screen) was triggered:
     */
    enum class AuthenticationSource {
        UNKNOWN,
        SAVED_ITEMS,
        SAVE_SEARCH,
        SAVE_LISTING,
        VIEW_LISTING,
        SIGN_IN_TAB,
        INTENT,
        BRANCH_DEEPLINK_SIGN_IN,
        SAVE_BUILDING;

        val displayName: String
            get() = when (this) {
                UNKNOWN -> "Unknown"
                SAVED_ITEMS -> "Workspace Tab"
                SAVE_SEARCH -> "Save Search"
                // Labels differ from constant names, for example SAVE_LISTING reads "Save
                // Collection" and INTENT reads "URL Click", so search by label when tracing
                // reports.
                SAVE_LISTING -> "Save Collection"
                VIEW_LISTING -> "Restricted Listing"
                SIGN_IN_TAB -> "Sign In Tab"
                INTENT -> "URL Click"
                BRANCH_DEEPLINK_SIGN_IN -> "Branch Deeplink Sign In"
                SAVE_BUILDING -> "Save Building"
            }

        /**
         * True only for SAVE_SEARCH, SAVE_LISTING and SAVE_BUILDING; VIEW_LISTING, for example,
         * gives false. A new list is built on each read.
         */
        val isSaveType: Boolean get() = listOf(SAVE_SEARCH, SAVE_LISTING, SAVE_BUILDING).contains(this)

        /**
         * The empty companion lets other code add extension functions called on
         * AuthenticationSource itself.
         */
        companion object
    }
}
