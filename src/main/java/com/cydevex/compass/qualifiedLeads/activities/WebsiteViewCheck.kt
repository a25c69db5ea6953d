package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.isValidUrl

/**
 * Same as WebsiteCheck: isValidUrl on the value, which must be a String.
 */
internal object WebsiteViewCheck : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as String).isValidUrl()
}
