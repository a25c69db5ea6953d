/*
 * Lists two request types, PICK_UP and DROP_OFF, with no other data.
 */
package com.cydevex.corelibrary.services.car

enum class CarServiceRequestType {
    PICK_UP,
    DROP_OFF
}
