/*
 * Enumerates eight fixed source values for authentication, the last being UNKNOWN.
 */
package com.cydevex.compass.models

enum class AuthenticationSource {

    SAVED_ITEMS,
    SAVE_SEARCH,
    SAVE_LISTING,
    VIEW_LISTING,
    CONTACTS,
    MORE,
    INTENT,
    UNKNOWN;

}
