package com.cydevex.compass.adapters

/**
 * Enum with two constants, V1 and V2, carrying no fields or behavior.
 */
enum class ViewType {
    V1,
    V2
}
