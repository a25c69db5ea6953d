/*
 * Visual variants for CompassButton; XML attributeStyle selects one by its declaration position.
 */
package com.cydevex.uilibrary.views

enum class CompassButtonStyle(value: Int) {
    PRIMARY(0),
    SECONDARY(1),
    GRAY(2),
    RED(3),
    PRIMARY_SMALL(4),
    SECONDARY_SMALL(5),
    FACEBOOK(6),
    COLOR_PRIMARY(7),
    COLOR_SECONDARY(8),
    INTERACTIVE(9);
}
