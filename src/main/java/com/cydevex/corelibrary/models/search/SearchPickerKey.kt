/*
 * Enumerates seven keys that tell search picker entries apart, with no behavior of their own.
 */
package com.cydevex.corelibrary.models.search

enum class SearchPickerKey {
    MAX_HOA_FEES,
    OPEN_HOUSE_ANYTIME,
    OPEN_HOUSE_WEEKEND,
    OPEN_HOUSE_NONE,
    MAX_DAYS_ON_MARKET,
    MIN_DAYS_ON_MARKET,
    REL_CLOSE_DATE;
}
