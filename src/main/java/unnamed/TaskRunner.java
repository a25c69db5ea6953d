/*
 * Declares running a task either in general or on the main thread.
 */
package unnamed;

public interface TaskRunner {
   void execute(Runnable task);

   void executeOnMainThread(Runnable task);
}
