/*
 * Returns ao8.z of the value; null or a non-String value fails the cast.
 */
package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.ao8
import com.instabug.library.yp3

internal object ContactAddressCheck : yp3 {
    override fun invoke(value: Any?): Any? = ao8.z(value as String)
}
