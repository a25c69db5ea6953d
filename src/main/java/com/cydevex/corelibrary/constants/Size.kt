/*
 * Enumerates image sizes, either cropped or uncropped, with pixel dimensions.
 */
package com.cydevex.corelibrary.constants

enum class Size {
    Cropped165x165,
    NoCrop600x450,
    NoCrop640x480
}
