package com.cydevex.vinyl

/** How a Vinyl serves stored records. CACHE: a stored record is served until it expires. */
enum class Mode {
    CACHE
}
