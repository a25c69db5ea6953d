/*
 * Runs Runnables and exposes an Executor and a TaskDispatcher alongside.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorScheduler {
    void execute(Runnable runnable);

    Executor getExecutor();

    TaskDispatcher getDispatcher();
}
