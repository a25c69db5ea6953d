package unnamed

/** Only an actual true counts; null is false. */
fun Boolean?.isTrue(): Boolean = this == true
