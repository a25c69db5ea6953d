package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.ao8
import com.instabug.library.yp3

/**
 * Same as WebsiteCheck: ao8.y on the value, which must be a String.
 */
internal object WebsiteViewCheck : yp3 {
    override fun invoke(value: Any?): Any? = ao8.y(value as String)
}
