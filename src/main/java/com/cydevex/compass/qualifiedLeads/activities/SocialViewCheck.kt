package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.ao8
import com.instabug.library.yp3

/**
 * Uses ao8.y, as the other social and website checks do.
 */
internal object SocialViewCheck : yp3 {
    override fun invoke(value: Any?): Any? = ao8.y(value as String)
}
