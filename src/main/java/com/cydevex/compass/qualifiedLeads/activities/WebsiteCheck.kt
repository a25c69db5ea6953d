package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.isValidUrl

/**
 * Delegates to isValidUrl; the cast rejects null and non-String values.
 */
internal object WebsiteCheck : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as String).isValidUrl()
}
