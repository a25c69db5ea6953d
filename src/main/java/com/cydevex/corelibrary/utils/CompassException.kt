package com.cydevex.corelibrary.utils

/** An exception that carries a CompassError, so callers can look at its code and message. */
class CompassException(val error: CompassError) : Exception(error.message, error.cause)
