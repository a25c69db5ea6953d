/*
 * Declares two constants, EMAIL and PHONE, and no other members.
 */
package com.cydevex.compass.qualifiedLeads.views

enum class ViewType {
    EMAIL, PHONE
}
