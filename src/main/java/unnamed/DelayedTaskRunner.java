/*
 * Runnable that cancels and then releases whatever Tasks.find returns for the owner's task, and
 * does nothing if that lookup gives null.
 */
package unnamed;

public class DelayedTaskRunner implements Runnable {

    public final TaskHolder owner;

    public DelayedTaskRunner(TaskHolder task) {
        this.owner = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (Tasks.find(this.owner.task) == null) {
            return;
        }
        Tasks.find(this.owner.task).cancel();
        Tasks.find(this.owner.task).release();
    }
}
