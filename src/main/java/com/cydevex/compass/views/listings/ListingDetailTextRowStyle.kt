/*
 * Declares exactly two constants, KEY_VALUE and LIST, with no fields or behavior.
 */
package com.cydevex.compass.views.listings

enum class ListingDetailTextRowStyle {
    KEY_VALUE, LIST
}
