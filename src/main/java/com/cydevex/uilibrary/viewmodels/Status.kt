/*
 * Five constants, NONE among them, with no fields or methods.
 */
package com.cydevex.uilibrary.viewmodels

enum class Status {
    INCENTIVE,
    INVENTORY,
    STATUS,
    OPEN_HOUSE,
    NONE
}
