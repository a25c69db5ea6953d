package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.isValidUrl

/**
 * Uses isValidUrl, as the other social and website checks do.
 */
internal object SocialViewCheck : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as String).isValidUrl()
}
