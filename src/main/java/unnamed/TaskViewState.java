/*
 * Groups LiveData holders. events starts with no value, tasks and pendingTasks each start with a
 * one-element list holding "Task", and visible starts as false.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

public final class TaskViewState {
    public final MutableLiveData events = new MutableLiveData();
    public final MutableLiveData tasks = new MutableLiveData(CollectionsKt.listOf("Task"));
    public final MutableLiveData pendingTasks = new MutableLiveData(CollectionsKt.listOf("Task"));
    /**
     * visible is the only non-final field, so its holder itself can be replaced after
     * construction.
     */
    public MutableLiveData visible = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData getEvents() {
        return this.events;
    }

    public final MutableLiveData getTasks() {
        return this.tasks;
    }

    public final MutableLiveData getVisible() {
        return this.visible;
    }

    public final MutableLiveData getPendingTasks() {
        return this.pendingTasks;
    }
}
