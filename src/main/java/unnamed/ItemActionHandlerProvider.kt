package unnamed

/** Supplies the handler a Vinyl applies to its records; null leaves the default one. */
interface ItemActionHandlerProvider {
    fun getHandler(): ItemActionHandler?
}
