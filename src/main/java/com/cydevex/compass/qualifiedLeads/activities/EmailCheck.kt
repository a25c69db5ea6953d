package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.ao8
import com.instabug.library.yp3

/**
 * Returns ao8.r of the value; null or non-String input fails the cast.
 */
internal object EmailCheck : yp3 {
    override fun invoke(value: Any?): Any? = ao8.r(value as String)
}
