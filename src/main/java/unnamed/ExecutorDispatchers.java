/*
 * Adapts Java executors to coroutine dispatchers. Both methods wrap the given executor in an
 * ExecutorCoroutineDispatcherImpl and differ only in return type; the ExecutorService form returns
 * the closeable ExecutorCoroutineDispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class ExecutorDispatchers {
   public static final CoroutineDispatcher asCoroutineDispatcher(Executor executor) {
      return new kotlinx.coroutines.ExecutorCoroutineDispatcherImpl(executor);
   }

   public static final ExecutorCoroutineDispatcher asExecutorCoroutineDispatcher(ExecutorService service) {
      return new kotlinx.coroutines.ExecutorCoroutineDispatcherImpl(service);
   }
}
