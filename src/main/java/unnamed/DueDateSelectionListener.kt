package unnamed

/** Hears the due date picked in the task's due-date sheet (null: no due date). */
fun interface DueDateSelectionListener {
    fun onDueDateSelected(dueAt: Long?)
}
