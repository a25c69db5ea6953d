package com.cydevex.compass.sharing.enums

/** The screen a share bar sits on; value is the name analytics and the share sheet get. */
enum class ShareSource(val value: String) {
    DEAL("deal"),
    CONTACT("contact")
}
