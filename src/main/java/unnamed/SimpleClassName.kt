package unnamed

/** The class name without its package, for messages. */
fun Any.simpleClassName(): String = javaClass.simpleName
