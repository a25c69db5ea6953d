package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.ao8
import com.instabug.library.yp3

/**
 * Same ao8.r call as EmailCheck; a null value fails the String cast.
 */
internal object PhoneAndEmailCheck : yp3 {
    override fun invoke(value: Any?): Any? = ao8.r(value as String)
}
