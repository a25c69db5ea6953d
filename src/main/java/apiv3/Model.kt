package apiv3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * Base of every wire model. A model built by hand passes its own serializer; one that the
 * serialization plugin decodes comes through the no-argument constructor and finds it from its class.
 */
abstract class Model<T>() {
    @Transient
    private var cachedSerializer: KSerializer<T>? = null

    constructor(serializer: KSerializer<T>) : this() {
        cachedSerializer = serializer
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class)
    internal val modelSerializer: KSerializer<T>
        get() = cachedSerializer ?: (this::class.serializer() as KSerializer<T>).also { cachedSerializer = it }
}
