package com.cydevex.compass.views.listings

/** An action on a collection's listing card. */
enum class ListingCardAction {
    SHARE,
    TRASH
}
