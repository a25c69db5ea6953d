package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.ao8
import com.instabug.library.yp3

/**
 * Delegates to ao8.y; the cast rejects null and non-String values.
 */
internal object WebsiteCheck : yp3 {
    override fun invoke(value: Any?): Any? = ao8.y(value as String)
}
