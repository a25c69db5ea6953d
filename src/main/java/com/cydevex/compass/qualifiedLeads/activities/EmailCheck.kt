package com.cydevex.compass.qualifiedLeads.activities

import unnamed.isValidEmail

/**
 * Returns isValidEmail of the value; null or non-String input fails the cast.
 */
internal object EmailCheck : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as String).isValidEmail()
}
