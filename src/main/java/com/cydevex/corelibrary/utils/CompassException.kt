package com.cydevex.corelibrary.utils

/** Carries a CompassError through the error channels of streams and Resource. */
class CompassException(val error: CompassError) : Exception(error.message, error.cause)
