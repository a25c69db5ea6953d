/*
 * Runs work off the calling thread. newThreadPool builds a pool with at most one worker, and each
 * worker sets its own Android priority. executeWithCallback wraps a Callable so that its result is
 * posted back through a Handler. callWithTimeout instead blocks the caller until the task finishes
 * or the time limit passes, and it cancels the task on timeout.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AsyncTasks {

  /**
   * With a core size of 0, a maximum of 1 and an unbounded queue, the queue never fills, so no
   * second worker is ever started and tasks run one at a time in submission order.
   */
  public static ThreadPoolExecutor newThreadPool(String name, int priority, int keepAliveMs)
  {
    ThreadFactory threadFactory = new PriorityThreadFactory(name, priority);

    ThreadPoolExecutor threadPool =
        new ThreadPoolExecutor(
            0,
            1,
            keepAliveMs,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingDeque<>(),
            threadFactory);

    // This lets the idle worker exit after keepAliveMs. ThreadPoolExecutor throws
    // IllegalArgumentException from this call unless keepAliveMs is above zero.
    threadPool.allowCoreThreadTimeOut(true);

    return threadPool;
  }

  public static <R> void executeWithCallback(Executor executor, Callable<R> task, ResultCallback4<R> callback)
  {
    Handler handler = MainHandlers.getHandler();
    executor.execute(new CallbackRunnable(handler, task, callback));
  }

  public static class PriorityThreadFactory implements ThreadFactory {
    public String namePrefix;
    public int priority;

    public PriorityThreadFactory(String namePrefix, int priority) {
      this.namePrefix = namePrefix;
      this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
      // Every thread gets namePrefix unchanged as its full name, with no counter added.
      return new PriorityThread(runnable, namePrefix, priority);
    }

    public static class PriorityThread extends Thread {
      public final int priority;

      public PriorityThread(Runnable target, String name, int priority) {
        super(target, name);
        this.priority = priority;
      }

      @Override
      public void run() {
        // The priority is set here because the one-argument setThreadPriority changes the calling
        // thread, so it has to execute on the new thread itself.
        android.os.Process.setThreadPriority(priority);
        super.run();
      }
    }
  }

  public static class CallbackRunnable<R> implements Runnable {
    public Callable<R> task;
    public ResultCallback4<R> callback;
    public Handler handler;

    public CallbackRunnable(Handler handler, Callable<R> task, ResultCallback4<R> callback) {
      this.task = task;
      this.callback = callback;
      this.handler = handler;
    }

    @Override public void run() {
      R result = null;
      // If the task throws, the exception is dropped and the callback still runs with null.
      try {
        result = task.call();
      } catch (Exception ignored) {
      }
      final ResultCallback4<R> cb = callback;
      final R res = result;
      // The callback runs on the handler's thread rather than on the executor thread.
      handler.post(new Runnable() {
        @Override public void run() {
          cb.accept(res);
        }
      });
    }
  }

  // A timeout is reported as an InterruptedException.
  public static Object callWithTimeout(ExecutorService executor, Callable<?> callable, int timeoutMs)
      throws InterruptedException
  {
    Future<?> future =  executor.submit(callable);
    try {
      return future.get(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (ExecutionException e) {
      throw new RuntimeException(e);
    } catch (InterruptedException e) {
      throw e;
    } catch (TimeoutException e) {
      // cancel(true) interrupts the task if it is running, so it stops occupying the executor
      // after the caller gives up.
      future.cancel(true);
      throw new InterruptedException("timeout");
    }
  }

}
