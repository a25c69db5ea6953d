package unnamed

/** The simple name of the object's class, e.g. "MainActivity". */
fun Any.className(): String = javaClass.simpleName
