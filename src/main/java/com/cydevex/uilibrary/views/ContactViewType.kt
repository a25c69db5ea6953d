/*
 * Picks which action rows ContactView shows; null shows all three.
 */
package com.cydevex.uilibrary.views

enum class ContactViewType {
    CALL,
    SMS,
    EMAIL;
}
