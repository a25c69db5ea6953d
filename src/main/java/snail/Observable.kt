package snail

/** A stream of values that observers subscribe to. */
open class Observable<T>
