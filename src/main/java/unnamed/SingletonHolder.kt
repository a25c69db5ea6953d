package unnamed

/**
 * Keeps one instance of T, built from the argument of the first getInstance call. Later calls
 * return that instance whatever argument they pass.
 */
open class SingletonHolder<in A, out T>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
