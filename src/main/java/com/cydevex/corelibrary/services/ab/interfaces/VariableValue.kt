/*
 * Fixed default text and link for a call-to-action, each exposed through getValue.
 */
package com.cydevex.corelibrary.services.ab.interfaces

enum class VariableValue(private val value: String) {
    LISTING_APP_ORIGIN_POINT_CTA_TEXT("Get pre-approved with OriginPoint"),
    LISTING_APP_ORIGIN_POINT_CTA_URL("https://apply.originpoint.com/apply/loan-purpose");

    fun getValue(): String =
        value
}
