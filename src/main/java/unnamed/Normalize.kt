package unnamed

import java.util.Locale

/** The string as names are compared: without surrounding blanks, in lower case ("Compass " and "compass" match). */
fun String.normalize(): String = trim().lowercase(Locale.ROOT)
