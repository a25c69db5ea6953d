/*
 * Returns ao8.z of the value, which must be a non-null String.
 */
package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.ao8
import com.instabug.library.yp3

internal object AddressCheck : yp3 {
    override fun invoke(value: Any?): Any? = ao8.z(value as String)
}
