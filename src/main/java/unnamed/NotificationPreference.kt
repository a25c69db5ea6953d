package unnamed

import snail.Observable

/** A value that always holds something, starting at [initial]; each update is stored, then sent on source. */
class NotificationPreference<T>(initial: T) {
    val source: Observable<T> = Observable()

    @Volatile
    var value: T = initial
        private set

    fun update(newValue: T) {
        value = newValue
        source.next(newValue)
    }
}
