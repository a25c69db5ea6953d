package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.isValidUrl

/**
 * Same isValidUrl call as WebsiteCheck; the value must be a non-null String.
 */
internal object SocialProfileCheck : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as String).isValidUrl()
}
