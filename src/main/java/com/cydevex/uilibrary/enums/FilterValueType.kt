package com.cydevex.uilibrary.enums

/** The kind of value a filter or settings row holds and reports when it changes. */
enum class FilterValueType {
    STRING,
    BOOLEAN
}
