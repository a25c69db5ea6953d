/*
 * Wraps a PendingTask as a Runnable whose run calls the task's execute; the scheduler passed to
 * the constructor is not kept.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
  public final PendingTask callback;
   public CallbackRunnable(TaskScheduler scheduler, PendingTask task) {
      this.callback = task;
   }

   @Override
   public void run() {
      this.callback.execute();
   }
}
