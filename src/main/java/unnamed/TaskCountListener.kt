package unnamed

/** Told when a task list turns empty or gets tasks. */
fun interface TaskCountListener {
    fun onEmptyStateChanged(isEmpty: Boolean)
}
