package com.cydevex.designsystem.library.enums

/** The kind of message a snack bar shows. */
enum class SnackBarType {
    SUCCESS,
    ERROR,
    WARNING,
    INFO
}
