package unnamed;

public final class TaskViewState {
    public final MutableLiveData events = new MutableLiveData();
    /**
     * The tasks and pendingTasks fields both start as a list holding "Task". The visible field
     * starts false and is the only field that can be reassigned.
     */
    public final MutableLiveData tasks = new MutableLiveData(CollectionUtils.listOf(new String[]{"Task"}));
    public final MutableLiveData pendingTasks = new MutableLiveData(CollectionUtils.listOf(new String[]{"Task"}));
    public MutableLiveData visible = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData getEvents() {
        return this.pendingTasks;
    }

    public final MutableLiveData getTasks() {
        return this.tasks;
    }

    public final MutableLiveData getVisible() {
        return this.visible;
    }

    public final MutableLiveData getPendingTasks() {
        return this.events;
    }
}
