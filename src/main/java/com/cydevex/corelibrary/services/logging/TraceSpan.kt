package com.cydevex.corelibrary.services.logging

/**
 * The spans the app traces; a span is named by its toString. No code in the tree names a span
 * yet, so no constants are written here.
 */
enum class TraceSpan
