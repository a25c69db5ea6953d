package unnamed

/** A subscription that can be ended: after dispose its callbacks are not called any more. */
interface Disposable {
    fun dispose()
}
