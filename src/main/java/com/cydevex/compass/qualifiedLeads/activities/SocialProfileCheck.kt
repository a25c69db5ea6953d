package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.ao8
import com.instabug.library.yp3

/**
 * Same ao8.y call as WebsiteCheck; the value must be a non-null String.
 */
internal object SocialProfileCheck : yp3 {
    override fun invoke(value: Any?): Any? = ao8.y(value as String)
}
