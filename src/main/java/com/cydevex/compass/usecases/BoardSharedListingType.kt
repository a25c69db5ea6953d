/*
 * Categories that a shared board's listings are counted and filtered by.
 */
package com.cydevex.compass.usecases

enum class BoardSharedListingType() {
    ALL,
    PENDING_CLIENT_REVIEW,
    FAVORITES,
    COMMENTS,
    TOUR_REQUESTS,
    NOT_INTERESTED;
}
