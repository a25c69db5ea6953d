package com.cydevex.uilibrary.extensions

import android.util.AttributeSet
import android.view.View

/**
 * How a custom view's XML attribute is read.
 */
enum class CustomViewAttributeTypes {
    STRING,
    BOOLEAN,
    REFERENCE
}

/**
 * Reads attribute [index] of [styleable] from [attrs]; [default] when the attribute is absent.
 */
fun View.getCustomViewAttribute(
    attrs: AttributeSet?,
    styleable: IntArray,
    index: Int,
    type: CustomViewAttributeTypes,
    default: Any? = null
): Any? {
    attrs ?: return default
    val values = context.obtainStyledAttributes(attrs, styleable)
    try {
        if (!values.hasValue(index)) return default
        return when (type) {
            CustomViewAttributeTypes.STRING -> values.getString(index)
            CustomViewAttributeTypes.BOOLEAN -> values.getBoolean(index, default as? Boolean ?: false)
            CustomViewAttributeTypes.REFERENCE -> values.getResourceId(index, 0).takeIf { it != 0 } ?: default
        }
    } finally {
        values.recycle()
    }
}
