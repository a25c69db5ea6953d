package unnamed

import com.cydevex.corelibrary.models.Resource

/** The same status and error with the data passed through [transform] (only when there is data). */
fun <T, R> Resource<T>.mapResource(transform: (T) -> R): Resource<R> =
    Resource(status, data?.let(transform), error)
