package com.cydevex.corelibrary.services.settings

/** Whose setting it is: the device's (GLOBAL) or the signed-in user's (USER). */
enum class SettingScope {
    GLOBAL,
    USER,
}
