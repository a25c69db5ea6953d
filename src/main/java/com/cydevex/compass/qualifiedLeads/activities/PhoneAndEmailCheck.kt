package com.cydevex.compass.qualifiedLeads.activities

import unnamed.isValidEmail

/**
 * Same isValidEmail call as EmailCheck; a null value fails the String cast.
 */
internal object PhoneAndEmailCheck : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as String).isValidEmail()
}
