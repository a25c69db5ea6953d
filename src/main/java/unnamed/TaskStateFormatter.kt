package unnamed

import androidx.lifecycle.LiveData

/**
 * The contact's tasks as a timeline row carries them (ActivityListItem.tasksState): the number of
 * tasks the state holds, as text; "" while the state holds no list.
 */
object TaskStateFormatter {
    fun format(state: LiveData<Any>): String = (state.value as? Collection<*>)?.size?.toString().orEmpty()
}
