package unnamed

import java.util.UUID

/** A new id for one search, sent with its analytics events. */
fun String.Companion.generateSearchId(): String = UUID.randomUUID().toString()
