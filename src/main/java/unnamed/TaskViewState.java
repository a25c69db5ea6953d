package unnamed;

public final class TaskViewState {
    public final ContactField events = new ContactField();
    /**
     * The tasks and pendingTasks fields both start as a list holding "Task". The visible field
     * starts false and is the only field that can be reassigned.
     */
    public final ContactField tasks = new ContactField(CollectionUtils.listOf(new String[]{"Task"}));
    public final ContactField pendingTasks = new ContactField(CollectionUtils.listOf(new String[]{"Task"}));
    public ContactField visible = new ContactField(Boolean.FALSE);

    public final ContactField getEvents() {
        return this.pendingTasks;
    }

    public final ContactField getTasks() {
        return this.tasks;
    }

    public final ContactField getVisible() {
        return this.visible;
    }

    public final ContactField getPendingTasks() {
        return this.events;
    }
}
